/*
 * Models one network interface as a serializable object that holds admin settings, read-only
 * operational values and per-port capability arrays. populate fills the admin fields from a parsed
 * configuration block, and the setters check new values against the capability arrays before
 * storing them. generateNewCmds and generateModifyCmds compare the current admin state with a
 * backup copy or with device defaults, and they append one command entry per changed setting to a
 * ConfigValues list. Mode-specific behaviour is chosen by instanceof checks on the subclasses, and
 * setPortMode returns a different subclass instance built through the copy constructor. The model
 * reference and the listener lists are transient, so the reinitialize methods must restore them
 * after deserialization.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.SubcmdDeliveryAssoc;
import com.cisco.nm.dice.SubcmdDeliveryAssoceeIf;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

/**
 * Subclasses such as L2Access, L2Trunk, RoutedPort, SVI, TunnelInterface and WebVPNInterface are
 * recognised by instanceof throughout this class. Code that adds a subclass must therefore check
 * isEqual, getPortMode, generateNewCmds and the is* helpers.
 */
public class Interface implements Serializable{
    /**
     * Transient, so it is null after deserialization until reinitializeListeners copies it from
     * another instance. The copy constructor does not carry it over.
     */
    protected transient SubcmdDeliveryAssoc _assoc;

    //      InterfaceModel, all interfaces belong to the same model
    public transient InterfaceModel _im;
    
    //  List of all listeners.    
    protected transient InterfaceDeletedIfList _deletedIfList;
    /**
     * Each list is replaced by the value that the static add helper returns, so a null list is
     * valid before the first listener is added.
     */
    protected transient PortModeChangedIfList _changedIfList;
    protected transient ValidateIPAddressIfList _validateIPAddrIfList;

    //------------------------------------------------
    // general attributes of an interface
    //------------------------------------------------

    public static final int MAX_DESCRIPTION_LENGTH = 240;

    /**
     * Parsed from the constructor's name argument. getSlot, getPortModeCap and the short name all
     * read from it.
     */
    public IfName _ifName;
    public String _name;        // name of the interface. ( e.g GigabitEthernet1/0/1 )
    public String _shortName;   // short name of the interface. ( e.g  gi1/0/1 )
    public String _description; // description of an interface
    /**
     * Starts as up. populate only ever moves it to down, and clearCfgToDefault sets it to down.
     */
    public AdminStatus _adminStatus = AdminStatus.up; 
    /**
     * A value of 0 means "not set". getMTU reports 0 as DEFAULT_ETHERNET_MTU, and genMTUCmd does
     * not emit anything when the backup is 0 and the current value is the default.
     */
    public int    _mtu;         // MTU value applies to interface
    public boolean     _cdpEnable = true;      //true: enable cdp  false: disable cdp
    public boolean     _linkNegotiation = true;         // Link Negotiation status
    
    public String _speedAdmin;  // admin speed value
    public String _duplexAdmin; // admin duplex value 
    /**
     * A value of 0 means no crypto connect VLAN. clearCfgToDefault resets it to 0.
     */
    public int _cryptoVlanId;
    
    //------------------------------------------------
    // read only attributes
    //------------------------------------------------
    public String _lineProtoStatus;// line protocol status of this interface.  e.g. up / down
    
    /**
     * getStatus falls back to this value only when _lineProtoStatus is null.
     */
    public String _status;
    
    // String enumerations for duplex and speed values.
    // operational values would be one of the values from this enumeration.  
    public String _duplexOper;
    public String _speedOper;

    // string for hardware type
    public String _hwType;
    public String _macAddr;
    /**
     * Admin values are compared in isEqual and turned into commands. Oper values are only copied
     * and shown.
     */
    public FlowConState _sendFlowConAdmin;
    public FlowConState _sendFlowConOper;
    public FlowConState _rcvFlowConAdmin;
    public FlowConState _rcvFlowConOper;
    public UDLDState _adminUDLD;
    public UDLDState _operUDLD;

    //their capabilities (values supported)
    public String[] _speedCap;
    public String[] _duplexCap;
    public FlowConState[] _sendFlowConCap;
    public FlowConState[] _rcvFlowConCap;
    /**
     * getTrunkEncapCap turns these into labels and may add the negotiate entry.
     */
    public TrunkEncapType[] _trunkEncapModeCap;

    /**
     * Set only by clearCfg. isEqual compares it, and print reports it.
     */
    public boolean _clearCfg = false;
    /**
     * When true, isEditable returns false whatever the port mode.
     */
    public boolean    _srvcBladePort = false; // true: service blade port
    
    public static final int DEFAULT_ETHERNET_MTU = 1500;
    /**
     * Not enforced by setMTU.
     */
    public static final int MAX_MTU = 9216;
    public static final String DEFAULT_DUPLEX = "full";
    public static final String DEFAULT_SPEED = "auto";
    
    //      Constructor: Interface, for subclass
    Interface(String name, InterfaceModel im) {
        // The trimmed text is stored, but IfName parses the untrimmed argument.
        _name = name.trim();
        _ifName = IfName.fromString(name);
        _shortName = _ifName.toStringInShort();
        _im = im;
    }

    /**
     * Needed before setCryptoVlanId or validateCdp, because both read _im. The public one-argument
     * constructor leaves _im null.
     */
    public void setInterfaceModel(InterfaceModel im) {
        _im = im;
    }

    public Interface(String name) {
        _name = name.trim();
        _ifName = IfName.fromString(name);
        _shortName = _ifName.toStringInShort();
    }

    //      copy constructor; copies all fields
    public Interface(Interface intf) {
        // Shallow copy: the capability arrays, IfName and listener lists are shared with the
        // source, not duplicated. _assoc is not copied.
        _name = intf._name;
        _ifName = intf._ifName;
        _shortName = intf._shortName;
        _description = intf._description;
        _adminStatus = intf._adminStatus;
        _mtu         = intf._mtu;
        _cdpEnable   = intf._cdpEnable;
        _linkNegotiation = intf._linkNegotiation;
        _speedAdmin = intf._speedAdmin;
        _duplexAdmin = intf._duplexAdmin;
        _cryptoVlanId = intf._cryptoVlanId;
        _lineProtoStatus = intf._lineProtoStatus;
        _status = intf._status;
        _duplexOper = intf._duplexOper;
        _speedOper = intf._speedOper;
        _hwType = intf._hwType;
        _macAddr = intf._macAddr;
        _clearCfg = intf._clearCfg;
        _srvcBladePort = intf._srvcBladePort;
        _sendFlowConAdmin = intf._sendFlowConAdmin;
        _sendFlowConOper  = intf._sendFlowConOper;
        _rcvFlowConAdmin  = intf._rcvFlowConAdmin;
        _rcvFlowConOper  = intf._rcvFlowConOper;
        _adminUDLD  = intf._adminUDLD;
        _operUDLD  = intf._operUDLD;
        _speedCap = intf._speedCap;
        _duplexCap = intf._duplexCap;
        _sendFlowConCap = intf._sendFlowConCap;
        _rcvFlowConCap = intf._rcvFlowConCap;
        _trunkEncapModeCap = intf._trunkEncapModeCap;
        _changedIfList = intf._changedIfList;
        _deletedIfList = intf._deletedIfList;
        _validateIPAddrIfList = intf._validateIPAddrIfList;
        _im = intf._im;
    }
    
    /**
     * Compares admin-side state only. The read-only operational values and capability arrays are
     * not checked here. Both objects must have the same runtime class, so an L2Access never equals
     * a RoutedPort with identical common fields.
     */
    public boolean isEqual(Interface intf) {
        if(intf == null)
            return false;
        
        if(!Helper.areEqual(intf._name, _name)) {
            return false;
        }
        if(! Helper.areEqual(intf.getClass().getName(), getClass().getName())) {
            return false;
        }
        // Strings go through Helper.areEqualOrBothEmpty, while the enum-like states go through the
        // null-aware reference checks below.
        if(!Helper.areEqualOrBothEmpty(intf._description, _description)) {
            return false;
        }
        if(_adminStatus != null) {
            if(intf._adminStatus == null) {
                return false;
            }
            if( _adminStatus != intf._adminStatus) {
                return false;
            }
        }
        else {
            if( intf._adminStatus != null) {
                return false;
            }
        }
        if(intf._mtu != _mtu) {
            return false;
        }
        if(intf._cdpEnable != _cdpEnable) {
            return false;
        }
        if(intf._linkNegotiation != _linkNegotiation) {
            return false;
        }
        if(! Helper.areEqualOrBothEmpty(intf._speedAdmin, _speedAdmin)) {
            return false;
        }
        if(! Helper.areEqualOrBothEmpty(intf._duplexAdmin, _duplexAdmin)) {
            return false;
        }
        if(intf._cryptoVlanId != _cryptoVlanId) {
            return false;
        }
        
        if(_sendFlowConAdmin !=null) {
            if(intf._sendFlowConAdmin == null)
                return false;
            if(_sendFlowConAdmin !=intf._sendFlowConAdmin)
                return false;
        }
        else {
            if( intf._sendFlowConAdmin != null)
                return false;
        }

        if(_rcvFlowConAdmin !=null) {
            if(intf._rcvFlowConAdmin == null)
                return false;
            if(_rcvFlowConAdmin !=intf._rcvFlowConAdmin)
                return false;
        }
        else {
            if( intf._rcvFlowConAdmin != null)
                return false;
        }

        if(_adminUDLD !=null) {
            if(intf._adminUDLD == null)
                return false;
            if(_adminUDLD !=intf._adminUDLD)
                return false;
        }
        else {
            if( intf._adminUDLD != null)
                return false;
        }

        if(intf._clearCfg != _clearCfg) {
            return false;
        }
        if(intf._srvcBladePort != _srvcBladePort){
            return false;
        }
        
        // Once the class names match, at most one branch applies, and it delegates the subclass
        // fields to that type's static areEqual. Other classes, such as LoopBack, are judged by
        // the common fields alone.
        if(intf instanceof L2Access && this instanceof L2Access) {
            if(!L2Access.areEqual((L2Access)this, (L2Access)intf)) {
                return false;
            }
        }
       else if(intf instanceof L2Trunk && this instanceof L2Trunk) {
           if(!L2Trunk.areEqual((L2Trunk)this, (L2Trunk)intf)) {
               return false;
           }
       }
       else if(intf instanceof RoutedPort && this instanceof RoutedPort) {
            if(!RoutedPort.areEqual((RoutedPort)this, (RoutedPort)intf)) {
                return false;
            }
        }
       else if(intf instanceof SVI && this instanceof SVI) {
           if(!SVI.areEqual((SVI)this, (SVI)intf)) {
               return false;
           }
       }
       else if(intf instanceof TunnelInterface && this instanceof TunnelInterface) {
           if(!TunnelInterface.areEqual((TunnelInterface)this, (TunnelInterface)intf)) {
               return false;
           }
       }
       else if(intf instanceof WebVPNInterface && this instanceof WebVPNInterface) {
           if(!WebVPNInterface.areEqual((WebVPNInterface)this, (WebVPNInterface)intf)) {
               return false;
           }
       }
        return true;
    }
    
    /**
     * Writes a multi-line dump to Log. It uses the formatting getters, so an MTU of 0 prints as
     * 1500 and link negotiation may print "Not Applicable".
     */
    public void print(){
        Log.println("--------------------------------------------------");
        Log.println("Interface: " + _name  );
        if ( _clearCfg ) {
            Log.println("...... clear configuration flag is set to true");
        }
        Log.println("...... Description:  " + _description  );
        Log.println("...... Admin Status: " + getAdminStatus() );
        Log.println("...... MTU:          " + getMTU() );
        Log.println("...... CDP:          " + getCDPStatus() );
        Log.println("...... Link Negotiation: " + getLinkNegotiation() );
        Log.println("...... Crypto Connect VLAN: " + _cryptoVlanId );
        Log.println("...... Line Protocol Status: "+ _lineProtoStatus );
        Log.println("...... Admin Speed: " + _speedAdmin );
        Log.println("...... Oper Speed: " + _speedOper );
        Log.println("...... Admin Duplex: " + _duplexAdmin );
        Log.println("...... Oper Duplex: " + _duplexOper );
        Log.println("...... Send Flow Con : " + _sendFlowConAdmin );
        Log.println("...... Rcv Flow Con : " + _rcvFlowConAdmin );   
    } 

    public void addPortModeChangedIf(PortModeChangedIf changedIf) {
        // The helper returns the list to keep, which is how a null list gets created on the first
        // add.
        _changedIfList = PortModeChangedIfList.addPortModeChangedIf(_changedIfList, changedIf);
    }

    public void removePortModeChangedIf(PortModeChangedIf changedIf) {
        // Unlike the add methods, the remove methods do not reassign the field from the helper's
        // result.
        PortModeChangedIfList.removePortModeChangedIf(_changedIfList, changedIf);
    }

    public void addInterfaceDeletedIf (InterfaceDeletedIf deletedIf) {
        _deletedIfList = InterfaceDeletedIfList.addInterfaceDeletedIf(_deletedIfList, deletedIf);
    }

    public void removeInterfaceDeletedIf (InterfaceDeletedIf deletedIf) {
        InterfaceDeletedIfList.removeInterfaceDeletedIf(_deletedIfList, deletedIf);
    }

    public void addInterfaceIPAddressValidateIf(ValidateIPAddressIf validateIPAddrIf) {
        _validateIPAddrIfList = ValidateIPAddressIfList.addInterfaceValidateIPAddressIf(_validateIPAddrIfList, validateIPAddrIf);
    }

    public void removeInterfaceIPAddressValidateIf(ValidateIPAddressIf validateIPAddrIf) {
        ValidateIPAddressIfList.removeInterfaceValidateIPAddressIf(_validateIPAddrIfList, validateIPAddrIf);
    }

    /**
     * Same add-and-reassign pattern as the listener lists, for subcommand delivery associates.
     */
    public void addAssocee(SubcmdDeliveryAssoceeIf assocee) { 
        _assoc = SubcmdDeliveryAssoc.addAssocee (_assoc, assocee);
    }

    public void removeAssocee(SubcmdDeliveryAssoceeIf assocee) { 
        SubcmdDeliveryAssoc.removeAssocee (_assoc, assocee);
    }


    //------------------------------------------------
    //          Properties                             
    //------------------------------------------------
    public String toSummaryStr() {
        return new String("Interface Name is: " + _name);
    }


    /**
     * Scans the mode subcommands in order, and a later command overwrites an earlier one for the
     * same field. Fields with no matching command keep their current values. For example, "no
     * shutdown" matches no branch, so the admin status stays as it was.
     */
    public void populate(CmdValues cv) {
        ConfigValues cfgVals = cv.getModeCmdsValues(); 
        for (int i=0; i<cfgVals.numCmds(); i++) {
            CmdValues cmdval = cfgVals.getCmdValues(i);
            if (cmdval.getCmdName().equals("description")) {
                _description = cmdval.getValue("desc");
            } else if (cmdval.getCmdName().equals("shutdown") && ! cmdval.isNoCmd()) {
                _adminStatus = AdminStatus.down;
            }  else if (cmdval.getCmdName().equals("mtu")) {
                // Integer.parseInt throws NumberFormatException if the mtuVal text is not a whole
                // number.
                _mtu = Integer.parseInt(cmdval.getValue("mtuVal"));
            } else if (cmdval.getCmdName().equals("cdp") && cmdval.containsKey("enable") && cmdval.isNoCmd()) {
                _cdpEnable = false;
            } else if (cmdval.getCmdName().equals("speed") && cmdval.containsKey("nonegotiate") && !cmdval.isNoCmd()) {
                _linkNegotiation = false;
            } else if (cmdval.getCmdName().equals("speed") && cmdval.containsKey("speedVal")) {
                _speedAdmin = cmdval.getValue("speedVal");
            } else if (cmdval.getCmdName().equals("duplex") && cmdval.containsKey("duplexVal")) {
                _duplexAdmin = cmdval.getValue("duplexVal");
            } else if (cmdval.getCmdName().equals("crypto") 
                    && cmdval.containsKey("connect")
                    && cmdval.containsKey("cryptoVlan")) {
                // Needs both the connect and cryptoVlan keys. A crypto command lacking either is
                // ignored.
                _cryptoVlanId = Integer.parseInt(cmdval.getValue("cryptoVlan"));
            }
        }
    }

    /**
     * Restores the transient references from the object this one replaces, for example after a
     * copy or after deserialization. Without this, listeners and associates registered on the
     * original would no longer be reachable from here.
     */
    public void reinitializeListeners(Interface origIntf)
    {
        _assoc                 = origIntf._assoc;
        _deletedIfList         = origIntf._deletedIfList;
        _changedIfList         = origIntf._changedIfList;
        _validateIPAddrIfList  = origIntf._validateIPAddrIfList;
    }


    protected void reinitializeIM(InterfaceModel im) {
        _im = im;
    }

    /**
     * Used for a newly created interface. Each setting is compared with a device default rather
     * than with the backup, except admin status on plain ports, which uses backupIntf. SVI and
     * tunnel interfaces get only admin status, description and MTU. Loopback gets admin status and
     * description. WebVPN gets only admin status.
     */
    protected void generateNewCmds(Interface backupIntf, ConfigValues cv) {
        if (this instanceof SVI  || this instanceof TunnelInterface) {
            genAdminStatusCmd(getDevDefaultAdminStatus(), cv);
            // Passing null as the backup emits a description only when the current description is
            // non-empty.
            genDescrCmd(null, cv);
            genMTUCmd(getDefaultMTU(), cv);
        } else if (this instanceof LoopBack) {
            genAdminStatusCmd(getLoopBackDefaultAdminStatus(), cv);
            genDescrCmd(null, cv);
        } else if (this instanceof WebVPNInterface) {
            genAdminStatusCmd(getDevDefaultAdminStatus(), cv);
        } else {
            genAdminStatusCmd(backupIntf._adminStatus, cv);
            genDescrCmd(null, cv);
            genMTUCmd(getDefaultMTU(), cv);
            // A backup of true means a command appears only when link negotiation is currently
            // off.
            genLinkNegoCmd(true, cv);
            genSpeedCmd(getDefaultSpeed(), cv);
            genDuplexCmd(getDefaultDuplex(), cv);
            genCDPCmd(getDevDefaultCdp(), cv);
            genUDLDCmd(getDevDefaultUDLD(), cv);

            genFlowConSndCmd(getDevDefaultSndFlowCon(), cv);
            genFlowConRcvCmd(getDevDefaultRcvFlowCon(), cv);
        } 
    }

    /**
     * Emits the difference between backupIntf, the previous state, and this object for every
     * common setting. The order of the gen calls sets the order of the commands in cv.
     */
    protected void generateModifyCmds(Interface backupIntf,
            ConfigValues cv)
    {
        genDescrCmd(backupIntf._description, cv);
        genAdminStatusCmd(backupIntf._adminStatus, cv);
        genMTUCmd(backupIntf._mtu, cv);
        genCDPCmd(backupIntf._cdpEnable, cv);
        genLinkNegoCmd(backupIntf._linkNegotiation, cv);
        // For example, with a backup of speed 1000 and half duplex, and a current setting of 1000
        // and full, the duplex command is emitted before the speed command. Every other
        // combination gets speed first.
        if("1000".equals(_speedAdmin) && "full".equals(_duplexAdmin) 
                && "half".equals(backupIntf._duplexAdmin)) {
            //change duplex prior to speed when going from half to full duplex at speed 1000
            genDuplexCmd(backupIntf._duplexAdmin, cv);
            genSpeedCmd(backupIntf._speedAdmin, cv);
        } else {
            genSpeedCmd(backupIntf._speedAdmin, cv);
            genDuplexCmd(backupIntf._duplexAdmin, cv);
        }
        genFlowConSndCmd(backupIntf._sendFlowConAdmin, cv);
        genFlowConRcvCmd(backupIntf._rcvFlowConAdmin, cv);
        genUDLDCmd(backupIntf._adminUDLD, cv);
    } 
 
    /**
     * An empty or blank current description with a non-null backup emits action 2 carrying the
     * backup text. A non-empty description that differs from the backup, or has no backup, emits
     * action 1 with the new text. Equal texts emit nothing.
     */
    private void genDescrCmd(String backupDescr, ConfigValues cfgVals) {
        CmdValues cmd = new CmdValues("description");
        if (_description == null || _description.trim().length() == 0) {
            if (backupDescr != null) {
                cmd.addValue ("desc", backupDescr);
                cmd.setAction (2);
                cfgVals.addCmdValues(cmd);
            }
        } else if (backupDescr == null || !_description.equals(backupDescr)) {
            cmd.addValue ("desc", _description);
            cmd.setAction (1);
            cfgVals.addCmdValues(cmd);   
        } 
    }
    
    /**
     * Compares by reference and emits "shutdown" only on a change. A target of up uses action 2,
     * and any other value, including null, uses action 1.
     */
    private void genAdminStatusCmd(AdminStatus backupStatus,
            ConfigValues cfgVals) {
        if(backupStatus != _adminStatus) {
            CmdValues cmd = new CmdValues("shutdown");
            if(AdminStatus.up.equals(_adminStatus)) 
                cmd.setAction(2);     
            else                
                cmd.setAction (1);
            cfgVals.addCmdValues(cmd);   
        } 
    }


    /**
     * For example, with backup 9000 and current 1500, it emits action 2 with no value. With backup
     * 1500 and current 9000, it emits action 1 with mtuVal "9000". With backup 0 and current 1500,
     * it emits nothing, because an unset MTU already equals the default.
     */
    public void genMTUCmd(int backupMtu, ConfigValues cfgVals) {
        CmdValues cmd;
        if(_mtu != backupMtu) {
            if(backupMtu != 0 || _mtu != getDefaultMTU()) {
                if(_mtu == getDefaultMTU()) {
                    cmd = new CmdValues("mtu");
                    cmd.setAction(2);     
                    cfgVals.addCmdValues(cmd);   
                } else {
                    cmd = new CmdValues("mtu");
                    cmd.addValue("mtuVal", String.valueOf(_mtu));
                    cmd.setAction (1);
                    cfgVals.addCmdValues(cmd);   
                }
            }
        } 
    }


    /**
     * The action polarity is the opposite of shutdown. Enabling CDP uses action 1 and disabling
     * uses action 2, both on "cdp enable".
     */
    private void genCDPCmd(boolean backupCdp,
            ConfigValues cfgVals) {
        if (_cdpEnable != backupCdp) {
            CmdValues cmd = new CmdValues("cdp");
            cmd.addValue("enable", "enable");
            if (_cdpEnable)
                cmd.setAction(1);
            else
                cmd.setAction(2);
            cfgVals.addCmdValues(cmd);   
        }
    }

    /**
     * Expressed as the "speed nonegotiate" command. Turning negotiation off uses action 1, and
     * turning it back on uses action 2.
     */
    private void genLinkNegoCmd(boolean backupLinkNegoStatus,
            ConfigValues cv) {
        if (backupLinkNegoStatus != _linkNegotiation) {
            CmdValues cmd = new CmdValues("speed");
            cmd.addValue("nonegotiate", "nonegotiate");
            if (_linkNegotiation)
                cmd.setAction(2);
            else
                cmd.setAction(1);
            cv.addCmdValues(cmd);   
        }
    }


    private void genSpeedCmd(String backupSpeed, ConfigValues cv) {
        CmdValues cmd = new CmdValues("speed");
        // A null speed never produces a command. A null backup always does when a speed is set,
        // because nothing can match it.
        if (_speedAdmin == null || (backupSpeed != null && _speedAdmin.equals(backupSpeed))) {
            return;
        }
        cmd.addValue("speedVal",_speedAdmin);
        cmd.setAction(1);
        cv.addCmdValues(cmd);
    }

    private void genDuplexCmd(String backupDuplex, ConfigValues cv) {
        // Duplex is not emitted at all while the admin speed is "auto", even if it changed.
        if (_speedAdmin !=null && _speedAdmin.equals("auto"))
            return;

        CmdValues cmd = new CmdValues("duplex");
        if (_duplexAdmin == null || (backupDuplex != null && _duplexAdmin.equals(backupDuplex))) {
            return;
        }
        cmd.addValue("duplexVal", _duplexAdmin); 
        cmd.setAction(1);
        cv.addCmdValues(cmd);
    }

    private void genFlowConSndCmd(FlowConState backupStatus, ConfigValues cv) {
        // A state of none or null never produces a command, so the interface cannot be switched
        // back to "no flow control" from here.
        if (_sendFlowConAdmin == null || _sendFlowConAdmin == FlowConState.none) {
            return;
        }

        CmdValues cmd = null;
        // Uses equals on the current value, so a null backup counts as different and the command
        // is emitted.
        if (!_sendFlowConAdmin.equals(backupStatus)) {
            cmd = new CmdValues("flowcontrol");
            cmd.addValue("dir", "send");
            cmd.addValue("status",_sendFlowConAdmin.getLabel()); 
            cmd.setAction(1);
            cv.addCmdValues(cmd);
        }
    }

    private void genFlowConRcvCmd(FlowConState backupStatus, ConfigValues cv) {
        // Mirrors the send-direction rules with dir "receive".
        if (_rcvFlowConAdmin == null || _rcvFlowConAdmin == FlowConState.none) {
            return;
        }
        CmdValues cmd = null;
        if (!_rcvFlowConAdmin.equals(backupStatus)) {
            cmd = new CmdValues("flowcontrol");
            cmd.addValue("dir", "receive");
            cmd.addValue("status",_rcvFlowConAdmin.getLabel()); 
            cmd.setAction(1);
            cv.addCmdValues(cmd);
        }
    }

    private void genUDLDCmd(UDLDState backupStatus, ConfigValues cv) {
        if (_adminUDLD == null) {
            return;
        }
        
        CmdValues cmd;
        // Reference comparison, so the switch runs only when the target differs from the backup,
        // and a null backup always counts as different.
        if (_adminUDLD != backupStatus) {
            cmd = new CmdValues("udld");           
            cmd.addValue("port", "port"); 
            // The cases follow UDLDState.getValue(). Any other value falls through the switch
            // and emits nothing.
            switch (_adminUDLD.getValue()) {
            case UDLDState.enabled_Val:
                cmd.setAction(1);
                cv.addCmdValues(cmd);
                break;
            case UDLDState.aggressive_Val:
                cmd.addValue("udldVal", "aggressive");
                cmd.setAction(1);
                cv.addCmdValues(cmd);
                break;
            case UDLDState.disabled_Val:
                // Fiber ports get an explicit "udld port disable" with action 1. Other ports
                // instead emit action 2 of whatever the backup enabled. A non-fiber backup that
                // was already disabled or global emits nothing.
                if (isFiberPort()) {
                    cmd.addValue("udldVal", "disable");
                    cmd.setAction(1);
                    cv.addCmdValues(cmd);
                } else {
                    if (backupStatus == UDLDState.aggressive) {
                        cmd.addValue("udldVal", "aggressive");
                        cmd.setAction(2);
                        cv.addCmdValues(cmd);
                    } else if (backupStatus == UDLDState.enabled) {
                            cmd.setAction(2);
                           cv.addCmdValues(cmd);
                    }
                }
                break;
            // global is reached by undoing the backup's explicit setting with action 2. For
            // example, a backup of disabled gives action 2 with udldVal "disable", and a backup of
            // global gives nothing.
            case UDLDState.global_Val:
                if (backupStatus == UDLDState.aggressive) {
                    cmd.addValue("udldVal", "aggressive");
                    cmd.setAction(2);
                    cv.addCmdValues(cmd);
                } else if (backupStatus == UDLDState.enabled) {
                    cmd.setAction(2);
                    cv.addCmdValues(cmd);
                } else if (backupStatus == UDLDState.disabled) {
                    cmd.addValue("udldVal", "disable");
                    cmd.setAction(2);
                    cv.addCmdValues(cmd);
                }
                break;
            }
        }
    }

    //------------------------------------------------
    //          attribute getters                   
    //------------------------------------------------
    
    public int getSlot() {
        // Taken from the parsed name, so it does not depend on any device data.
        return _ifName._slot;
    }
     
     /**
      * Returns null for every class other than the three port-mode subclasses, such as SVI,
      * loopback or tunnel. validateSetPortMode rejects mode changes in that case.
      */
     public PortMode getPortMode() {
         if (this instanceof L2Access) {
             return PortMode.access;
         }
         else if (this instanceof L2Trunk) {
             return PortMode.trunk;
         }
         else if (this instanceof RoutedPort) {
            return PortMode.routed;
        }
         return null;
     }
     
    public String getTypeAsStr() {
        // Fixed text in this class, whatever the actual subclass.
        return "Routed";
    }
    
    public String getCDPStatus() {
        return _cdpEnable ? "enabled" : "disabled";
    }
    
    
    public int getMTU() {
        // For example, an interface parsed without an "mtu" command has _mtu 0 and reports 1500.
        return  _mtu  == 0 ? getDefaultMTU() : _mtu;
    }

    public String getAdminStatus() {
        return _adminStatus == null ? null : _adminStatus.getDescr();
    }

    
    /**
     * The line protocol status takes priority over _status. An empty string is returned when
     * neither is known, never null.
     */
    public String getStatus() {
        if(_lineProtoStatus != null)
            return _lineProtoStatus;
        if(_status != null)
            return _status;
        return "";
    }

    public String getLinkNegotiation() {
        // Returns "Not Applicable" unless isLinkNegotiationApplicable holds, whatever
        // _linkNegotiation says.
        if(isLinkNegotiationApplicable())
            return _linkNegotiation? "On" : "Off";
        else
            return "Not Applicable";
    }

    
    /**
     * Builds "Send X, Receive Y" from the labels, dropping the part for any null state. Both null
     * gives an empty string.
     */
    public String getFlowCon() {
        String o = new String();
        
        if (_sendFlowConAdmin != null) {
            o = o.concat("Send " + _sendFlowConAdmin.getLabel());
            if(_rcvFlowConAdmin != null)
                o = o.concat(", Receive " + _rcvFlowConAdmin.getLabel());
            return o;
        }
        if(_rcvFlowConAdmin != null)
            o = o.concat("Receive " + _rcvFlowConAdmin.getLabel());

        return o;
    }

    public String getSndFlowCon() {
        if (_sendFlowConAdmin != null) {
            return _sendFlowConAdmin.getLabel();
        }
        return null;
    }

    public String getRcvFlowCon() {
        if(_rcvFlowConAdmin != null) {
            return _rcvFlowConAdmin.getLabel();
        }
        return null;
    }

    public String getUDLD() {
        if(_adminUDLD != null) {
            return _adminUDLD.getLabel();
        }
        return null;
    }

    public int getCryptoVlanId() {
        return _cryptoVlanId;
    }

    //------------------------------------------------
    // Capability getter
    //------------------------------------------------

    public static int getDefaultMTU() {return DEFAULT_ETHERNET_MTU; }

    //if only one speed is supported, that is the default;
    //otherwise 'auto' is preferred, falling back to the first supported speed.
    public String getDefaultSpeed() {
        // For example, caps {"1000"} give "1000", {"10","100","auto"} give "auto", and
        // {"10","100"} give "10".
        if(_speedCap==null) return null;
        int l = _speedCap.length;
        if (l == 1) return _speedCap[0];
        for (int i=0; i<l; i++)
            if (_speedCap[i].equals("auto")) return _speedCap[i];
        return _speedCap[0];
    }
    
    public String getDefaultDuplex() {
        // Same selection as getDefaultSpeed, but preferring "full".
        if(_duplexCap==null) return null;
        int l = _duplexCap.length;
        if (l == 1) return _duplexCap[0];
        for (int i=0; i<l; i++)
            if (_duplexCap[i].equals("full")) return _duplexCap[i];
        return _duplexCap[0];
    }

    /**
     * Used as the new-interface baseline for SVI, tunnel and WebVPN interfaces, and by
     * clearCfgToDefault.
     */
    static AdminStatus getDevDefaultAdminStatus() {
        return AdminStatus.down;
    }

    static AdminStatus getLoopBackDefaultAdminStatus() {
        return AdminStatus.up;
    }
    
    static boolean getDevDefaultCdp() {
        return true;
    }

    /**
     * Null caps give null. Caps that contain none, or that match none of the checked states, give
     * none. Otherwise the order of preference is desired, then off, then on. For example, {on,
     * off, desired} gives desired.
     */
    FlowConState getDevDefaultSndFlowCon() {
        if(_sendFlowConCap==null)
            return null;
        if(isSndFlowConSupported()) {
            if(isSndFlowConDesiredSupported())
                return FlowConState.desired;
            else if(isSndFlowConOffSupported())
                return FlowConState.off;
            else if(isSndFlowConOnSupported())
                return FlowConState.on;
        }
        return FlowConState.none;
    }
    
    /**
     * The preference order differs from the send direction: off, then desired, then on. For
     * example, {on, off, desired} gives off here.
     */
    FlowConState getDevDefaultRcvFlowCon() {
        if(_rcvFlowConCap==null)
            return null;
        if(isRcvFlowConSupported()) {
            if(isRcvFlowConOffSupported())
                return FlowConState.off;
            else if(isRcvFlowConDesiredSupported())
                return FlowConState.desired;
            else if(isRcvFlowConOnSupported())
                return FlowConState.on;
        }
        return FlowConState.none;
    }
    
    /**
     * Fiber ports default to global, and all other ports to disabled. isFiberPort decides which,
     * from _hwType.
     */
    private UDLDState getDevDefaultUDLD() {
        if (isFiberPort()) 
            return UDLDState.global;
        
        return UDLDState.disabled;
    }
    
    public PortMode[] getPortModeCap() {
        // The answer is based only on the interface type parsed from the name. Plain Ethernet
        // cannot be a trunk, and types outside the listed ones return null.
        if(_ifName._type == InterfaceType.ETHERNET)
            return new PortMode[] {PortMode.access,PortMode.routed};
        if(_ifName._type == InterfaceType.FAST_ETHERNET 
                || _ifName._type == InterfaceType.GIGABIT_ETHERNET 
                || _ifName._type == InterfaceType.TEN_GIGABIT_ETHERNET)
            return new PortMode[] {PortMode.access,PortMode.trunk,PortMode.routed};
        return null;
    }

    public String[] getSpeedCapabilities() {
        return _speedCap;
    }

    public String[] getDuplexCapabilities() {
        return _duplexCap;
    }

    /**
     * global is offered only on fiber ports, which matches getDevDefaultUDLD.
     */
    public String[] getUDLDCapabilities() {
        if (isFiberPort()) {
            return new String[] {UDLDState.enabled.getLabel(),
                    UDLDState.aggressive.getLabel(),
                    UDLDState.disabled.getLabel(),
                    UDLDState.global.getLabel()};
        }
        
        return  new String[] {UDLDState.enabled.getLabel(),
                UDLDState.aggressive.getLabel(),
                UDLDState.disabled.getLabel()};
    }
    
    /**
     * Returns the labels with none filtered out. Null caps, or caps holding only none, give null
     * rather than an empty array.
     */
    public String[] getSndFlowConCap() {
        if(_sendFlowConCap !=null) {
            Vector v = new Vector();
            int n = _sendFlowConCap.length;
            for(int i=0;i<n;i++) {
                if(_sendFlowConCap[i] != FlowConState.none)
                    v.add(_sendFlowConCap[i].getLabel());
            }
            if(v.size() > 0)
                return (String[])v.toArray(new String[0]);
        }
        return null;
    }
    
    public String[] getRcvFlowConCap() {
        if(_rcvFlowConCap !=null) {
            Vector v = new Vector();
            int n = _rcvFlowConCap.length;
            for(int i=0;i<n;i++) {
                if(_rcvFlowConCap[i] != FlowConState.none)
                    v.add(_rcvFlowConCap[i].getLabel());
            }
            if(v.size() > 0)
                return (String[])v.toArray(new String[0]);
        }
        return null;
    }

    //get encapsulation capabilities for the port based on trunk mode used for current port
    //for dynamic mode, enable Negotiate encapsulation option
    public String[] getTrunkEncapCap(TrunkMode mode) {
        if(_trunkEncapModeCap != null) {
            Vector v = new Vector();
            int n = _trunkEncapModeCap.length;
            for(int i=0;i<n;i++) {
                v.add(_trunkEncapModeCap[i].getLabel());
            }
            if(v.size() > 0) {
                // For example, two encapsulation types with mode dynamic_auto give three labels,
                // the last one being the negotiate label. Any other count, or a non-dynamic mode,
                // returns just the capability labels.
                if(v.size() == 2 && (mode == TrunkMode.dynamic_auto || mode == TrunkMode.dynamic_desirable))
                    v.add(TrunkEncapType.negotiate.getLabel());
                return (String[])v.toArray(new String[0]);
            }
        }
        return null;
    }

    //helper method to return capabilities as string array
    protected String[] getTrunkEncapCap() {
        if(_trunkEncapModeCap != null) {
            Vector v = new Vector();
            int n = _trunkEncapModeCap.length;
            for(int i=0;i<n;i++) {
                v.add(_trunkEncapModeCap[i].getLabel());
            }
            if(v.size() > 0)
                return (String[])v.toArray(new String[0]);
        }
        return null;
    }
    
    //------------------------------------------------
    //          Convenient  "type" methods                   
    //------------------------------------------------
    
    public boolean isAccessPort() {
        return this instanceof L2Access;
    }
    public boolean isTrunkPort() {
        return this instanceof L2Trunk;
    }
    public boolean isSwitchPort() {
        return this instanceof L2Interface;
    }
  
    /**
     * Unlike the instanceof checks nearby, this one and isLoopBack test the interface name.
     */
    public boolean isSVI() {
        return IfName.isVlanIntf(_name);
    }
    public boolean isLoopBack() {
        return IfName.isLoopback(_name);
    }
    public boolean isRoutedPort() {
        return this instanceof RoutedPort;
    }
    public boolean isL3Interface() {
        return this instanceof L3Interface;
    }

    public boolean isServiceBladePort() {
        return _srvcBladePort;
    }

    public boolean isTunnelInterface() {
        return this instanceof TunnelInterface;
    }

    public boolean isWebVPNInterface() {
        return this instanceof WebVPNInterface;
    }

    /**
     * Any known hardware type that does not contain "BaseT" counts as fiber. For example,
     * "1000BaseSX" is fiber, "10/100/1000BaseTX" is not, and a null type is not.
     */
    public boolean isFiberPort () {
        if (_hwType != null) {
            if (_hwType.indexOf("BaseT") >= 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    // All ethernet type of interfaces including ethernet, fast_ethernet
    // gigabit_ethernet, ten_gigabit_ethernet. 
    public boolean isEthernetTypeIntf() {
        return IfName.isEthernetTypeIntf(_name);
    }

    public boolean isPointToPointIntf() {
        // True for every name that is neither a VLAN nor an Ethernet-type name, so loopback and
        // tunnel names also count.
        return (!IfName.isVlanIntf(_name) && !IfName.isEthernetTypeIntf(_name));
    }

    public boolean isTunnelTypeIntf() {
        return IfName.isTunnelTypeIntf(_name);
    }

    /**
     * WebVPN interfaces are not in the list, so they are never editable here. A service blade port
     * is never editable either.
     */
    public boolean isEditable() {
        return (
                (isAccessPort()  
                        || isTrunkPort()
                        || isRoutedPort()
                        || isSVI() 
                        || isLoopBack()
                        || isTunnelInterface()
                )
                && !_srvcBladePort
        );
    }

    //------------------------------------------------
    //          setters
    //------------------------------------------------
    
    //validate that given mode is supported
    public void validateSetPortMode(PortMode mode) throws DiceException {
        // Checks run in order, and the first failure throws. The target mode must be non-null, the
        // current mode must be known, the capabilities must exist and include the target, and a
        // routed port must have no subinterfaces.
        if(mode==null)
            throw new DiceException("Null port mode for interface {0}.", _name);
        PortMode currentMode = getPortMode();
        if(currentMode == null)
            throw new DiceException("{0} cannot be changed from current mode to {1}.", _name, mode.getLabel());
        PortMode[] cap = getPortModeCap();
        if(cap == null)
            throw new DiceException("Cannot find supported port modes for interface {0}.", _name);
        boolean modeSupp = false;
        int n = cap.length;
        for(int i=0;i<n;i++) {
            if(mode == cap[i])
                modeSupp = true;
        }
        if(!modeSupp)
            throw new DiceException("{0} does not support port mode {1}.", _name, mode.getLabel());
        // The cast is valid because getPortMode returns routed only for a RoutedPort instance.
        if(currentMode == PortMode.routed && mode != PortMode.routed) {
            //port mode changed from routed to l2 etc.
            if (((RoutedPort)this).getTotalNumberOfSubIntfs() > 0) 
                throw new DiceException("Port mode change is not allowed on : " +_name
                        + ". There are subinterface(s) exists on this port.");
        }
    }

    //helper function for validating description
    public static void validateDescription(String str) throws DiceException {
        // Null or blank input passes and is stored as null by setDescription. The length limit
        // applies after trimming, so 241 non-space characters fail and 240 pass.
        if(str != null && str.trim().length() > 0) {
            for( int j=0 ; j< str.length() ; j++ ) {
                if( str.charAt(j) == '?' ) {
                    throw new DiceException("A question mark (?) is not allowed in the interface description.");
                }
            }
            if(str.trim().length() > MAX_DESCRIPTION_LENGTH) {
                throw new DiceException("Description string is too long. Description should not exceed {0,number,integer} characters.", new Integer(MAX_DESCRIPTION_LENGTH));
            }
        }
    }

    public void validateCdp(boolean cdpValue) throws DiceException {
        // Enabling fails when CDP is off globally in the shared model. Disabling always passes.
        // _im must be set.
        if (cdpValue && !_im._globalCdpEnabled) {
            throw new DiceException("Cannot enable CDP on the interface(s). CDP is disabled at system level.");
        }
    }

    /**
     * SVIs are identified by name and are the only interfaces this class excludes from CDP, speed
     * and duplex.
     */
    public boolean isCDPApplicable () {
    	return !isSVI();
    }

    public boolean isSpeedApplicable () {
    	return !isSVI();
    }

    public boolean isSpeedRW() {
        // Read-write only when more than one speed is supported. A single capability is shown but
        // cannot be changed.
        return isSpeedApplicable() && _speedCap!=null && _speedCap.length > 1;
    }
    
    public void validateSpeed(String speed) throws DiceException {
        if (speed == null) {
            throw new DiceException ("Speed cannot be null value.");
        }
        if(_speedCap ==null) {
            throw new DiceException("Cannot determine speed capabilities of interface {0}.", _name);
        }
        String validSpeeds = "";
        // The list is built with a leading comma that substring(1) removes. For example, caps
        // {"10","100"} with speed "1000" report "10,100".
        for(int i=0; i<_speedCap.length; i++) {
            validSpeeds = validSpeeds + "," + _speedCap[i];
            if(speed.equals(_speedCap[i])) {
                return;// value is ok.
            }
        }
        throw new DiceException ("A speed of {0} is invalid. Allowed values of speed on interface {1} are: {2} ", speed, _name,  validSpeeds.substring(1)); 
    }
      
    public boolean isDuplexApplicable() {
    	return !isSVI();
    }
    
    public boolean isDuplexRW() {
        return isDuplexApplicable() && _duplexCap!=null && _duplexCap.length > 1;
    }
    
    /**
     * Same rules as validateSpeed, against _duplexCap.
     */
    public void validateDuplex(String d) throws DiceException {
        if (d == null) {
            throw new DiceException ("Duplex cannot be null value.");
        }
        if(_duplexCap ==null) {
            throw new DiceException("Cannot determine duplex capabilities of interface {0}.", _name);
        }
        
        String validDuplex = "";
        for(int i=0; i<_duplexCap.length; i++) {
            validDuplex = validDuplex + "," + _duplexCap[i];
            if(d.equals(_duplexCap[i]))
                return;// value is ok
        }
        throw new DiceException ("Duplex {0} is invalid. Allowed values of duplex on interface {1} are : {2} ", d, _name, validDuplex.substring(1)); 
    }

    /**
     * Note that this value is for GigE interface only.
     * Applicablity is computed depending on the speed capability.
     * But this method assumes that the current configuration is valid.
     */
    public boolean isLinkNegotiationApplicable() {
        // True only for Gigabit-type names with exactly one speed capability, which is also when
        // isSpeedRW is false.
        return (IfName.isGigEthernetTypeIntf(_name) && getSpeedCapabilities() != null && getSpeedCapabilities().length == 1);
    }

    public void validateSndFlowCon(FlowConState sndState) throws DiceException {
        if(sndState == FlowConState.none)
            throw new DiceException("Cannot set Send Flow Control to none on interface {0}.", _name);
        
        if(_sendFlowConCap !=null) {
            String validSndFlowCon = "";
            // A none entry found before a match rejects the whole request, because the port is
            // then treated as lacking send flow control. For example, caps {on, off} with desired
            // fail, listing "on,off".
            for(int i=0; i<_sendFlowConCap.length; i++) {
                if(_sendFlowConCap[i] == FlowConState.none)
                    throw new DiceException("Interface {0} does not support Send Flow Control.", _name);
                if(sndState == _sendFlowConCap[i])
                    return;
                validSndFlowCon = validSndFlowCon + "," + _sendFlowConCap[i].getLabel();
            }
            throw new DiceException("Send Flow Control {0} is not valid. Allowed values of Send Flow Control on interface {1} are: {2}",sndState.getLabel(),_name, validSndFlowCon.substring(1));
        }

        throw new DiceException("Cannot find Send Flow Control capabilities for interface {0}.", _name);
    }

    public void validateRcvFlowCon(FlowConState rcvState) throws DiceException {
        // Mirrors validateSndFlowCon for the receive direction.
        if(rcvState == FlowConState.none)
            throw new DiceException("Cannot set Receive FlowControl to none on interface {0}.", _name);

        if(_rcvFlowConCap !=null) {
            String validRcvFlowCon = "";
            for(int i=0; i<_rcvFlowConCap.length; i++) {
                if(_rcvFlowConCap[i] == FlowConState.none)
                    throw new DiceException("Interface {0} does not support Receive Flow Control.", _name);
                if(rcvState == _rcvFlowConCap[i])
                    return;

                validRcvFlowCon = validRcvFlowCon + "," + _rcvFlowConCap[i].getLabel();
            }
            throw new DiceException("Receive Flow Control {0} is not valid. Allowed values of Receive Flow Control on interface {1} are: {2}",rcvState.getLabel(),_name, validRcvFlowCon.substring(1));
        }

        throw new DiceException("Cannot find Receive Flow Control capabilities on interface {0}.", _name);
    }

    /**
     * Resets every admin field to its device default, derived from the capabilities where
     * possible. Unlike generateNewCmds for plain ports, admin status is always forced to down
     * here.
     */
    protected void clearCfgToDefault() {
        _description = null;
        _adminStatus = AdminStatus.down;
        _mtu         = getDefaultMTU();
        _cdpEnable   = true;
        _linkNegotiation = true;
        _speedAdmin = getDefaultSpeed();
        _duplexAdmin = getDefaultDuplex();
        _cryptoVlanId = 0;
        
        _sendFlowConAdmin = getDevDefaultSndFlowCon();
        _rcvFlowConAdmin = getDevDefaultRcvFlowCon();
        _adminUDLD = getDevDefaultUDLD();
    }
    
    public void clearCfg() {
        // Only sets the flag. The fields stay unchanged until clearCfgToDefault runs.
        _clearCfg = true;
    }
    
    /**
     * Supported means the caps are non-null and contain no none entry. The sibling checks below
     * assume non-null caps and are only reached after this passes.
     */
    private boolean isSndFlowConSupported() {
        if(_sendFlowConCap==null)
            return false;

        int n = _sendFlowConCap.length;
        for(int i=0;i<n;i++) {
            if(_sendFlowConCap[i] == FlowConState.none)
                return false;
        }
        return true;        
    }
    
    
    private boolean isSndFlowConDesiredSupported() {
        int n = _sendFlowConCap.length;
        for(int i=0;i<n;i++) {
            if(_sendFlowConCap[i] == FlowConState.desired)
                return true;
        }
        return false;        
    }

    private boolean isSndFlowConOnSupported() {
        int n = _sendFlowConCap.length;
        for(int i=0;i<n;i++) {
            if(_sendFlowConCap[i] == FlowConState.on)
                return true;
        }
        return false;        
    }
    
    private boolean isSndFlowConOffSupported() {
        int n = _sendFlowConCap.length;
        for(int i=0;i<n;i++) {
            if(_sendFlowConCap[i] == FlowConState.off)
                return true;
        }
        return false;        
    }

    /**
     * Receive-side version of the same rule as isSndFlowConSupported.
     */
    private boolean isRcvFlowConSupported() {
        if(_rcvFlowConCap==null)
            return false;
        int n=_rcvFlowConCap.length;
        for(int i=0;i<n;i++) {
            if(_rcvFlowConCap[i] == FlowConState.none)
                return false;
        }
        return true;        
    }

    private boolean isRcvFlowConDesiredSupported() {
        int n = _rcvFlowConCap.length;
        for(int i=0;i<n;i++) {
            if(_rcvFlowConCap[i] == FlowConState.desired)
                return true;
        }
        return false;        
    }
    
    private boolean isRcvFlowConOnSupported() {
        int n = _rcvFlowConCap.length;
        for(int i=0;i<n;i++) {
            if(_rcvFlowConCap[i] == FlowConState.on)
                return true;
        }
        return false;        
    }
    
    private boolean isRcvFlowConOffSupported() {
        int n = _rcvFlowConCap.length;
        for(int i=0;i<n;i++) {
            if(_rcvFlowConCap[i] == FlowConState.off)
                return true;
        }
        return false;        
    }
    
    /**
     * validateDescription throws before any change, so a rejected string leaves the old
     * description in place.
     */
    public void setDescription(String str) throws DiceException {
        validateDescription( str );
        if(str != null && str.trim().length() > 0) {
            _description = str.trim();
        } else {
            _description = null;
        }
    }
    
    public void setAdminStatus(boolean status) {
        if(status == true)
            _adminStatus = AdminStatus.up;
        else
            _adminStatus = AdminStatus.down;
    }

    public void setAdminStatus(AdminStatus status) {
        _adminStatus = status;
    }
    
    /**
     * Stored as given. 0 later reads back as the default through getMTU.
     */
    public void setMTU(int mtu) throws DiceException {
        _mtu        = mtu;
    }

    public void setMTUtoDefault() {
        _mtu = getDefaultMTU();
    }

    public void setCDP(boolean status) throws DiceException {
        // Throws for SVIs instead of silently ignoring the value.
        if( this.isCDPApplicable() == true ) {
            _cdpEnable = status;
        } else{
            throw new DiceException("Cannot modify CDP state on interface {0}.", _name);
        }
    }
    
    public void setLinkNego(boolean status) throws DiceException {
        // Refused unless the port is Gigabit-type with a fixed speed, matching
        // getLinkNegotiation's "Not Applicable".
        if (isLinkNegotiationApplicable()) {
            _linkNegotiation = status;
        } else {
            throw new DiceException("Cannot apply link negotiation on interface {0}.", _name);
        }
    }

    public void setSpeed(String speed) throws DiceException {
        // Validation runs first, so an invalid speed throws and leaves _speedAdmin unchanged.
        // setDuplex and the flow-control setters follow the same order.
        validateSpeed(speed);
        _speedAdmin = speed;
    }

    public void setDuplex(String d) throws DiceException {
        validateDuplex(d);
        _duplexAdmin = d;
    }

    public void setSndFlowCon(FlowConState sndState) throws DiceException {
        validateSndFlowCon(sndState);
        _sendFlowConAdmin = sndState;
    }

    public void setRcvFlowCon(FlowConState rcvState) throws DiceException {
        validateRcvFlowCon(rcvState);
        _rcvFlowConAdmin = rcvState;
    }
    
    public void setCryptoVlanId(int vlanId) {
        _cryptoVlanId = vlanId;
        // Every call notifies the shared model, even when the VLAN is unchanged. _im must be
        // non-null.
        _im.notifyChange();
    }

    
    /**
     * Does not change this object. For a different mode it returns a new subclass instance built
     * from this one, and the caller must use the returned reference. The same mode, or a target
     * matching no branch, returns this.
     */
    public Interface setPortMode(PortMode newMode) throws DiceException {
        PortMode oldMode = getPortMode();
        if (newMode!=oldMode) {
            Interface newIntf;
            if (newMode==PortMode.access) {
                newIntf = new L2Access(this);
            }
            else if (newMode==PortMode.trunk) {
                newIntf = new L2Trunk(this);
            }
            else if (newMode==PortMode.routed) {
                newIntf = new RoutedPort(this);
            } else
                newIntf = this;
            return newIntf;
        }
        return this;
    }

    public void setUDLD(UDLDState state) throws DiceException {
        // Stored without checking it against getUDLDCapabilities, so global can be set on a
        // non-fiber port.
        _adminUDLD = state;
    }
    
}
