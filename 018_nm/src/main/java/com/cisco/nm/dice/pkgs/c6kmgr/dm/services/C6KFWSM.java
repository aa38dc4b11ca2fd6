/*
 * Models one firewall service module blade and holds its editable configuration: named interfaces,
 * static routes, HTTP access rules, assigned VLAN groups, ACLs and NAT entries, and in
 * multi-context mode a table of firewall contexts. Population starts in getBladeConfig, which
 * queues a compound request of CLI commands; the show-run output streams into accept, which fills
 * the tables and, when contexts were seen, builds per-context requests that postInit later
 * enqueues. User edits go through validate-then-mutate pairs that end in notifyChange, and
 * generateDelivery diffs this working copy against the backup blade to append device-level and
 * blade-level commands. checkBladeCC must have built the blade CLI contexts before population or
 * delivery runs.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Launcher;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.TimeoutException;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAAOriginState;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM.PixACLCollection;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM.PixNATCollection;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.transport.CliContext;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.CompoundRequest;
import com.cisco.nm.dice.transport.DeliveryOption;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.dice.transport.PromptHandledCmdValues;
import com.cisco.nm.dice.transport.PseudoRequest;
import com.cisco.nm.dice.transport.PseudoResponseHandlerIf;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.lib.cmdsvc.AuthException;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.CmdSvcException;
import com.cisco.nm.lib.cmdsvc.Platform;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.uid.base.FrameBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.ExceptionReceiverIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.util.ProgressIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.net.URL;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

/** This class represents Firewall Service Module (FWSM).
 *  It holds the firewall interfaces, static routes, HTTP rules and the assigned
 *  VLAN groups, and in multiple-context mode the firewall contexts.
 */
public class C6KFWSM extends Blade implements ShowRunResponseHandlerIf, ExceptionReceiverIf {

    /** A string. This is the value set for _pdmVersion, if PDM is not installed. */
  static final String NOPDMVER = "Not installed";    // Constant

    /** Associated Vlan Model */
    transient VlanModel _vModel;
    
     /** Associated Interface Model */
    transient InterfaceModel _intModel;
    
    /** Associated Spanning Tree Model */
    transient StpModel _stpModel;
    
    /** Hashtable of Firewall Interfaces indexed using their lower-case name, as the key */
    Hashtable _fwInterfaces;
   

     /** Hashtable of Firewall Contexts indexed using their name, as the key */
    Hashtable _fwContexts;
    
    
    /** IP Address in case of firewall transparent mode */
    IPAddress _mgmtIP;
    
    /** Standby Management IP Address */
    IPAddress _sbyMgmtIP;
    
    /** The netmask of the IP Address in IPAddress _mgmtIP */
    Netmask _mgmtIPMask;
    
    /** Hostname of the FWSM */
    String _hostName = "";

     /** Domain name of the FWSM */
    String _domainName = "";
    
    /** PDM Version of the FWSM */
    String _pdmVersion = "";
    

    /** Flash Memory in MB */
    String _flashMB = "";
        
      /** CPU utilization */
    String _cpuUsage = "";
    
     /** Total Memory */
    long _totalMemory = 0;

    /** Portion of total memory that is currently being used */
    long _usedMemory = 0;

    /** HTTP Server Availability */
    boolean _httpServer = false;

    /** IDs of the VLAN Groups assigned to this module */
    IntSet _vlan_group;
    
    /** Http Access List Collection */
    Vector _httpAcl;

     /** Vector of Static Routes */
    Vector _sRoute;
    
    
    /** FWSM Mode - Router/Transparent */
    FWSMMode _mode;
    
        
    /** FWSM Mode - SingleTon/MultiCxt */
    FWSMVirtualMode _virtualMode;
    
    /**
     * Starts as AUTO; generateDelivery tests for AUTO to decide whether ACL-affecting commands
     * must be wrapped between a switch to manual-commit mode and a closing commit plus a return to
     * auto-commit.
     */
    FwACLMode _aclMode = FwACLMode.AUTO;
    
    /**
     * Filled from every "access-list" line that accept receives, and diffed against the backup's
     * collection in single-context delivery; its result tells the delivery whether a commit is
     * needed.
     */
    PixACLCollection _acls = new PixACLCollection();
    
    /**
     * Delivered on every single-context delivery with a null backup, so the whole list is handed
     * to its own generateDelivery rather than a diff.
     */
    PixNATCollection _natList = new PixNATCollection();
    
    
    
    /** Major Version of the FWSM */
    int _majVer;
    
    /** Minor Version of the FWSM */
    int _minVer;
    
     /** Sub Version of the FWSM */
    int _subVer;
    
    /** context-mode, the maximum number of context instances */
    int _maxContext;
    
    /**
     * Compound request for the system-space configuration, rebuilt on each getBladeConfig call
     * with priority 300 minus the slot number and waited on before contexts are initialised.
     */
    transient CompoundRequest _cr;
    /**
     * Built by processContexts while accept runs and holding one sub-request per context that has
     * a config URL; postInit enqueues it only when the context table is non-empty, so postInit has
     * to follow a populating accept.
     */
    transient CompoundRequest _crForContext;
    /**
     * The "conf t" submode of _bladeCC, created together with it in checkBladeCC. Single-context
     * delivery appends blade commands to its delivery and creates the ACL commit and access-group
     * child contexts from it, so it must exist before generateDelivery runs.
     */
    transient CliContext _bladeCC_Conf_t = null;
    

    /** "show version" command */
    static final String SHOW_VERSION ="show version";

    /** "show cpu usage" command */
    static final String SHOW_CPU_USAGE ="show cpu usage";

    /** "show memory" command */
    static final String SHOW_MEMORY ="show memory";

    /** "show interface" command */
    static final String SHOW_INT_STATS ="show interface stats";

      /** "show mode" command for FWSM version 2.x */
    static final String SHOW_MODE ="show mode";
    
      /** "show access-list mode" command for FWSM version 2.x */
    static final String SHOW_ACL_MODE ="show access-list mode";
    
  
     /** Maintain a vector of Firewall Context Change Listeners */
    private transient Vector _fwConChangeListenerVec = new Vector();

    // Cached class instances of the models looked up on the device
    static Class vlanModelClass;
    /**
     * Filled on first use by the conditional expressions in postInit, reinitializeTransients and
     * initializeListeners, so each model class is resolved through classForName at most once per
     * class loader.
     */
    static Class interfaceModelClass;
    static Class stpModelClass;
    
      /** Constructor for FWSM */
    public C6KFWSM(Services svc, Module m) {
          // This constructor, unlike the ExtendedServices one below, creates every collection and
          // sets the defaults of routed mode and single-context mode that accept may later change.
          _fwInterfaces = new Hashtable();
          _fwContexts = new Hashtable();
          _vlan_group = new IntSet();
          _httpAcl = new Vector();
        _sRoute = new Vector();
        
        _svcType = ServiceType.FWSM;
        
        _mode = FWSMMode.ROUTER;
        _virtualMode = FWSMVirtualMode.SINGLEMODE;
         _svc = svc;
        _module = m;
       // Built after _module is assigned because getModuleDetails supplies the serial number; the
       // DAA key of this ID is what credential checks and the DAA repository use.
       _uniqueID = new BladeDevID(getModuleDetails()._serialNo, ServiceType.FWSM);
      
        // The version is parsed only for a running module; otherwise _majVer, _minVer and _subVer
        // stay 0, so every check of the form _majVer < 2 treats the module by the version-1 rules.
        if (isUp())
             
            parseVersion();
    }
    
    
    /**
     * Used with ExtendedServices: only _extSvc, the module, the service type, the ID and the VLAN
     * group set are set here, and getAssignedVlanGroups reads groups through _extSvc.
     */
    public C6KFWSM(ExtendedServices svc, Module m) {
        Log.println("inside c6kfwsm module");
      
         _extSvc= svc;
        _module = m;
       _svcType = ServiceType.FWSM;
      
         _uniqueID = new BladeDevID(getModuleDetails()._serialNo, ServiceType.FWSM);
        _vlan_group = new IntSet();
    }
   
    
    /**
     * After the base class resets its fields, the VLAN group set of the old backup is carried over
     * by reference, only when that backup is itself a firewall blade.
     */
    void resetNonBladeVar(Blade oldBackup) {
        super.resetNonBladeVar(oldBackup);
        if (oldBackup != null && oldBackup instanceof C6KFWSM)
            this._vlan_group = ((C6KFWSM) oldBackup)._vlan_group;
    }
    
    /**
     * Rejects VLAN 1 only; every other ID returns without any further range check.
     */
    public void isVLANValidVLAN(int vID) throws DiceException {
        if( vID == 1 )
            throw new DiceException("VLAN 1 cannot be selected as it cannot be a secure VLAN. Please select some other VLAN.");
    }
    
    
      /** Returns Associated VLAN Model */
    public VlanModel getVModel() {
        return _vModel;
    }
    
    
    /** Getter function to return the name of the FWSM */
    public String getBladeName() {
        // For a module in slot 3 this yields "Firewall: Slot 3", the same text used as the CLI
        // context title and DAA alias elsewhere.
        return new StringBuffer("Firewall: Slot ").append(_module._slotNumber).toString();
    }
    
    
    /**
     * Splits the module software version into three integers. For "2.3(1)": the first "."-token
     * gives major 2; the text after the first "." is "3(1)", whose first "("-token gives minor 3;
     * the text after the first "(" is "1)", whose first ")"-token gives sub 1.
     */
    void parseVersion() {
        Module m = getModuleDetails();
        // A missing or empty version string leaves all three numbers unchanged, which on a fresh
        // object means 0.
        if (m._swVersion == null || m._swVersion.length() == 0) return;
        
        
        // Get Major Version of the FWSM
        StringTokenizer tok = new StringTokenizer(m._swVersion,".");
        if (tok.hasMoreTokens()) {
            String major = tok.nextToken(); // Gets the Major Version
            // This parse lies outside the try block, so a non-numeric major part throws
            // NumberFormatException out of parseVersion and out of the constructor that called it.
            _majVer = (Integer.parseInt(major));
        }
        
        
            try{
                // Gets the portion of the string after the first '.'
                String newStr = m._swVersion.substring(m._swVersion.indexOf(".")+1);
                
                // Gets the Minor Version of the FWSM

                StringTokenizer newtok = new StringTokenizer(newStr,"(");
                
                     String minor = newtok.nextToken();
                    _minVer = (Integer.parseInt(minor));
                
                // Gets the portion of the string after the first '('
                newStr = m._swVersion.substring((m._swVersion.indexOf("("))+1);
                
                // Gets the Sub Version of the FWSM
                
                    newtok = new StringTokenizer(newStr,")");
                    String minorSub = newtok.nextToken();
                    _subVer = (Integer.parseInt(minorSub));
            }
            
        catch (Exception ex) {
            
               // Any parse failure in the minor or sub part is only printed; the fields assigned
               // before the failure keep their new values.
               ex.printStackTrace();
            return;
        }
    }


    /**
     * The manager counts as installed unless the trimmed version equals NOPDMVER ignoring case, so
     * an empty _pdmVersion is also reported as installed.
     */
    public boolean isBladeManagerExists() {
        if (_pdmVersion.trim().compareToIgnoreCase(NOPDMVER)==0)
            return false;
        
        return true;
        
    }
  
      // Function to launch PIX Device Manager
    public void launchBladeManager() throws DiceException {
            // Checks run in a fixed order: module up, credentials entered, manager installed,
            // version supported, then mode-specific settings. Each setting is checked both in this
            // working copy and in the backup blade, so the launch needs the value configured and
            // also delivered; the resulting address is opened over HTTPS by actualLaunch.
            String launchIP;
            
            if (!isUp())
                throw new DiceException("{0} is down, cannot launch PIX DM.",getBladeName());
                         
            if (_state != BladeState.FULLYPOPULATED)
                throw new DiceException("Credentials have not been entered for {0}, please enter credentials and then launch PIX DM.",getBladeName());            
           

            
            if (!isBladeManagerExists())
                throw new DiceException("PIX Device Manager has not been installed on this Firewall module. \n Please download it from Cisco Connection Online and install it on the Firewall module.");
            
            if (!isSupported())
                throw new DiceException("Cannot launch PDM on {0} as it is not supported by CVDM. {1}",getBladeName(),getUnSupportedReason());
            
            // The backup blade for the same slot is what the error texts call the delivered
            // configuration; it is dereferenced below without a null check, so one must exist for
            // this slot.
            C6KFWSM bkfwsm = (C6KFWSM)getServices()._backup.getSvcBlade(getModuleDetails()._slotNumber,ServiceType.FWSM);
            
            if (_virtualMode == FWSMVirtualMode.SINGLEMODE) {
                
                if (!_httpServer)
                    throw new DiceException("The HTTP server is currently disabled. Please enable it, deliver the HTTP config to the device, and then launch PDM on it.");
                
                if (!bkfwsm._httpServer)
                    throw new DiceException("Please deliver HTTP config to the module and then launch PDM on it.");
                
                
                //      << single mode >>
                //      if the firewall mode is routed
                //          get the ip address of interface inside
                //      else
                //          if the virtual mgmt ip address is available
                //              use virtual mgmt ip
                //          else
                //              error
                if (_mode == FWSMMode.ROUTER) {
                    // Interface keys are stored lower-cased, so the literal "inside" matches an
                    // interface with that name in any letter case, taken from the backup blade.
                    FwInterface insideInt = (FwInterface)bkfwsm._fwInterfaces.get("inside");
        
                    if (insideInt == null)
                       throw new DiceException("There is no interface \"inside\" on the Firewall module. Please define this interface first before launching PIX Device Manager.");
                    
                    launchIP = insideInt.getIPAddress();                        
                } else {
                    if (_mgmtIP == null)
                        throw new DiceException("The Firewall module does not have a management IP address defined for it. Please define a management IP address before launching PDM.");
                    
                    if (bkfwsm._mgmtIP == null)
                        throw new DiceException("Please deliver management IP address config to the module and then launch PDM on it.");

                    // The backup's address was only checked for presence; the address launched is
                    // the one in the working copy.
                    launchIP = _mgmtIP.toString();
                }
                actualLaunch(launchIP);                
            } else { //      << multi mode >>
               
               
                // In multi-context mode the admin context replaces the module-level settings, and
                // its own mode decides between the "inside" interface and its management address.
                FwContext admCon = getAdminContext();
                
                if (admCon == null)
                    throw new DiceException("Admin context does not exist. Please configure a admin context, deliver the admin context to the module and then launch PDM on it.");
                
                // A context whose _fullyPopulated flag is still false is rejected, since its HTTP
                // and address data may be incomplete.
                if (!admCon._fullyPopulated)
                    throw new DiceException("Information about this context {0} is being retrieved from the device. Please launch PDM after some time.",admCon._cName);
                
                
                // The backup admin context is looked up by the working admin's name, so a renamed
                // or newly chosen admin context gives null and triggers the delivery message
                // below.
                FwContext bkadmCon = bkfwsm.getFwContext(admCon._cName);
                
                if (!admCon._httpServer)
                    throw new DiceException("The HTTP server in the admin context is currently disabled. Please enable it, deliver the HTTP config to the device, and then launch PDM on it.");
                
                if (bkadmCon == null)
                    throw new DiceException("Please deliver the admin context to the module and then launch PDM on it.");
                
                if (!bkadmCon._httpServer)
                    throw new DiceException("Please deliver the admin context HTTP config to the module and then launch PDM on it.");
                
                //  if the firewall mode is routed
                //      get the ip address of interface inside
                //  else
                //      if the virtual mgmt ip address is available
                //          use virtual mgmt ip
                //      else
                //          error
                
                if (admCon.getMode() == FWSMMode.ROUTER) {
                    // As in single mode, the interface comes from the backup context, meaning the
                    // delivered one.
                    FwInterface insideInt = (FwInterface)bkadmCon._fwInterfaces.get("inside");
        
                    if (insideInt == null)
                       throw new DiceException("There is no interface \"inside\" in the admin context on the Firewall module. Please define this interface first before launching PIX Device Manager");
                    
                    launchIP = insideInt.getIPAddress();                        
                } else {
                    if (admCon._mgmtIP == null)
                        throw new DiceException("The admin Firewall context does not have a management IP address defined for it. Please define a management IP address before launching PDM.");
                                                  
                    if (bkadmCon._mgmtIP == null)
                        throw new DiceException("Please deliver admin context management IP address config to the module and then launch PDM on it.");

                    // The working context's management address is used after the backup context
                    // was confirmed to have one.
                    launchIP = admCon._mgmtIP.toString();
                }
                actualLaunch(launchIP);
            }
    }
    
    void actualLaunch(String launchIP) throws DiceException {
        try {
                    URL u = new URL("https://"+launchIP);
                    if (Descr.service) Log.println("Launching URL " + u.toString());
                    Launcher.showDocument (u,"PIXDM");
            } catch (Exception ex) {
                    throw new DiceException(ex.getMessage());
            }       
    }
    
    
    
    public boolean doesDefaultRouteExist() {
        Enumeration e = _sRoute.elements();
        while(e.hasMoreElements()) {
            FwSRoute tmp = (FwSRoute)e.nextElement();
            if (tmp._destIPAddr.equals("0.0.0.0") && tmp._destIPMask.equals("0.0.0.0") && tmp._metric == 1) {
                return true;
            }
        }
        return false;
    }
    
     /**
      * Joins the two mode descriptions with " / ", virtual mode first, then routed or transparent
      * mode.
      */
     public String getModeAsStr() {
         return new StringBuffer(_virtualMode.getDescr()).append(" / ").append(_mode.getDescr()).toString();
     }
    
    public FWSMMode getMode() {
        return _mode;
    }
    
    
    public void setMgmtIP(String add, String mask) throws DiceException {
        if (_mode == FWSMMode.ROUTER) return; // for routed mode, there is no virtual mgmt ip address
        
        if( (add == null || add.trim().length()==0) && (mask == null || mask.trim().length()==0)) {
            _mgmtIP = null;
            _mgmtIPMask = null;
            return;
        }
        
        if(add != null && add.trim().length() != 0) {
            if(mask == null || mask.trim().length()==0) throw new DiceException("Please enter Firewall Management IP mask.");
        }
        
        if(mask != null && mask.trim().length() != 0) {
            if(add == null || add.trim().length()==0) throw new DiceException("Please enter Firewall Management IP address."); 
        }
        
        // When the utility reports the pair invalid, nothing is stored and this method itself
        // throws nothing.
        if (ValidationUtils.isValidFwMgmtAddress(add, mask)) {
            IPAddress tmpIP = ValidationUtils.strToFwMgmtIPAddr(add);
            Netmask tmpMask = ValidationUtils.strToFwMgmtIPMask(mask);
            if (_sbyMgmtIP != null) {
                if (_sbyMgmtIP.equals(tmpIP))
                    throw new DiceException("The specified IP address {0} is the same as the standby Management IP address. Please specify a different IP address.",tmpIP.toString());
                else if (!IPAddress.verifyAddress(tmpIP, tmpMask, _sbyMgmtIP))
                    throw new DiceException("The specified IP address {0} with the mask {1} does not lie on the same network as the standby management IP Address. Please specify a different IP address.",tmpIP.toString(),tmpMask.toString());
            }
            _mgmtIP = tmpIP;
            _mgmtIPMask = tmpMask;
        }
    }
    
    /**
     * Returns null in routed mode even when the field still holds an address, for example one read
     * by accept before the mode changed.
     */
    public IPAddress getMgmtIP() {
        if (_mode == FWSMMode.TRANSPARENT)
            return _mgmtIP;
        return null;
    }
    
    /**
     * Mirrors getMgmtIP: the mask is visible only in transparent mode.
     */
    public Netmask getMgmtIPMask() {
        if (_mode == FWSMMode.TRANSPARENT)
            return _mgmtIPMask;
        return null;
    }
    
     public String getMgmtIPAsStr() {
         if (_mode == FWSMMode.TRANSPARENT) {
             if (_mgmtIP == null) return "";
             
             return new StringBuffer(_mgmtIP.toString()).append(" / ").append(_mgmtIPMask.getMaskLength()).toString();
         }
        return null;
     }
     
     /**
      * A module-level management address is editable only for transparent mode in single-context
      * mode; in multi-context mode the contexts carry their own.
      */
     public boolean isMgmtIPAddressAllowed() {
         return (_mode == FWSMMode.TRANSPARENT && _virtualMode == FWSMVirtualMode.SINGLEMODE);
     }
     
     /**
      * Interface IP addresses are editable only in routed mode.
      */
     public boolean isIPAddressAllowedOnInt() {
         return (_mode == FWSMMode.ROUTER);         
     }
     
     /**
      * Every value other than MULTIMODE is reported as "Single Mode".
      */
     public String getVirtualMode() {
         if (_virtualMode == FWSMVirtualMode.MULTIMODE)
             return "Multi Mode";
         else
             return "Single Mode";         
     }
     
     /**
      * Virtualization counts as supported exactly when the module runs in multi-context mode.
      */
     public boolean isVirtualizationSupported() {
         if (_virtualMode == FWSMVirtualMode.MULTIMODE)
             return true;
         else
             return false;         
     }
     
    
    /**
     * Appends the ACL commit command to bladeValues. Versions 2.2 and 2.3 with no ACL changes get
     * a plain ExtendedCmdValues; every other case, such as version 3.1, or 2.3 when aclCmd is
     * true, gets a prompt-handled command whose handler is built for the COMMIT step.
     */
    void addCommit(ConfigValues bladeValues, C6KFWSM fwsm, boolean aclCmd) {
        if (fwsm._majVer != 2 || !(fwsm._minVer == 2 || fwsm._minVer == 3)|| aclCmd == true) {
            CmdValues cmd = new PromptHandledCmdValues("access-list",new HttpPromptHandler(fwsm,ACLCMD.COMMIT));
            cmd.addValue("commit","commit");
            cmd.setAction(1);
            bladeValues.addCmdValues(cmd);
        } else {
            CmdValues cmd = new ExtendedCmdValues("access-list");
            cmd.addValue("commit","commit");
            cmd.setAction(1);
            bladeValues.addCmdValues(cmd);
        }
    }
    
    
    /**
     * Returns the module to auto-commit mode; the prompt handler answers device prompts for the
     * AUTO step. Called only after generateDelivery switched to manual mode.
     */
    void addAutoMode(ConfigValues bladeValues, C6KFWSM fwsm) {
            CmdValues cmd = new PromptHandledCmdValues("access-list",new HttpPromptHandler(fwsm,ACLCMD.AUTO));
            cmd.addValue("mode","mode");
            cmd.addValue("MODE","auto-commit");
            cmd.setAction(1);
            bladeValues.addCmdValues(cmd);
    }

     /**
      * Inserts rather than appends so that the manual-commit switch lands before the ACL commands
      * that were appended from index idx onward.
      */
     void insertManualMode(ConfigValues bladeValues, int idx) {
            CmdValues cmd = new CmdValues("access-list");
            cmd.addValue("mode","mode");
            cmd.addValue("MODE","manual-commit");
            bladeValues.insertCmdValues(cmd,idx);
    }

    /**
     * Appends the manual-commit switch at the current end, ahead of the commands the caller adds
     * next.
     */
    void addManualMode(ConfigValues bladeValues) {
            CmdValues cmd = new CmdValues("access-list");
            cmd.addValue("mode","mode");
            cmd.addValue("MODE","manual-commit");
            bladeValues.addCmdValues(cmd);
    }
    
    /**
     * Looks in the backup blade for an HTTP rule on the interface that the backup has on vlanId,
     * comparing trimmed names ignoring case. The backup must have an interface on that VLAN, since
     * bkfwInt is dereferenced; the callers pass VLANs taken from the backup's interfaces.
     */
    boolean hadHttpAcl(int vlanId) {
        C6KFWSM bkfwsm = (C6KFWSM)getServices()._backup.getSvcBlade(getModuleDetails()._slotNumber,ServiceType.FWSM);
        FwInterface bkfwInt = bkfwsm.getFwInterface(vlanId);
        Enumeration e = bkfwsm._httpAcl.elements();
        
         while (e.hasMoreElements()) {
             FwHttpAcl tmp = (FwHttpAcl)e.nextElement();
             if (tmp._intName.trim().equalsIgnoreCase(bkfwInt.getName().trim())) {
                 return true;
             }
         }
         return false;
     }
    
     
    // Function for generating the delta for the configuration.
    protected void generateDelivery(Blade backup) {
        // Commands for the device itself, such as VLAN group assignment to the module, go to the
        // device's "conf t" context rather than to the blade.
        ConfigValues msfcValues = _svc._device._dc.getConfTCliContext().getDelivery();
        
      // Without a blade CLI context nothing is delivered; _bladeCC_Conf_t is created together with
      // _bladeCC in checkBladeCC, so a non-null _bladeCC implies the conf-t context below exists.
      if (_bladeCC == null)
      {
          return;
      }
    
      ConfigValues bladeValues = _bladeCC_Conf_t.getDelivery();

      generateDelivery(backup, msfcValues, bladeValues);
    }
    
    // Generates the delta against the backup into the given MSFC and blade configurations.
    protected void generateDelivery(Blade backup,ConfigValues msfcValues, ConfigValues bladeValues) {
       
        // backup must be a C6KFWSM. No backup or any other type stops the delta here, and every
        // branch below reads bk's fields.
        if (null == backup || !(backup instanceof C6KFWSM)) {
            // Returning here skips every delta below, including the device-level VLAN group
            // commands.
            if (Descr.service)Log.println("Backup object is not an instance of C6KFWSM class");
            return;
        }
        
        C6KFWSM bk = (C6KFWSM)backup;
        if (Descr.service)Log.println("In generate delivery of the FWSM blade");
        // A hostname is sent only when it changed and is non-empty, so clearing it produces no
        // command and the device keeps its old name.
        if(!_hostName.equals(bk._hostName) && _hostName.length() != 0) {
            CmdValues cmd = new CmdValues("hostname");
            cmd.addValue("HOST-NAME", _hostName);
            bladeValues.addCmdValues(cmd);
        }
        
        // A changed domain name is sent with its value, or as a valueless command with action 2
        // when the new name is empty.
        if (!_domainName.equals(bk._domainName)) {
            CmdValues cmd = new CmdValues("domain-name");
            if (_domainName.length() == 0) {
                cmd.setAction(2);
            } else {
                cmd.addValue("DOMAIN-NAME", _domainName);
            }
            bladeValues.addCmdValues(cmd);
        }
        
       
        // Any change of the HTTP server flag sends the same "http server enable" command, with
        // action 2 added when the new state is disabled.
        if ( _httpServer != bk._httpServer) {
                 CmdValues cmd = new CmdValues("http");
                 cmd.addValue("server","server");
                 cmd.addValue("STATUS","enable" );
                 if (!_httpServer) cmd.setAction(2);
                 bladeValues.addCmdValues(cmd);
            }
        
         // The management address is compared only in transparent single-context mode. It changed
         // when it appeared, differs from the backup, or keeps its value with a different mask. A
         // cleared address sends the backup's address and mask with action 2; otherwise the new
         // pair is sent, with the standby address attached whenever one is set.
         if (_mode == FWSMMode.TRANSPARENT && _virtualMode == FWSMVirtualMode.SINGLEMODE)
             if (
                 (bk._mgmtIP == null && _mgmtIP != null) || (bk._mgmtIP != null && !(bk._mgmtIP.equals(_mgmtIP)))
                 || (_mgmtIP != null && _mgmtIPMask != null && !_mgmtIPMask.equals(bk._mgmtIPMask))) {
                 CmdValues cmd = new CmdValues("ip");
                 cmd.addValue("address","address");
                 if (_mgmtIP == null) {
                     cmd.addValue("MGMTIP", bk._mgmtIP.toString() );
                     cmd.addValue("MGMTMASK", bk._mgmtIPMask.toString() );
                     cmd.setAction(2);
                 } else {
                     cmd.addValue("MGMTIP", _mgmtIP.toString() );
                     cmd.addValue("MGMTMASK", _mgmtIPMask.toString() );
                 }
                 
                 if (_sbyMgmtIP != null) {
                     cmd.addValue("standby","standby");
                     cmd.addValue("MGMTSBY", _sbyMgmtIP.toString() );
                 }
                 
                 bladeValues.addCmdValues(cmd);
             }
         
         
          // VLAN group assignment is diffed in two passes into the device-level commands. With
          // backup groups {1,2} and current {2,3}, the first pass sends group set {1} with action
          // 2 and the second sends {3}; equal sets skip both passes.
          if (!_vlan_group.equals(bk._vlan_group)) {
              IntSet temp = new IntSet();
              temp.add(bk._vlan_group.toArray());
              temp.removeAll(_vlan_group);

              if(!temp.isEmpty()) {   
                  CmdValues cmd = new CmdValues("firewall");
                  cmd.setAction(2);
                  cmd.addValue("module","module");
                  cmd.addValue("MODULE-NUMBER",String.valueOf(getSlotNumber()));
                  cmd.addValue("vlan-group","vlan-group");
                  cmd.addValue("VLAN-GROUP-NUMBER",temp.toString());
                  msfcValues.addCmdValues(cmd);
              }
              
              temp.clear();
              temp.add(_vlan_group.toArray());
              temp.removeAll(bk._vlan_group);
              if(!temp.isEmpty()) {                  
                  CmdValues cmd = new CmdValues("firewall");
                  cmd.addValue("module","module");
                  cmd.addValue("MODULE-NUMBER",String.valueOf(getSlotNumber()));
                  cmd.addValue("vlan-group","vlan-group");
                  cmd.addValue("VLAN-GROUP-NUMBER",temp.toString());

                 msfcValues.addCmdValues(cmd);
              }
          }
          
          // Single-context mode: module-level interfaces, ACLs, routes and HTTP rules are diffed
          // here, while multi-context mode below delegates to the contexts.
          if (_virtualMode == FWSMVirtualMode.SINGLEMODE) { 
              
              // Collects the backup's interface VLANs and, below, the current ones;
              // getFwInterfacesVlanId returns null for no interfaces, hence the null checks.
              IntSet backupSet = new IntSet();
              int[] vArr = bk.getFwInterfacesVlanId();
              if (vArr != null) {
                  backupSet.add(vArr);
              }
              
              IntSet currentSet = new IntSet();
              vArr = getFwInterfacesVlanId();
              if (vArr != null) {
                  currentSet.add(vArr);
              }                            
              // first stays true until a switch to manual-commit mode has been emitted, so at most
              // one switch is added per delivery; needsCommit records that a commit must follow.
              boolean first = true;
              boolean needsCommit = false;

              
              //Removing unused nameif statements.
              backupSet.removeAll(currentSet);
              for (Iterator itr = backupSet.iterator(); itr.hasNext();) {
                  
                  int vlanId = ((Integer)itr.next()).intValue();
                  
                  CmdValues cmd = new CmdValues("nameif");
                  cmd.setAction(2);
                  cmd.addValue("VLAN-NAME", new StringBuffer("vlan").append(String.valueOf(vlanId)).toString());
                  // Manual mode is switched on for a removed interface only when ACL mode is AUTO
                  // and the backup had an HTTP rule on that interface.
                  if (first && _aclMode.equals(FwACLMode.AUTO)) {
                      if (hadHttpAcl(vlanId)) {
                          addManualMode(bladeValues);
                          first = false;
                          needsCommit = true;
                      }                      
                 }                  
                  bladeValues.addCmdValues(cmd);
              }
             
              
              // nameif statements of interfaces removed by name get deleted
              Hashtable temp = new Hashtable();
              temp.putAll(bk._fwInterfaces);
              
              Set deletedVlans = temp.keySet();
              deletedVlans.removeAll(_fwInterfaces.keySet());   
              for (Iterator ite = deletedVlans.iterator(); ite.hasNext();) {
                  // Keys are already lower-case, so toLowerCase finds the same backup entry.
                  int vlanId = ((FwInterface)bk._fwInterfaces.get(((String)ite.next()).toLowerCase())).getVlanId();
                  // A VLAN already handled in the loop above is skipped, and each newly handled
                  // VLAN joins backupSet so the route and HTTP rule checks below treat its
                  // interface as removed.
                  if (!backupSet.contains(vlanId)) {
                      backupSet.add(vlanId);
                      CmdValues cmd = new CmdValues("nameif");
                      cmd.setAction(2);
                      cmd.addValue("VLAN-NAME", new StringBuffer("vlan").append(String.valueOf(vlanId)).toString());
                      if (first && _aclMode.equals(FwACLMode.AUTO)) {
                          if (hadHttpAcl(vlanId)) {
                               addManualMode(bladeValues);
                              first = false;
                              needsCommit = true;
                          }                      
                     }                      
                      bladeValues.addCmdValues(cmd);
                  }
              }
              
              // The command count before ACL delivery marks where a manual-mode switch must be
              // inserted if the ACL delta adds anything.
              int idx = bladeValues.numCmds();
             
              boolean aclCmd = false;
              // True when the ACL collection appended commands to bladeValues.
              aclCmd = _acls.generateDelivery(bk._acls, bladeValues);
             
              if (aclCmd == true ) {
                  if (first && _aclMode.equals(FwACLMode.AUTO)) {
                      // Inserted at idx so the manual-mode switch precedes the ACL commands just
                      // appended.
                      insertManualMode(bladeValues, idx);
                      first = false;
                  }
                  
                  needsCommit = true;
              }
              
               
              // Each current interface diffs itself against the backup interface of the same key,
              // which is null for a new interface; this adds new interfaces, VLANs, addresses and
              // security level changes.
              Enumeration enumeration = _fwInterfaces.keys();
               
               //Adding statements for new interfaces , vlan , ip , change in security level  
              while(enumeration.hasMoreElements()) { 
                  String key = (String)enumeration.nextElement();
                  
                  FwInterface fw = (FwInterface)_fwInterfaces.get(key.toLowerCase());
                  
                  FwInterface bkfw = (FwInterface) bk._fwInterfaces.get(key.toLowerCase());
                  
                  fw.generateDelivery(bladeValues, bkfw);
                  
               }
              
             
             // Remove the routes that no longer exist, unless their interface was removed
             Enumeration e = bk._sRoute.elements();
             while (e.hasMoreElements()) {
                 FwSRoute tmp = (FwSRoute)e.nextElement();
                 FwInterface fwInt = (FwInterface)_fwInterfaces.get(tmp._intName.toLowerCase());
                 FwInterface bkfwInt = (FwInterface)bk._fwInterfaces.get(tmp._intName.toLowerCase());
                 
                 if (!_sRoute.contains(tmp) && fwInt != null && (bkfwInt == null || !backupSet.contains(bkfwInt._vlan_name))) {
                     tmp.generateNoRouteDelta(bladeValues);
                 }
                             
             }
             
             // Every current route absent from the backup is added; equality is decided by the
             // route objects themselves through contains.
             e = _sRoute.elements();
             while (e.hasMoreElements()) {
                 FwSRoute tmp = (FwSRoute)e.nextElement();
                 
                 if (!bk._sRoute.contains(tmp)) {
                	 
                     tmp.generateRouteDelta(bladeValues);
                   
                 }
             }
             
           
             
             // Removed HTTP rules follow the same interface conditions as routes, but each one
             // also forces manual mode and a commit. Versions 2.2 and 2.3 use the extended form of
             // the command, which receives this blade.
             Enumeration eAcl = bk._httpAcl.elements();
             while (eAcl.hasMoreElements()) {
                 FwHttpAcl tmp = (FwHttpAcl)eAcl.nextElement();

                 
                 FwInterface fwInt = (FwInterface)_fwInterfaces.get(tmp._intName.toLowerCase());
                 
                 FwInterface bkfwInt = (FwInterface)bk._fwInterfaces.get(tmp._intName.toLowerCase());

                 if (!_httpAcl.contains(tmp) && fwInt != null && (bkfwInt == null || !backupSet.contains(bkfwInt._vlan_name))) {
                     if (first && _aclMode.equals(FwACLMode.AUTO)) {
                         addManualMode(bladeValues);
                         first = false;
                     }

                     needsCommit = true;

                     if (_majVer != 2 || !(_minVer == 2 || _minVer == 3)) {    
                         tmp.generateNoRouteDelta(bladeValues);
                     } else {
                         tmp.generateExtendedNoRouteDelta(bladeValues,this);
                     }
                 }
             }
             
             // New HTTP rules likewise force manual mode and a commit, with the extended form for
             // versions 2.2 and 2.3.
             eAcl = _httpAcl.elements();
             while (eAcl.hasMoreElements()) {
                 FwHttpAcl tmp = (FwHttpAcl)eAcl.nextElement();
                 
                 if (!bk._httpAcl.contains(tmp)) {
                     if (first && _aclMode.equals(FwACLMode.AUTO)) {
                         addManualMode(bladeValues);
                         first = false;
                     }
                     needsCommit = true;
                     if (_majVer != 2 || !(_minVer == 2 || _minVer == 3)) {
                         tmp.generateRouteDelta(bladeValues);
                     } else {
                         tmp.generateExtendedRouteDelta(bladeValues,this);
                     }
                 }
             }
              
             
              // NAT entries are handed over with a null backup, not diffed against bk.
              _natList.generateDelivery(null, bladeValues);
              
              // A child context keeps the commit and the return to auto mode in their own delivery
              // step after the main commands, with a delivery timeout of 10000 and no title.
              CliContext aclCC = _bladeCC_Conf_t.createContext_Child();
              aclCC.setDeliverTimeout(10000);
              aclCC._deliveryTitle = null;
              ConfigValues aclVal = aclCC.getDelivery();

              // Commit is added when any ACL, HTTP rule or removed interface with HTTP rules
              // required it; addCommit also uses aclCmd to pick the command form.
              if (needsCommit == true) {
                  addCommit(aclVal, this, aclCmd);
              } 
              
              // first is false only if a manual-mode switch was emitted above, so auto mode is
              // restored exactly when it was left.
              if (first == false) {
                  addAutoMode(aclVal, this);
              }              
              
              // A second child context carries the access-group bindings, created after the commit
              // context so they are delivered after it.
              CliContext aclGrp = _bladeCC_Conf_t.createContext_Child();
              aclGrp._deliveryTitle = null;
              ConfigValues aclGrpVal = aclGrp.getDelivery();              
              
              Enumeration fwenum = _fwInterfaces.keys();
              while(fwenum.hasMoreElements()) { 
                  String key = (String)fwenum.nextElement();
                  
                  FwInterface fw = (FwInterface)_fwInterfaces.get(key.toLowerCase());
                  
                  FwInterface bkfw = (FwInterface) bk._fwInterfaces.get(key.toLowerCase());
                  
                  fw.generateACLDelivery(aclGrpVal, bkfw);
                             }
              
              
            }
          
          
          // Multi-context mode: the admin context is delivered first, then deleted contexts are
          // removed, then the other contexts are diffed.
          if (_virtualMode == FWSMVirtualMode.MULTIMODE) {            
                
                
                boolean adminDone = false;
                // With no contexts in the backup, an admin-context command plus the admin
                // context's full configuration, diffed against null, is sent whenever an admin
                // context exists now.
                if (bk._fwContexts.size() == 0) {                               
                    
                    FwContext admCon = getAdminContext();
                    
                    FwContext bkadmCon = bk.getAdminContext();
                    
                    if ((bkadmCon == null && admCon != null) || (admCon != null && !bkadmCon._cName.equals(admCon._cName))) {
                        if (Descr.service)Log.println("Generate admin for FWSM Context");
                        CmdValues cmd = new CmdValues("admin-context");
                        cmd.addValue("CONTEXT-NAME", admCon._cName);
                        bladeValues.addCmdValues(cmd);
                        admCon.generateDelivery(bladeValues, null);
                        adminDone = true;
                        if (Descr.service)Log.println("Generate admin for FWSM Context - DONE");
                    }
                } else {
                    
                    // Otherwise the admin context is first diffed against its backup namesake, and
                    // the admin-context command follows only when the admin changed. This branch
                    // dereferences admCon, so a context table that is non-empty in the backup
                    // needs an admin context in the working copy.
                    FwContext admCon = getAdminContext();
                    
                    FwContext bkcon = (FwContext)bk._fwContexts.get(admCon._cName);
                    admCon.generateDelivery(bladeValues, bkcon);
                    adminDone = true;
                    
                    FwContext bkadmCon = bk.getAdminContext();
                    if ((bkadmCon == null && admCon != null) || (admCon != null && !bkadmCon._cName.equals(admCon._cName))) {
                        if (Descr.service)Log.println("Generate admin for FWSM Context");
                        CmdValues cmd = new CmdValues("admin-context");
                        cmd.addValue("CONTEXT-NAME", admCon._cName);
                        bladeValues.addCmdValues(cmd);
                        if (Descr.service)Log.println("Generate admin for FWSM Context - DONE");
                    }
                }
                
                if (Descr.service)Log.println("Generate deletes for FWSM Context");
                // Contexts present only in the backup are deleted with action 2 and "noconfirm";
                // the copied table keeps removeAll on the key view from changing the backup.
                Hashtable temp = new Hashtable();
                temp.putAll(bk._fwContexts);
                Set deletedContexts = temp.keySet();
                deletedContexts.removeAll(_fwContexts.keySet());   
                for (Iterator ite = deletedContexts.iterator(); ite.hasNext();) {
                    String cName = ((FwContext)bk._fwContexts.get((String)ite.next()))._cName;

                    CmdValues cmd = new CmdValues("context");
                    cmd.setAction(2);
                    cmd.addValue("CONTEXT-NAME", cName);
                    cmd.addValue("noconfirm", "noconfirm");
                    bladeValues.addCmdValues(cmd);
                }
                if (Descr.service)Log.println("Generate deletes for FWSM Context - DONE");
                
                if (Descr.service)Log.println("Generate delta for current FWSM Context");
                // Every current context diffs against the backup context of the same name, null
                // for new ones; the admin context is skipped when it was already delivered above.
                Enumeration enumeration = _fwContexts.keys();
                while(enumeration.hasMoreElements()) {
                    String key = (String)enumeration.nextElement();
                    
                    FwContext con = (FwContext)_fwContexts.get(key);
                    
                    
                    FwContext bkcon = (FwContext) bk._fwContexts.get(key);

                    if (adminDone && con.isAdmin())
                        continue;
                    
                    con.generateDelivery(bladeValues, bkcon);
                }   
                if (Descr.service)Log.println("Generate delta for current FWSM Context - DONE");
          }
          if (Descr.service)Log.println("Generate delivery of the FWSM blade DONE");
    }
                
    // Function to know if a Firewall interface exists in the given context
    public boolean doesFwInterfaceExist(String conName, FwInterface fwInt) {
        // Returns false for a null interface or a blank or unknown context name; otherwise the
        // context decides by its own comparison.
        if (fwInt == null) return false;
        if (conName == null || conName.trim().length() == 0) return false;
        
        FwContext con = getFwContext(conName.trim());
        if (con == null) return false;
        
        return con.doesFwInterfaceExist(fwInt);
    }
    
    // Function to know if an identical Firewall interface exists
    public boolean doesFwInterfaceExist(FwInterface fwInt) {
        // An interface is identical when name (ignoring case), VLAN, IP address, mask, security
        // level and ACL name all match, with two null addresses or masks counting as equal.
        if (fwInt == null) return false;
                
        Enumeration enumeration = _fwInterfaces.keys();
        while(enumeration.hasMoreElements()) {
            String key = (String)enumeration.nextElement();
            FwInterface fw = (FwInterface)_fwInterfaces.get(key.toLowerCase());            
            if (fw._int_name.equalsIgnoreCase(fwInt._int_name) && 
                fw._vlan_name == fwInt._vlan_name &&
                ((fw._ipAddress == null && fwInt._ipAddress == null) || (fw._ipAddress != null && fw._ipAddress.equals(fwInt._ipAddress))) &&
                ((fw._ipMask == null && fwInt._ipMask == null) || (fw._ipMask != null && fw._ipMask.equals(fwInt._ipMask))) &&
                fw._secLevel == fwInt._secLevel &&
                fw._acl.equals(fwInt._acl )) {
                return true;
            }
        }
        
        return false;
    }
    
    
    // get a handle to important models and enqueue the context requests.
    public void postInit() throws Exception {
        // Looks up the VLAN, interface and spanning tree models and waits until each is
        // constructed. When accept found contexts, the per-context requests from processContexts
        // are enqueued, followed by a request whose only step clears the main frame's status text
        // once it is reached.
        try {
            _vModel =(VlanModel) (getServices()._device.lookupModel(vlanModelClass == null ? (vlanModelClass = classForName("com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel")) : vlanModelClass));
            _intModel =(InterfaceModel) (getServices()._device.lookupModel(interfaceModelClass == null ? (interfaceModelClass = classForName("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel")) : interfaceModelClass));
            _stpModel =(StpModel) (getServices()._device.lookupModel(stpModelClass == null ? (stpModelClass = classForName("com.cisco.nm.dice.pkgs.features.stp.dm.StpModel")) : stpModelClass));
            _vModel.waitForState(ModelState.CONSTRUCTED);
            _intModel.waitForState(ModelState.CONSTRUCTED);
            _stpModel.waitForState(ModelState.CONSTRUCTED);
             if(_fwContexts.size() != 0) {
                 if (Descr.service)Log.println("Value of _crForContext" +_crForContext);
                    _svc._device._dc.enqRequest(_crForContext);
                    
                    // Uses the same priority as the per-context requests, 300 minus slot minus 6;
                    // for slot 4 that is 290.
                    CompoundRequest done = new CompoundRequest(this, 300 - _module._slotNumber-6);
        done.add(new PseudoRequest(this, "Complete").setHandler(
            new PseudoResponseHandlerIf() {
                public void accept() {
                    if (Descr.service)Log.println("Setting Status to empty string");
                    if(_svc._device._uc != null && _svc._device._uc.getMainFrame() != null)
                        _svc._device._uc.getMainFrame()._engine.setStatus("");
                }
                }));
                _svc._device._dc.enqRequest(done);
             }
        } catch (TimeoutException tex) {
            // A timeout leaves only _vModel null; models already assigned stay set, and callers
            // such as getAssignVlans then skip VLAN filtering.
            _vModel = null;
        }
    }
    
    /**
     * After the base class rebinds its transients to the new services, only the VLAN model is
     * looked up and waited for here.
     */
    protected void reinitializeTransients(Blade original, Services newServices) throws Exception {
        super.reinitializeTransients(original, newServices);
        
        try {
            _vModel =(VlanModel) (getServices()._device.lookupModel(vlanModelClass == null ? (vlanModelClass = classForName("com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel")) : vlanModelClass));
            
            _vModel.waitForState(ModelState.CONSTRUCTED);
        } catch (TimeoutException tex) {
            _vModel = null;
        }
    }
    

    /**
     * Replaces the listener vector, dropping every registered context listener, and rebinds the
     * three models from _svc without waiting for their construction.
     */
    void initializeListeners() {
        super.initializeListeners();
        _fwConChangeListenerVec = new Vector();
        _vModel =(VlanModel) (_svc._device.lookupModel(vlanModelClass == null ? (vlanModelClass = classForName("com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel")) : vlanModelClass));
       _intModel =(InterfaceModel) (_svc._device.lookupModel(interfaceModelClass == null ? (interfaceModelClass = classForName("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel")) : interfaceModelClass));
       _stpModel =(StpModel) (_svc._device.lookupModel(stpModelClass == null ? (stpModelClass = classForName("com.cisco.nm.dice.pkgs.features.stp.dm.StpModel")) : stpModelClass));
                 
    }
    
     /**
      * Order matters: checkBladeCC builds the CLI contexts, initializeDAA registers credentials
      * and may mark the blade partially populated, and initializeListeners rebinds models before
      * each loaded context is given the current services and its own postLoad.
      */
     protected void postLoad() throws Exception {
         if (Descr.service)Log.println("***********Doing postLoad for "+getBladeName());
         checkBladeCC();
         
         initializeDAA();
        
         initializeListeners();
                 
         // if already loaded, then initialize the context also.
       
         if (_fwContexts != null) {
             Enumeration keys = _fwContexts.keys();
             if (keys != null) {
                 while (keys.hasMoreElements()) {
                     String key = (String)keys.nextElement();
                     if (key != null) {
                         FwContext value = (FwContext)_fwContexts.get(key);
                         value._svc = getServices();
                         value.postLoad(this);
                     }
                 }
             }
        }
         if (Descr.service)Log.println("***********Doing postLoad for "+ getBladeName()+" DONE");
    } 
    
    
    /**
     * Only version 1.1(1) is rejected; every other version, including the 0.0(0) of an unparsed
     * version, counts as supported.
     */
    public boolean isVersionSupported() {
        if (_majVer == 1 && _minVer == 1 && _subVer == 1) return false;
        return true;
    }
    
    // Checks whether the Firewall version is supported
    public boolean isSupported() {
        // Uses the same single rejected version as isVersionSupported.
        if (_majVer == 1 && _minVer == 1 && _subVer == 1) return false;
        return true;
    }
    
        // Gets the reason why a Firewall version is not supported
    public String getUnSupportedReason() {
        // The reason text checks the rejected version first, then transparent mode, and otherwise
        // returns "Supported.".
        String ver = getModuleDetails()._swVersion;
        Object[] errArgs = {ver};
        
        if (_majVer == 1 && _minVer == 1 && _subVer == 1)
            return MessageFormat.format("CSM version {0} is not supported.", errArgs);       
        
        if (_mode == FWSMMode.TRANSPARENT)
            return "Firewall in transparent mode is not supported.";
        
        return "Supported.";
    }

    // Gets the used Memory percentage
    public int getUsedMemoryPercentage(){
    if( _totalMemory == 0 ) return 0;
        
        // Integer arithmetic truncates: 300 used of 1024 gives 30000 / 1024 = 29; a zero total
        // returns 0 instead of dividing.
        return (int)(( _usedMemory * 100 )/_totalMemory);
    }

    // Gets the used Memory
    public long getUsedMemory() {
        return _usedMemory;
    }

    // Gets the total Memory
    public long getTotalMemory() {
        return _totalMemory;
    }

    // Gets the CPU usage
    public String getCPUUsage() {
        return _cpuUsage;
    }

    // Gets the Flash Memory in MB
    public String getFlashMB() {
        return _flashMB;
    }

    // Gets the PDM version of the FWSM
    public String getPDMVersion() {
        return _pdmVersion;
    }
    
    public String getDomainName() {
        return _domainName;
    }
    
    
    /**
     * A null or blank name is accepted, which lets the domain name be cleared. Version 1 rules,
     * meaning _majVer below 2: fewer than 65 characters, at least one dot, and no space, '#' or
     * '?'. Later versions: fewer than 63 characters, first and last characters a letter or digit,
     * and a label check done by the state machine below.
     */
    public void validateDomainName(String name) throws DiceException {
        
         if ((name == null || name.trim().length() == 0)) return;
         
         // Major version 1
         if (_majVer < 2) {
    
             if (name.length() >= 65) throw new DiceException("Domain name must be less than 65 charcters.");
             if (name.indexOf(".") == -1)  throw new DiceException("This is an invalid domain hostname. Domain name is not in domained form.");
             for (int i = 0; i < name.length(); i++) {
                 char ch = name.charAt(i);
                 Character charac = new Character(ch);
                 if ((charac.compareTo(new Character(' ')) == 0) || (charac.compareTo(new Character('#')) == 0) || (charac.compareTo(new Character('?')) == 0)) {
                     throw new DiceException("This is an invalid domain hostname. Domain name cannot contain the '?' or '#' characters.",name);
                 }         
             }
         } else {
             // Major version 2 and later
             int state;
             
             if (name.length() >= 63) 
                 throw new DiceException("Domain name must be less than 63 charcters.");
             
             
             char firstch = name.charAt(0);
             char endch = name.charAt(name.length()-1);
             if (!Character.isLetterOrDigit(firstch) || !Character.isLetterOrDigit(endch))
                 throw new DiceException("This is an invalid domain name. The labels of a domain name must start and end with a letter or digit, and have as interior characters only letters, digits, and hyphen. Labels should be seperated with a dot.",name);
             
             // 0: after a hyphen, 1: after a letter or digit, 2: after a dot
             state = 0;
             boolean error = false;
             for (int i = 0; i < name.length(); i++) {
                 char ch = name.charAt(i);
                 Character charac = new Character(ch);
             
                 switch (state) {
                     case 0 : if (Character.isLetterOrDigit(ch))                         
                                  state = 1;
                              else if (charac.compareTo(new Character('-')) == 0)
                                  state = 0;
                              else
                                  error = true;
                              break;
                     
                     case 1 : if (Character.isLetterOrDigit(ch))
                                  state = 1;
                              else if (charac.compareTo(new Character('-')) == 0)
                                  state = 0;
                              else if (charac.compareTo(new Character('.')) == 0) 
                                  state = 2;
                              else
                                  error = true;
                              break;
                     
                     case 2 : if (Character.isLetterOrDigit(ch))
                                  state = 1;
                              else
                                  error = true;
                              break;
                 }
                 if (error)
                     throw new DiceException("This is an invalid domain name. The labels of a domain name must start and end with a letter or digit, and have as interior characters only letters, digits, and hyphen. Labels should be seperated with a dot.",name);
                 
             }
             // Ending in any state but 1 means the last label did not end on a letter or digit.
             if (state != 1)
                   throw new DiceException("This is an invalid domain name. The labels of a domain name must start and end with a letter or digit, and have as interior characters only letters, digits, and hyphen. Labels should be seperated with a dot.",name);
         }
         
    }
    public void setDomainName(String name) throws DiceException {
         
        validateDomainName(name);  
        // Stored only after validation passes, so an invalid name leaves the old one in place.
        _domainName = name;
        
    }
            
     // Gets the host name of the FWSM
    public String getHostName() {
        return _hostName;
    }
    
     /**
      * A hostname is required. Version 1: fewer than 17 characters, each a letter, a digit or one
      * of the listed punctuation marks. Later versions: fewer than 63 characters, first and last a
      * letter or digit, interior letters, digits or hyphens; "fw-1" passes and "fw_1" fails on the
      * underscore.
      */
     public void validateHostName(String host) throws DiceException {
         
         if ((host == null || host.trim().length() == 0)) 
             throw new DiceException("You have not specified a hostname.");
           
         // Major version 1
         if (_majVer < 2) {
         
             if (host.length() >= 17) throw new DiceException("Hostname must be less than 17 charcters.");
             for (int i = 0; i < host.length(); i++) {
                 char ch = host.charAt(i);
                
                 if (Character.isLetterOrDigit(ch) || "\'()+-,./:?=".indexOf(ch) >= 0)
                     continue;
                 else  {
                      throw new DiceException("This is an invalid hostname. Hostname can consist of alpha-numeric characters, ( ) + - , . / : = ? only.");
                 }
             
             }
        
         } else {
             
             // Major version 2 and later
             if (host.length() >= 63) throw new DiceException("Hostname must be less than 63 charcters.");
             for (int i = 0; i < host.length(); i++) {
                 char ch = host.charAt(i);
                 Character charac = new Character(ch);
                 
                 if ((i == 0 || i == host.length()-1) && !Character.isLetterOrDigit(ch))
                     throw new DiceException("This is an invalid hostname. Hostname must start and end with a letter or a digit, and have as interior characters only letters, digits, or a hyphen.");
                 
                 if (Character.isLetterOrDigit(ch) || charac.compareTo(new Character('-')) == 0)
                     continue;
                 else  {
                      throw new DiceException("This is an invalid hostname. Hostname must start and end with a letter or a digit, and have as interior characters only letters, digits, or a hyphen.");
                 }
             
             }
         }
         
     }
     
    public void setHostName(String name) throws DiceException {
        
        validateHostName(name);
        // Stored only after validation passes.
        _hostName = name;
        
    }
    
    
    public boolean getHTTPServerStatus() {
        return _httpServer;
    }
    
    public void setHTTPServerStatus(boolean status) {
        _httpServer = status;
    }
    
    
    public boolean validateaddDefaultRoute(String intName, String gwIP, FwInterface fwInt) throws DiceException {
        if (!validateaddSRoute(new FwSRoute(intName, "0.0.0.0", "0.0.0.0", gwIP, 1), fwInt))
            return false;
        return true;
    }
    
     public void addDefaultRoute(String intName, String gwIP, FwInterface fwInt) throws DiceException {
        
        if (!validateaddDefaultRoute(intName, gwIP, fwInt))
            return;
        addSRoute(new FwSRoute(intName, "0.0.0.0", "0.0.0.0", gwIP, 1), fwInt);
        
    }
    
    
    /**
     * Metrics must lie in 1–255 from version 2 on and in 1–15 before. The interface may be one
     * still being created, passed as fwInt. An existing route with the same network, taking the
     * start address of its destination under its mask, and the same mask conflicts as follows.
     */
    public boolean validateaddSRoute(FwSRoute route, FwInterface fwInt) throws DiceException {
        if (_majVer >= 2) {
            if (route._metric < 1 || route._metric > 255)
                throw new DiceException("{0} is an invalid metric. The valid range is between 1 and 255",new Integer(route._metric));
        } else {
            if (route._metric < 1 || route._metric > 15)
                    throw new DiceException("{0} is an invalid metric. The valid range is between 1 and 15.",new Integer(route._metric));
        }
            
        if (_fwInterfaces.get(route._intName.toLowerCase()) == null && !route._intName.equalsIgnoreCase(fwInt._int_name))
           throw new DiceException("The interface {0} on which the route for the destination IP address {1} and netmask {2} must be created does not exist.", route._intName,route._destIPAddr, route._destIPMask);
        
        
        Enumeration e = _sRoute.elements();
        int noOfSameMet = 0;
        while(e.hasMoreElements()) {
            FwSRoute tmp = (FwSRoute)e.nextElement();
            IPAddress tmpBegin = tmp._destIPAddr.getBeginningAddress(tmp._destIPMask);
            if (tmpBegin.equals(route._destIPAddr) && tmp._destIPMask.equals(route._destIPMask)) {
                boolean sameMetric = tmp._metric == route._metric;
                boolean sameGateway = tmp._nextHopIP.equals(route._nextHopIP);
                
                // Same metric and gateway is a duplicate; same gateway with another metric, or
                // same metric on another interface, is refused. Same metric on the same interface
                // is counted: with three such routes present, the third match reaches 3 and
                // throws, so at most three may coexist.
                if (sameMetric || sameGateway) {           
                    Object[] obj = {route._destIPAddr,route._destIPMask, route._nextHopIP,new Integer(route._metric)};
                    if (sameMetric && sameGateway)  {                      
                        DiceException de = (DiceException)new DiceException("There is another route for Network {0} / {1}, using the same gateway {2} and the same metric {3}.\n\nYou cannot add a duplicate route.").setArgs(obj);
                        throw de;
                    } else if (sameMetric) {
                        if (route._intName.trim().equals(tmp._intName.trim())) {
                            
                            if (++noOfSameMet >= 3) {
                                DiceException de = (DiceException)new DiceException("Configuring more than 3 routes for the same destination network and same metric count is not allowed.").setArgs(obj);
                                throw de;
                            }
                            
                            
                        } else {
                            DiceException de = (DiceException)new DiceException("There is another route for this netword {0} / {1}, using a different gateway {2} but the same metric {3}. If you want to change the gateway, please select the existing route and edit it.").setArgs(obj);
                            throw de;
                        }
                    } else if (sameGateway) {
                        DiceException de = (DiceException)new DiceException("There is another route for this network {0} / {1}, using the same gateway {2} but a different metric {3}. If you want to change the metric, please select the existing route and edit it.").setArgs(obj);
                        throw de;
                    }
                }
            }
        }
        return true;
    }
    
    public void addSRoute(FwSRoute route, FwInterface fwInt) throws DiceException 
    {
        
        if (!validateaddSRoute(route, fwInt))
            return;
        
        _sRoute.add(route);
        // Every successful change ends in notifyChange, which the delivery and display code rely
        // on to see edits.
        notifyChange();
    }
    
    
    
    /**
     * Variant without a pending interface: the default route's interface must already be in the
     * table.
     */
    public boolean validateaddDefaultRoute(String intName, String gwIP) throws DiceException {
        if (!validateaddSRoute(new FwSRoute(intName, "0.0.0.0", "0.0.0.0", gwIP, 1)))
            return false;
        return true;
    }
    
     public void addDefaultRoute(String intName, String gwIP) throws DiceException {
        
        if (!validateaddDefaultRoute(intName, gwIP))
            return;
        addSRoute(new FwSRoute(intName, "0.0.0.0", "0.0.0.0", gwIP, 1));
        
    }
    
    
    /**
     * Stricter than the variant taking fwInt: the interface must already exist, and any existing
     * route to the same network and mask with the same metric or the same gateway is refused, with
     * no allowance for three routes on one interface.
     */
    public boolean validateaddSRoute(FwSRoute route) throws DiceException {
        if (_majVer >= 2) {
            if (route._metric < 1 || route._metric > 255)
                throw new DiceException("{0} is an invalid metric. The valid range is between 1 and 255",new Integer(route._metric));
        } else {
            if (route._metric < 1 || route._metric > 15)
                    throw new DiceException("{0} is an invalid metric. The valid range is between 1 and 15.",new Integer(route._metric));
        }
            
        if (_fwInterfaces.get(route._intName.toLowerCase()) == null)
           throw new DiceException("The interface {0} on which the route for the destination IP address {1} and netmask {2} must be created does not exist.", route._intName,route._destIPAddr, route._destIPMask);
        
        
        Enumeration e = _sRoute.elements();
        while(e.hasMoreElements()) {
            FwSRoute tmp = (FwSRoute)e.nextElement();
            IPAddress tmpBegin = tmp._destIPAddr.getBeginningAddress(tmp._destIPMask);
            if (tmpBegin.equals(route._destIPAddr) && tmp._destIPMask.equals(route._destIPMask)) {
                boolean sameMetric = tmp._metric == route._metric;
                boolean sameGateway = tmp._nextHopIP.equals(route._nextHopIP);
                
                if (sameMetric || sameGateway) {           
                    Object[] obj = {route._destIPAddr,route._destIPMask, route._nextHopIP,new Integer(route._metric)};
                    DiceException de;
                    if (sameMetric && sameGateway) {                      
                        de = (DiceException)new DiceException("There is another route for Network {0} / {1}, using the same gateway {2} and the same metric {3}.\n\nYou cannot add a duplicate route.").setArgs(obj);
                                        
                    } else if (sameMetric) {
                        de = (DiceException)new DiceException("There is another route for this netword {0} / {1}, using a different gateway {2} but the same metric {3}. If you want to change the gateway, please select the existing route and edit it.").setArgs(obj);
                        
                    } else {
                        de = (DiceException)new DiceException("There is another route for this network {0} / {1}, using the same gateway {2} but a different metric {3}. If you want to change the metric, please select the existing route and edit it.").setArgs(obj);
                        
                    }
                    throw de;
                }
            }
        }
        return true;
    }
    
    public void addSRoute(FwSRoute route) throws DiceException 
    {
        
        if (!validateaddSRoute(route))
            return;
        
        _sRoute.add(route);
        notifyChange();
    }

    /**
     * Same metric range and interface checks as for adding; an edit that leaves the route equal to
     * the old one returns false so editSRoute does nothing. The old route is skipped in the
     * duplicate scan, and the messages show the old route's metric.
     */
    public boolean validateeditSRoute(FwSRoute oldR, FwSRoute newR) throws DiceException {
        if (_majVer >= 2) {
            if (newR._metric < 1 || newR._metric > 255)
                throw new DiceException("{0} is an invalid metric. The valid range is between 1 and 255",new Integer(newR._metric));
        } else {
            if (newR._metric < 1 || newR._metric > 15)
                    throw new DiceException("{0} is an invalid metric. The valid range is between 1 and 15.",new Integer(newR._metric));
        }
            
        if (_fwInterfaces.get(newR._intName.toLowerCase()) == null) {
           throw new DiceException("The interface {0} on which the route for the destination IP address {1} and netmask {2} must be created does not exist.", newR._intName,newR._destIPAddr, newR._destIPMask);
        }
        
        Enumeration e = _sRoute.elements();
        if(newR.equals(oldR)) return false;
        
        
        int noOfSameMet = 0;
        while(e.hasMoreElements()) {
            FwSRoute tmp = (FwSRoute)e.nextElement();
            IPAddress tmpBegin = tmp._destIPAddr.getBeginningAddress(tmp._destIPMask);
            
            if (tmp.equals(oldR)) continue;
            
            if (tmpBegin.equals(newR._destIPAddr) && tmp._destIPMask.equals(newR._destIPMask)) {
                boolean sameMetric = tmp._metric == newR._metric;
                boolean sameGateway = tmp._nextHopIP.equals(newR._nextHopIP);
                
                if (sameMetric || sameGateway) {           
                    Object[] obj = {newR._destIPAddr,newR._destIPMask, newR._nextHopIP,new Integer(oldR._metric)};
                    if (sameMetric && sameGateway)  {                      
                        DiceException de = (DiceException)new DiceException("There is another route for Network {0} / {1}, using the same gateway {2} and the same metric {3}.\n\nYou cannot add a duplicate route.").setArgs(obj);
                        throw de;
                    } else if (sameMetric) {
                        if (newR._intName.trim().equals(tmp._intName.trim())){
                            if (++noOfSameMet >= 3) {
                                DiceException de = (DiceException)new DiceException("Configuring more than 3 routes for the same destination network and same metric count is not allowed.").setArgs(obj);
                                throw de;
                            }
                        } else {
                            DiceException de = (DiceException)new DiceException("There is another route for this netword {0} / {1}, using a different gateway {2} but the same metric {3}. If you want to change the gateway, please select the existing route and edit it.").setArgs(obj);
                            throw de;
                        }
                    } else { // same gateway
                        DiceException de = (DiceException)new DiceException("There is another route for this network {0} / {1}, using the same gateway {2} but a different metric {3}. If you want to change the metric, please select the existing route and edit it.").setArgs(obj);
                        throw de;
                    }
                }
            }
        }
        return true;
    }
    
    public void editSRoute(FwSRoute oldR, FwSRoute newR) throws DiceException {
        
        if (!validateeditSRoute(oldR, newR)) return;
        // Removal plus append moves the edited route to the end of the vector.
        _sRoute.remove(oldR);
        _sRoute.add(newR);
        notifyChange();
    }
    
    
    /**
     * Removes every route on the named interface, matching trimmed names ignoring case. Matches
     * are collected first and removed in a second pass so the vector is not changed while it is
     * enumerated.
     */
    public void deleteFwSRoute(String name) {
        if (name == null || name.trim().length() == 0) return;
        
        if (_sRoute == null || _sRoute.size() == 0) return;
        
       
            Vector v = new Vector();
        
        Enumeration e = _sRoute.elements();
        while (e.hasMoreElements()) {
            FwSRoute tmp = (FwSRoute)e.nextElement();
            if (tmp._intName.trim().equalsIgnoreCase(name.trim())) {
                v.add(tmp);
            }        
        }
        
        e = v.elements();
        while (e.hasMoreElements()) {
            FwSRoute tmp = (FwSRoute)e.nextElement();
            if (tmp._intName.trim().equalsIgnoreCase(name.trim())) {
                _sRoute.remove(tmp);
            }        
        }
        notifyChange();
    }
    
    public FwSRoute[] getSRoutes() {
        // Returns a new array, so reordering it does not change _sRoute.
        return ((FwSRoute[])_sRoute.toArray(new FwSRoute[0]));
    }
        
    /**
     * Throws instead of returning false when the route is missing, so deleteSRoute proceeds only
     * on a route that is present.
     */
    public boolean validatedeleteSRoute(FwSRoute route) throws DiceException {
        if (!_sRoute.contains(route)){
            Object[] obj = {route._intName,route._destIPAddr,route._destIPMask, route._nextHopIP,new Integer(route._metric)};
            DiceException de = (DiceException)new DiceException("The static route with the interface name {0}, the IP address {1}, the netmask {2}, the gateway {3}, and the metric {4} does not exist.").setArgs(obj);
            throw de;
        }
        return true;
        
    }
    
     public void deleteSRoute(FwSRoute route) throws DiceException {
        if (!validatedeleteSRoute(route))
            return;
        
        _sRoute.remove(route);
        
        
        notifyChange();
    }

        
    public FwHttpAcl[] getHttpAcls() {
        return ((FwHttpAcl[])_httpAcl.toArray(new FwHttpAcl[0]));
    }
        
         /**
          * Reports whether any HTTP rule sits on the named interface, comparing trimmed names
          * ignoring case; blank names or an empty list give false.
          */
         public boolean doesFwHttpAclExist(String name) {
        if (name == null || name.trim().length() == 0) return false;
        
        if (_httpAcl == null || _httpAcl.size() == 0) return false;
        
        Enumeration e = _httpAcl.elements();
        while (e.hasMoreElements()) {
            FwHttpAcl tmp = (FwHttpAcl)e.nextElement();
            if (tmp._intName.trim().equalsIgnoreCase(name.trim())) {
                return true;
            }        
        }
        
        return false;
    }
    
    
    /**
     * Same two-pass removal as deleteFwSRoute, applied to every HTTP rule on the named interface.
     */
    public void deleteFwHttpAcl(String name) {
        if (name == null || name.trim().length() == 0) return;
        
        if (_httpAcl == null || _httpAcl.size() == 0) return;
        
       
        Vector v = new Vector();
        Enumeration e = _httpAcl.elements();
        while (e.hasMoreElements()) {
            FwHttpAcl tmp = (FwHttpAcl)e.nextElement();
            if (tmp._intName.trim().equalsIgnoreCase(name.trim())) {
                v.add(tmp);
            }        
        }
        
        e = v.elements();
        while (e.hasMoreElements()) {
            FwHttpAcl tmp = (FwHttpAcl)e.nextElement();
            _httpAcl.remove(tmp);        
        }
        
        notifyChange();
    }
    
    /**
     * A missing rule throws, so deleteHttpAcl removes only rules that exist.
     */
    public boolean validatedeleteHttpAcl(FwHttpAcl acl) throws DiceException {
        if (!_httpAcl.contains(acl))
            throw new DiceException("The HTTP rule with the interface name {0}, IP address {1}, and netmask {2} does not exist.", acl._intName,acl._allowedIPAddr,acl._allowedIPMask);
        return true;
    }
    
     public void deleteHttpAcl(FwHttpAcl acl) throws DiceException {
        if (!validatedeleteHttpAcl(acl))
            return;
         _httpAcl.remove(acl);        
        notifyChange();
    }

    
    
    /**
     * The new rule's interface must exist; an unchanged rule returns false so editHttpAcl does
     * nothing, and a new rule equal to another existing rule is refused.
     */
    public boolean validateeditHttpAcl(FwHttpAcl oldAcl, FwHttpAcl newAcl) throws DiceException {
        if (_fwInterfaces.get(newAcl._intName.toLowerCase()) == null) {
           throw new DiceException("The interface {0} on which the HTTP rule for the IP address {1} and netmask {2} must be created does not exist.", newAcl._intName,newAcl._allowedIPAddr, newAcl._allowedIPMask);
        }
        
        if(newAcl.equals(oldAcl)) return false;
            
        if (_httpAcl.contains(newAcl))
            throw new DiceException("HTTP rule with the interface name {0}, IP address {1}, and netmask {2} already exists.", newAcl._intName,newAcl._allowedIPAddr,newAcl._allowedIPMask);
        
        return true;
    }

    public void editHttpAcl(FwHttpAcl oldAcl, FwHttpAcl newAcl) throws DiceException {
        if (!validateeditHttpAcl(oldAcl, newAcl)) return;
        // Removal plus append moves the edited rule to the end of the list.
        _httpAcl.remove(oldAcl);
        _httpAcl.add(newAcl);
        notifyChange();
    }
    
    
    
    // Validates an HTTP rule without checking that its interface exists.
    public boolean validateaddHttpAclNoInt(FwHttpAcl acl) throws DiceException {
             
        if (_httpAcl.contains(acl))
            throw new DiceException("HTTP rule with the interface name {0}, IP address {1}, and netmask {2} already exists.", acl._intName,acl._allowedIPAddr,acl._allowedIPMask);
        
     
        return true;
    }
    
    public boolean isHttpAclThere(FwHttpAcl acl) {
        return _httpAcl.contains(acl);
    }
    
        
    /**
     * Both checks run: the interface must exist under its lower-cased name and the rule must not
     * already be present.
     */
    public boolean validateaddHttpAcl(FwHttpAcl acl) throws DiceException {
             
        if (_fwInterfaces.get(acl._intName.toLowerCase()) == null)
           throw new DiceException("The interface {0} on which the HTTP rule for the IP address {1} and netmask {2} must be created does not exist.", acl._intName,acl._allowedIPAddr,acl._allowedIPMask);
        
        if (_httpAcl.contains(acl))
            throw new DiceException("HTTP rule with the interface name {0}, IP address {1}, and netmask {2} already exists.", acl._intName,acl._allowedIPAddr,acl._allowedIPMask);
        
     
        return true;
    }
    
    public void addHttpAcl(FwHttpAcl acl) throws DiceException {
       if (!validateaddHttpAcl(acl))
             return;
        _httpAcl.add(acl);
        notifyChange();
    }
        

    /**
     * Like validateassignVG but without checking that the group exists in the services; a group
     * counts against the limit of 16 only when it is not already assigned.
     */
    public boolean validateassignVGNoID(int vgId) throws DiceException {
        
        if (isGroupAssigned(vgId)) 
            throw new DiceException("VLAN group with the ID {0} is already assigned.", new Integer(vgId));
        
        if (_vlan_group.size() >= 16 && !isGroupAssigned(vgId)) 
            throw new DiceException("Cannot assign VLAN group {0} to firewall module. Firewall module does not allow more than 16 VLAN groups assigned to it. Specify a VLAN group which is already assigned to the firewall module.", new Integer(vgId));
        
        return true;
        
    }

    /**
     * A group must exist in the services, must not be assigned yet, and may join only while fewer
     * than 16 groups are assigned.
     */
    public boolean validateassignVG(int vgId) throws DiceException {
        if (!getServices().isVGThere(vgId)) 
            throw new DiceException("VLAN group with the ID {0} does not exist.", new Integer(vgId));
        
        if (isGroupAssigned(vgId)) 
            throw new DiceException("VLAN group with the ID {0} is already assigned.", new Integer(vgId));
        
        if (_vlan_group.size() >= 16 && !isGroupAssigned(vgId)) 
            throw new DiceException("Cannot assign VLAN group {0} to firewall module. Firewall module does not allow more than 16 VLAN groups assigned to it. Specify a VLAN group which is already assigned to the firewall module.", new Integer(vgId));
        
        return true;
        
    }
    
    public void assignVG(int vgId) throws DiceException {
        // Adds without any check; the existence, duplicate and limit rules live in
        // validateassignVG.
        _vlan_group.add(vgId);
        notifyChange();
        
    }
    
    /**
     * Counts the groups that would be new before adding any, so the call either adds all of them
     * or none. With 14 assigned and {3, 20, 21, 22} requested where 3 is already assigned, the
     * count is 17 and the call throws; an unassigned ID listed twice is counted twice but added
     * once.
     */
    public void assignVGs(int[] vgIds) throws DiceException {
        
        if (vgIds == null || vgIds.length == 0) return;
        
        int assignedSize = _vlan_group.size();
        for (int i = 0; i < vgIds.length; i++) {
            if (!isGroupAssigned(vgIds[i])) 
                assignedSize++;
        }
        
        if (assignedSize > 16)  {
            IntSet iSet = new IntSet();
            iSet.add(vgIds);
            throw new DiceException("Cannot assign VLAN group(s) {0} to firewall module. Firewall module does not allow more than 16 VLAN groups assigned to it.", iSet.toString());
        }
        
        for (int i = 0; i < vgIds.length; i++) {
            if (!isGroupAssigned(vgIds[i]))
                _vlan_group.add(vgIds[i]);
        }
        notifyChange();
    }
    
    public boolean validateunAssignVG(int vgId) throws DiceException {
        if (!isGroupAssigned(vgId)) 
            throw new DiceException("VLAN group with the ID {0} is not assigned.", new Integer(vgId));
        return true;
    }
    
    /**
     * IDs that are not assigned are skipped silently, and notifyChange runs even when nothing was
     * removed.
     */
    public void unAssignVGs(int[] vgIds) throws DiceException {
        for (int i = 0; i < vgIds.length; i++) {
            if (isGroupAssigned(vgIds[i]))
                _vlan_group.remove(vgIds[i]);
        }
        notifyChange();
    }
    public void unAssignVG(int vgId) throws DiceException {
        if(!validateunAssignVG(vgId)) return;
        _vlan_group.remove(vgId);
        notifyChange();
    }
    
    /**
     * Only the last group of the array is validated; the earlier elements are not looked at.
     */
    public boolean validateeditVG(VlanGroup[] vg) throws DiceException {
        validateeditVG(vg[vg.length-1]);
                
        return true;
        
    }
    
    /**
     * The group must fit the limit of 16 unless already assigned, must contain VLANs, and every
     * VLAN must pass the VLAN model's range check and must not be VLAN 1.
     */
    public boolean validateeditVG(VlanGroup vg) throws DiceException {
        if (_vlan_group.size() >= 16 && !isGroupAssigned(vg._vg_Id)) throw new DiceException("Cannot assign VLAN group {0} to firewall module. Firewall module does not allow more than 16 VLAN groups assigned to it. Specify a VLAN group which is already assigned to the firewall module.", new Integer(vg._vg_Id));
        
        if (vg._v_ranges.size() == 0) 
            throw new DiceException("VLAN group with the ID {0} does not contain any VLANs.", new Integer(vg._vg_Id));
                
        
        int[] vArr = vg._v_ranges.toArray();
       
        for (int i=0; i < vArr.length;i++ ) {
            _vModel.isVlanRangeValid(vArr[i]);
            
             if( vArr[i] == 1 )
                  throw new DiceException("VLAN 1 cannot be selected as it cannot be a secure VLAN. Please select some other VLAN.");
        }
        
     return true;   
    }
    
    //Edits the VG
    public void editVG(VlanGroup vg) throws DiceException {
        if (vg == null) {
            return;
        }
        
        
        if (!validateeditVG(vg))
            return;
                
        
        if (getServices().isVGThere(vg._vg_Id)) {
            VlanGroup oldVG = getServices().getVGFromVGId(vg._vg_Id);
            //each vlan
            int[] vArr = vg.getVlans();
            for (int i=0; i < vArr.length;i++ ) {
                VlanGroup tmpVG = getServices().getVGFromVlan(vArr[i]);
                if (tmpVG == null) // doesnt exist
                    oldVG.addVlan(vArr[i]);
                else if (tmpVG._vg_Id != oldVG._vg_Id) {
                    tmpVG.deleteVlan(vArr[i]);
                    if (tmpVG.getSize() == 0) {
                        getServices().deleteVlanGroup(tmpVG._vg_Id);
                        if (isGroupAssigned(tmpVG._vg_Id))
                            unAssignVG(tmpVG._vg_Id);
                    }
                    oldVG.addVlan(vArr[i]);
                }
            }
            if (!isGroupAssigned(vg._vg_Id))
                assignVG(vg._vg_Id);
        } else {
            // For a new group, its VLANs are first taken out of whatever groups hold them, with
            // emptied groups deleted and unassigned, and then vg itself is registered and
            // assigned.
            int[] vArr = vg.getVlans();
            for (int i=0; i < vArr.length;i++ ) {
                VlanGroup tmpVG = getServices().getVGFromVlan(vArr[i]);
                if (tmpVG != null) {
                    tmpVG.deleteVlan(vArr[i]);
                    if (tmpVG.getSize() == 0) {
                        getServices().deleteVlanGroup(tmpVG._vg_Id);
                        if (isGroupAssigned(tmpVG._vg_Id))
                            unAssignVG(tmpVG._vg_Id);
                    }
                }
            }
            getServices().addVlanGroup(vg);
            if (!isGroupAssigned(vg._vg_Id))
                assignVG(vg._vg_Id);            
        }
        
    }

    /**
     * Besides the limit and the ban on VLAN 1, no VLAN may belong to another group. Conflicts are
     * prepended to the list: VLANs 5 then 7 give "7,5,", and dropping the last character yields
     * "7,5" in the message.
     */
    public boolean validatecreateAndAssignVG(VlanGroup vg) throws DiceException {
        if (_vlan_group.size() >= 16 && !isGroupAssigned(vg._vg_Id)) throw new DiceException("Cannot assign VLAN group {0} to firewall module. Firewall module does not allow more than 16 VLAN groups assigned to it. Specify a VLAN group which is already assigned to the firewall module.", new Integer(vg._vg_Id));
        
       int[] vArr = vg.getVlans();
        boolean err = false;
        
        String errList = "";
        
        if (vArr == null || vArr.length == 0) 
            throw new DiceException("VLAN group with the ID {0} does not contain any VLANs.", new Integer(vg._vg_Id));
         
        for (int j=0;j<vArr.length;j++) {
            {
                int id = getServices().getVGId(vArr[j]);                
                if (id != -1 && id != vg._vg_Id ) {
                    err = true;
                    errList = new StringBuffer().append(vArr[j]).append(",").append(errList).toString();
                }
            }
        }
        if ( err )   
            throw new DiceException("VLAN(s) {0} are present in other groups.",errList.substring(0, errList.length() - 1));
        
        int[] v = vg.getVlans();
        for(int k=0; k < v.length; k++)
        {
            _vModel.isVlanRangeValid(v[k]);
            
            if( v[k] == 1 )
                  throw new DiceException("VLAN 1 cannot be selected as it cannot be a secure VLAN. Please select some other VLAN.");
        }
       return true;
    }

    /**
     * Validates the last group against the services, then against the groups earlier in the array:
     * a VLAN of the last group found in an earlier group with another ID is reported, using the
     * same list building.
     */
    public boolean validatecreateAndAssignVG(VlanGroup[] vg) throws DiceException {
        if (vg == null || vg.length ==0) return false;
        
        if (!validatecreateAndAssignVG(vg[vg.length-1]))
            return false;
        
        if (vg.length <= 1) {
            return true;//no check required
        }        
        
        boolean err = false;        
        String errList = "";
        
        for (int i=0;i<vg.length-1;i++){
            int[] vArr = vg[vg.length-1].getVlans();

            for (int j=0;j<vArr.length;j++) {
                if (vg[i].isVlanThere(vArr[j])){
                    if (vg[i]._vg_Id != vg[vg.length-1]._vg_Id){
                        err = true;
                        errList = new StringBuffer().append(vArr[j]).append(",").append(errList).toString();
                    }
                }
            } 
            if ( err )   
                throw new DiceException("VLAN(s) {0} are present in other groups.",errList.substring(0, errList.length() - 1));
        }
        return true;
    }

    
    /**
     * Merges the VLANs into an existing group with the same ID, adding only missing ones, or
     * registers vg as a new group; either way the group ends up assigned to this module.
     */
    public void createAndAssignVG(VlanGroup vg) throws DiceException {
        if (vg == null) {
            return;
        }
        
        if (!validatecreateAndAssignVG(vg))
            return;
        
        int[] vArr = vg.getVlans();
        
        if (getServices().isVGThere(vg._vg_Id)) {
            VlanGroup oldVG = getServices().getVGFromVGId(vg.getId());
            for (int i = 0;i < vArr.length;i++) {
                if (!oldVG.isVlanThere(vArr[i]))
                    oldVG.addVlan(vArr[i]);
            }
            if (!isGroupAssigned(vg._vg_Id))
                assignVG(vg._vg_Id);
            notifyChange();
        } else {
            for (int i=0; i < vArr.length;i++ ) {
               }            
            getServices().addVlanGroup(vg);
            if (!isGroupAssigned(vg._vg_Id))
                assignVG(vg._vg_Id);
            notifyChange();
          
        }
        
    }
    
    public boolean validatedeleteAndUnAssignVG(int vgId) throws DiceException {
        if (!isGroupAssigned(vgId))  {
            throw new DiceException("VLAN group with the ID {0} is not assigned.", new Integer(vgId));
        }
        return true;
        
    }
    
    /**
     * Unassigns first, then deletes the group from the services if it still exists there.
     */
    public void deleteAndUnAssignVG(int vgId) throws DiceException {
        if (!validatedeleteAndUnAssignVG(vgId))
            return;
        unAssignVG(vgId);
        if (getServices().isVGThere(vgId))
            getServices().deleteVlanGroup(vgId);
        notifyChange();
    }    
    
    public boolean isGroupAssigned(int vg) {
        // A null set, possible before construction finishes, counts as nothing assigned.
        if(_vlan_group == null) return false;
        return _vlan_group.contains(vg);
    }
    
    public int getNoOfFwInterfaces() {
        return _fwInterfaces.size();
    }
    
    /**
     * A null interface returns false. In transparent mode the union of existing VLANs and the new
     * VLAN may hold at most two: existing {10,20} plus 30 is refused, while 20 passes here and
     * fails later as a duplicate VLAN. VLAN -1 means none was chosen.
     */
    public boolean validateaddFwInterface(FwInterface fw) throws DiceException {
        
        if(fw == null) return false;
        
        if (_mode == FWSMMode.TRANSPARENT) {
            IntSet tmpSet = new IntSet();
            int[] vArr = getFwInterfacesVlanId();
            if (vArr != null) {
                tmpSet.add(vArr);
            }        
            tmpSet.add(fw.getVlanId());
            
            if (tmpSet.size() > 2)    {
                throw new DiceException("The Firewall module is in a Transparent mode and cannot have more than two firewall interfaces on it.");
            }
        }
        if (fw._vlan_name == -1) {
            throw new DiceException("You have not specified a VLAN number for the Firewall inteface with the name {0}.", fw._int_name);
        }
        
        _vModel.isVlanRangeValid(fw._vlan_name);
        
        if (getFwInterface(fw._vlan_name) != null) 
            throw new DiceException("Firewall interface with the VLAN ID {0} already exists. All existing interfaces are listed under Services > Firewall.", new Integer(fw._vlan_name));
            
        if (_fwInterfaces.get(fw._int_name.toLowerCase()) != null) 
            throw new DiceException("Firewall interface with the name {0} already exists. All existing interfaces are listed under Services > Firewall.", fw._int_name);
        
        
        // Version-1 naming rules: a security level must be given, "inside" must use level 100 and
        // is the only name allowed level 100, and "outside" must use level 0.
        if (_majVer == 1) {

            if (fw._secLevel == -1) {
                    throw new DiceException("You have not specified a security level for the Firewall interface with the name {0}.",fw._int_name);
                }
             
            if (fw._int_name.compareToIgnoreCase("inside") == 0) {
                    if (fw._secLevel != 100) {
						throw new DiceException("Interface {0} is reserved for an interface with security level 100. Please specify 100 as the security level.", fw._int_name);
                        
                    }
            
            } else if (fw._secLevel == 100) {
                throw new DiceException("Security Level 100 is reserved for interface \"inside\". Please specify \"inside\" as the interface name.");
            
            }
                
            
            if (fw._int_name.compareToIgnoreCase("outside") == 0) {
                    if (fw._secLevel != 0 ) {
						throw new DiceException("Interface {0} is reserved for an interface with security level 0. Please specify 0 as the security level.", fw._int_name);
                     
                    }                
            }
        }
        
        // The new address and mask are tested for collision with every existing interface;
        // ValidationUtils reports a collision by throwing.
        FwInterface[] fwIntArr = getFwInterfaces();
        if (fwIntArr != null) {
            for (int j=0;j<fwIntArr.length;j++) {
                ValidationUtils.isThereCollision(fw.getIPAddress(), fw.getIPMask(), fwIntArr[j].getIPAddress(), fwIntArr[j].getIPMask(),fw._int_name, fwIntArr[j]._int_name);
            }                    
        }
                
        return true;
    }
    
      /**
       * The transparent-mode limit is applied to the whole batch together with the existing
       * interfaces. The last element then gets the full single-interface checks, and every earlier
       * element is checked against the last for equal name, equal VLAN and address collision;
       * earlier elements are not checked against each other.
       */
      public boolean validateaddFwInterface(FwInterface[] fw) throws DiceException {
        
        if(fw == null || fw.length == 0) return false;
        
        if (_mode == FWSMMode.TRANSPARENT) {
            IntSet tmpSet = new IntSet();
            int[] vArr = getFwInterfacesVlanId();
            if (vArr != null) {
                tmpSet.add(vArr);
            }
            
            for (int i = 0 ;i < fw.length; i++) {
                tmpSet.add(fw[i].getVlanId());
            }
            
            if (tmpSet.size() > 2)    {
                throw new DiceException("The Firewall module is in a Transparent mode and cannot have more than two firewall interfaces on it.");
            }
        }
        
        if (!validateaddFwInterface(fw[fw.length - 1]))
            return false; 
        
        getFwInterfaces();
        
        // If array is more than one element
        if (fw.length > 1) {
            
            // check if there are other elements in the array that will clash with the last element
            for (int j = 0; j < fw.length - 1; j++) {
                if (fw[j]._int_name.compareToIgnoreCase(fw[fw.length - 1]._int_name) == 0) {
                    throw new DiceException("Firewall interface with the name {0} already exists. All existing interfaces are listed under Services > Firewall.", fw[fw.length - 1].getName());
                }
                if (fw[j]._vlan_name == fw[fw.length - 1]._vlan_name) {
                    throw new DiceException("Firewall interface with the VLAN ID {0} already exists. All existing interfaces are listed under Services > Firewall.",new Integer(fw[fw.length - 1].getVlanId()));
                }
                ValidationUtils.isThereCollision(fw[j].getIPAddress(), fw[j].getIPMask(), fw[fw.length - 1].getIPAddress(), fw[fw.length - 1].getIPMask(),fw[j]._int_name, fw[fw.length - 1]._int_name);
            }
        }
                
        return true;
    }
    
    public void addFwInterface(FwInterface fw) throws DiceException 
    {
        
        // Any exception from validation stops the insert; the key is the lower-cased name, which
        // keeps every name lookup case-insensitive.
        validateaddFwInterface(fw);
       
        _fwInterfaces.put(fw._int_name.toLowerCase(),fw);
        notifyChange();
    }
    
    /**
     * For an edit, both the VLAN and the name must already exist, though possibly on two different
     * interfaces. The version-1 naming rules apply again, and collisions are checked against every
     * interface on another VLAN, so the interface being edited is not compared with itself.
     */
    public boolean validateeditFwInterface(FwInterface fw) throws DiceException {
        
        if(fw == null) return false;
        
        if (fw._vlan_name == -1) {
            throw new DiceException("You have not specified a VLAN number for the Firewall inteface with the name {0}.",fw._int_name);
        }
        
        _vModel.isVlanRangeValid(fw._vlan_name);
        
        if (getFwInterface(fw._vlan_name) == null) {
            throw new DiceException("Firewall interface with the VLAN ID {0} does not exist.", new Integer(fw._vlan_name));
        }
        
        
        
        if (_fwInterfaces.get(fw._int_name.toLowerCase()) == null)
            throw new DiceException("Firewall interface with the name {0} does not exist.", fw._int_name);
        
     
        if (_majVer == 1) {

            if (fw._secLevel == -1) {
                    throw new DiceException("You have not specified a security level for the Firewall interface with the name {0}.",fw._int_name);
                }
             
            if (fw._int_name.compareToIgnoreCase("inside") == 0) {
                    if (fw._secLevel != 100) {
						throw new DiceException("Interface {0} is reserved for an interface with security level 100. Please specify 100 as the security level.", fw._int_name);
                        
                    }
            
            } else if (fw._secLevel == 100) {
                throw new DiceException("Security Level 100 is reserved for interface \"inside\". Please specify \"inside\" as the interface name.");
            
            }
                
            
            if (fw._int_name.compareToIgnoreCase("outside") == 0) {
                    if (fw._secLevel != 0 ) {
						throw new DiceException("Interface {0} is reserved for an interface with security level 0. Please specify 0 as the security level.", fw._int_name);
                     
                    }                
            }
        }

        FwInterface[] fwIntArr = getFwInterfaces();
        if (fwIntArr != null) {
            for (int j=0;j<fwIntArr.length;j++) {
                if (fw._vlan_name != fwIntArr[j]._vlan_name) {
                    ValidationUtils.isThereCollision(fw.getIPAddress(), fw.getIPMask(), fwIntArr[j].getIPAddress(), fwIntArr[j].getIPMask(),fw._int_name, fwIntArr[j]._int_name);
                }
            }                    
        }
        
        return true;
    }

    /**
     * Full edit checks run on the last element only; earlier elements are compared with the last
     * for equal name, equal VLAN and address collision.
     */
    public boolean validateeditFwInterface(FwInterface[] fw) throws DiceException {
        
        if(fw == null || fw.length == 0) return false;
        
        if (!validateeditFwInterface(fw[fw.length - 1]))
            return false; 
        
        getFwInterfaces();
        
        // If array is more than one element
        if (fw.length > 1) {
            
            // check if there are other elements in the array that will clash with the last element
            for (int j = 0; j < fw.length - 1; j++) {
                if (fw[j]._int_name.compareToIgnoreCase(fw[fw.length - 1]._int_name) == 0) {
                    throw new DiceException("Firewall interface with the name {0} already exists. All existing interfaces are listed under Services > Firewall.", fw[fw.length - 1]._int_name);
                }
                if (fw[j]._vlan_name == fw[fw.length - 1]._vlan_name) {
                    throw new DiceException("Firewall interface with the VLAN ID {0} already exists. All existing interfaces are listed under Services > Firewall.",new Integer(fw[fw.length - 1]._vlan_name));
                }
                ValidationUtils.isThereCollision(fw[j].getIPAddress(), fw[j].getIPMask(), fw[fw.length - 1].getIPAddress(), fw[fw.length - 1].getIPMask(),fw[j]._int_name, fw[fw.length - 1]._int_name);
            }
        }
              
        return true;
    }

    public void editFwInterface(FwInterface fw) throws DiceException {
        if (!validateeditFwInterface(fw))
            return;
        // Replaces the entry under the lower-cased name; the VLAN keeps no separate index, so
        // getFwInterface(int) will find the new object.
        _fwInterfaces.put(fw._int_name.toLowerCase(),fw);
        notifyChange();
    }
    
    /**
     * Despite the name, this checks only that the interface has a valid VLAN that exists in the
     * table and a name that exists in the table.
     */
    public boolean validatedeleteFwInterfaceAndVlan(FwInterface fw) throws DiceException {
        if (fw._vlan_name == -1) {
            throw new DiceException("You have not specified a VLAN number for the Firewall inteface with the name {0}.",fw._int_name);
        }
        
        _vModel.isVlanRangeValid(fw._vlan_name);
        
        if (getFwInterface(fw._vlan_name) == null) {
            throw new DiceException("Firewall interface with the VLAN ID {0} does not exist.", new Integer(fw._vlan_name));
        }
        
        if (_fwInterfaces.get(fw._int_name.toLowerCase()) == null)
            throw new DiceException("Firewall interface with the name {0} does not exist.", fw._int_name);
        
        return true; 
    }

    /**
     * Removes the VLAN from the group holding it; an emptied group is deleted from the services
     * and unassigned from this module.
     */
    public void deleteVlan(int vlan) throws DiceException {
        
        if (getServices().isVlanInGroup(vlan)) {
            VlanGroup vg = getServices().getVGFromVlan(vlan);
            vg.deleteVlan(vlan);
            if (vg.getSize() == 0) {                
                getServices().deleteVlanGroup(vg._vg_Id);
                if (isGroupAssigned(vg._vg_Id))
                    unAssignVG(vg._vg_Id);
            }
            notifyChange();
        }
    }    
    
    /**
     * Removes the interface, then its routes and HTTP rules by name. The VLAN is taken out of its
     * group only when that group is assigned to this module, and an emptied group is then deleted
     * and unassigned.
     */
    public void deleteFwInterfaceAndVlan(FwInterface fw) throws DiceException {
        
        validatedeleteFwInterfaceAndVlan(fw);
        
        _fwInterfaces.remove(fw._int_name.toLowerCase());
        deleteFwSRoute(fw._int_name);
        deleteFwHttpAcl(fw._int_name);
        if (getServices().isVlanInGroup(fw._vlan_name)) {
            VlanGroup vg = getServices().getVGFromVlan(fw._vlan_name);
            if (isGroupAssigned(vg._vg_Id)) {
                vg.deleteVlan(fw._vlan_name);
                if (vg.getSize() == 0) {                
                    getServices().deleteVlanGroup(vg._vg_Id);
                    if (isGroupAssigned(vg._vg_Id))
                        unAssignVG(vg._vg_Id);
                }
            }
        }
        notifyChange();
    }

    /**
     * Removes only the table entry: routes, HTTP rules and VLAN groups stay, and no notifyChange
     * is sent.
     */
    public void deleteFwInterfaceOnly(FwInterface fw) throws DiceException {
        
        validatedeleteFwInterfaceAndVlan(fw);
                
        _fwInterfaces.remove(fw._int_name.toLowerCase());
        
    }
    
    
     /**
      * Removes the interface together with its routes and HTTP rules but leaves its VLAN in its
      * group.
      */
     public void deleteFwInterface(FwInterface fw) throws DiceException {
        
        validatedeleteFwInterfaceAndVlan(fw);
                
        _fwInterfaces.remove(fw._int_name.toLowerCase());
        deleteFwSRoute(fw._int_name);
        deleteFwHttpAcl(fw._int_name);
        notifyChange();
        
    }

        
    public SecurityLevel getSecurityLevel() {
        // Returns a new SecurityLevel object on every call.
        return new SecurityLevel();
    }
    
   
    // Function to check if the VLAN group of a vlan is assigned to this module.
    public boolean isVlanAssigned(int vlan) {
        // True only when the VLAN belongs to some group and that group is assigned here; without
        // services it is false.
        if (getServices() == null)    return false;
        int vgId = getServices().getVGId(vlan);
        if (vgId == -1) return false; // vlan not there
        if (isGroupAssigned(vgId)) return true;
        return false;
    }
    
    /**
     * Returns the ID of the VLAN's group when that group is assigned here, otherwise -1.
     */
    public int getAssignedVGIdFromVlan(int vlan) {
        if (getServices() == null)    return -1;
        int vgId = getServices().getVGId(vlan);
        if (vgId == -1) return -1; // vlan not there
        if (isGroupAssigned(vgId)) return vgId;
        return -1;
    }
    
    // Function to get the interface corresponding to the interface name.
    public FwInterface getFwInterface(String intName) {
       
        // Trims and lower-cases the name, matching how keys are stored, so "Inside " finds the
        // entry for "inside".
        Object obj = _fwInterfaces.get(intName.trim().toLowerCase());
        if (obj == null)
            return null;
        return ((FwInterface)obj);
        
    }
    
    
    // Function to delete an interface corresponding to the vlan ID.
    public void deleteFwInterface(int vlan) {
       
        // Works on a snapshot of the values so entries can be removed during the loop; every
        // interface on the VLAN is removed along with its routes and HTTP rules.
        Object[] obj = _fwInterfaces.values().toArray();
        if (obj == null)    return;
        for (int i=0;i<obj.length;i++) {
            FwInterface fInt = (FwInterface)obj[i];
            if (fInt.getVlanId() == vlan) {
                _fwInterfaces.remove(fInt._int_name.toLowerCase());
                deleteFwSRoute(fInt._int_name);
                deleteFwHttpAcl(fInt._int_name);
            }
        }
        notifyChange();
    }
    
    public void deleteFwInterfaces(IntSet vlans) {
       
        // The snapshot is taken once, so an interface removed for one VLAN is still in the array
        // for later VLANs; it no longer matches, since an interface has one VLAN.
        Object[] obj = _fwInterfaces.values().toArray();
        if (obj == null)    return;
        for (Iterator itr = vlans.iterator(); itr.hasNext();) {
            int vlan = ((Integer)itr.next()).intValue();
            for (int i=0;i<obj.length;i++) {
                FwInterface fInt = (FwInterface)obj[i];
                if (fInt.getVlanId() == vlan) {
                    _fwInterfaces.remove(fInt._int_name.toLowerCase());
                    deleteFwSRoute(fInt._int_name);
                    deleteFwHttpAcl(fInt._int_name);
                }
            }
        }
        notifyChange();
    }
    
    // Function to get an interface corresponding to the vlan ID.
    public FwInterface getFwInterface(int vlan) {
       
        // Linear scan returning the first interface on the VLAN, or null.
        Object[] obj = _fwInterfaces.values().toArray();
        if (obj == null)    return null;
        for (int i=0;i<obj.length;i++) {
            FwInterface fInt = (FwInterface)obj[i];
            if (fInt.getVlanId() == vlan) {
                return fInt;
            }
        }
        return null;
    }
    
    
    public FwContext getFwContext(String name) {
        // Context keys are compared exactly, case and spaces included, unlike interface names.
        if (name == null || name.length() == 0) return null;
            return (FwContext)_fwContexts.get(name);        
    }
    
    public int getFwContextsCount() {
        FwContext[] conArr = ((FwContext[])_fwContexts.values().toArray(new FwContext[0]));
        if (conArr != null)
            return conArr.length;
        else 
            return 0;
    }

    
     public FwContext[] getFwContexts() {
        // Sorting needs FwContext elements to be mutually comparable, as Arrays.sort on objects
        // requires.
        FwContext[] conArr = ((FwContext[])_fwContexts.values().toArray(new FwContext[0]));
        if (conArr != null)
            Arrays.sort(conArr);
        return conArr;
    }
    
    public int getFwIntCount() {
        FwInterface[] fwIntArr = getFwInterfaces();
        if (fwIntArr == null || fwIntArr.length == 0)  return 0;
        return fwIntArr.length;
    }
    
    public FwInterface[] getFwInterfaces() {
        return ((FwInterface[])_fwInterfaces.values().toArray(new FwInterface[0]));
    }
    
    /**
     * Returns null rather than an empty array when there are no interfaces.
     */
    public String[] getFwIntNames() {
        FwInterface[] fintArr = getFwInterfaces();
        if (fintArr == null || fintArr.length == 0)  return null;
        String[] strArr = new String[fintArr.length];
        for (int i=0;i<fintArr.length;i++) {
            strArr[i] = fintArr[i]._int_name;
        }
        return strArr;
    }
        
    
    /**
     * Returns null when there are no interfaces, which is why callers such as generateDelivery and
     * validateaddFwInterface check for null before adding to an IntSet.
     */
    public int[] getFwInterfacesVlanId() {
        FwInterface[] fwArr = getFwInterfaces();
        int[] vArr = new int[fwArr.length];
        if (vArr == null || vArr.length == 0) return null;
        
        for (int i=0;i<vArr.length;i++) {
            vArr[i] = fwArr[i]._vlan_name;
        }
        return vArr;
    }

    /**
     * Writes the whole model to the log only when Descr.service is set; the management fields
     * appear only in transparent single-context mode.
     */
    public void toPrint() {
        if (Descr.service)Log.println("Firewall Data Model");
        if (Descr.service)Log.println("-------------------");
        if (Descr.service)Log.println("_svcType      "+getSvcType());
        if (Descr.service)Log.println("_module");
        if (Descr.service)Log.println("   _slotNumber"+getModuleDetails()._slotNumber);
        if (Descr.service)Log.println("   _descr     "+getModuleDetails()._descr);
        if (Descr.service)Log.println("   _model     "+getModuleDetails()._model);
        if (Descr.service)Log.println("   _serialNo  "+getModuleDetails()._serialNo);
        if (Descr.service)Log.println("   _uniqueID  "+_uniqueID);
        if (Descr.service)Log.println("   _hwVersion "+getModuleDetails()._hwVersion);
        if (Descr.service)Log.println("   _fwVersion "+getModuleDetails()._fwVersion);
        if (Descr.service)Log.println("   _swVersion "+getModuleDetails()._swVersion);
        if (Descr.service)Log.println("   _status    "+getModuleDetails()._status);
        if (Descr.service)Log.println("   _portCount "+getModuleDetails()._portCount);
        if (Descr.service)Log.println("_majVer       "+_majVer);
        if (Descr.service)Log.println("_minVer       "+_minVer);
        if (Descr.service)Log.println("_subVer       "+_subVer);
        if (Descr.service)Log.println("_virtualMode  "+_virtualMode);
        if (Descr.service)Log.println("_mode         "+_mode);
        if (Descr.service)Log.println("_state        "+_state);
        if (Descr.service)Log.println("_hostName     "+_hostName);
        
        if (Descr.service)Log.println("_domainName   "+_domainName);
        if (_mode == FWSMMode.TRANSPARENT && _virtualMode == FWSMVirtualMode.SINGLEMODE) {
            if (Descr.service)Log.println("_mgmtIP       "+_mgmtIP);
            if (Descr.service)Log.println("_mgmtIPMask   "+_mgmtIPMask);
            if (Descr.service)Log.println("_sbyMgmtIP    "+_sbyMgmtIP);            
        }
        if (Descr.service)Log.println("_httpServer   "+_httpServer);
        if (Descr.service)Log.println("_pdmVersion   "+_pdmVersion);
        if (Descr.service)Log.println("_flashMB      "+_flashMB);
        if (Descr.service)Log.println("_cpuUsage     "+_cpuUsage);
        if (Descr.service)Log.println("_totalMemory  "+_totalMemory);
        if (Descr.service)Log.println("_usedMemory   "+_usedMemory);
        if (Descr.service)Log.println("_usedMemoryPercentage   "+getUsedMemoryPercentage());
        if (Descr.service)Log.println("_vlan_group   "+_vlan_group);
        
        
        // Single-context mode prints the module-level collections; multi-context mode prints the
        // context limit and delegates to each context.
        if (_virtualMode == FWSMVirtualMode.SINGLEMODE) {
            if (Descr.service)Log.println("_fwInterfaces  ");
            fwIntPrint();
            if (Descr.service)Log.println("_httpAcl       ");
            httpAclPrint();
            if (Descr.service)Log.println("_sRoute        ");
            sRoutePrint();
            if (Descr.service)Log.println("_acls        ");
            if (Descr.service)Log.println(""+_acls);
            if (Descr.service)Log.println("_natList        ");
            if (Descr.service)Log.println(""+_natList);
        } else {
            if (Descr.service)Log.println("_maxContext    "+_maxContext);
            if (Descr.service)Log.println("_fwContexts");
            contextPrint();      
        
        }
        
    }
        
    
    public void sRoutePrint() {
        
        if (_sRoute == null || _sRoute.size() == 0) return;
        for (int i = 0; i < _sRoute.size(); i++) {
            ((FwSRoute)_sRoute.elementAt(i)).toPrint();
        }
    }
    
    public void httpAclPrint() {
        
        if (_httpAcl == null || _httpAcl.size() == 0) return;
        for (int i = 0; i < _httpAcl.size(); i++) {
            ((FwHttpAcl)_httpAcl.elementAt(i)).toPrint();
        }
    }
    
    /**
     * Asks every context that has the VLAN allocated to release it; nothing happens when no
     * context has it.
     */
    public void unAllocateContexts(int vlan) throws DiceException {
        FwContext[] conArr = getAllocatedContexts(vlan);
        if (conArr != null) {
            for (int i = 0; i < conArr.length; i++) {
                conArr[i].unAllocateVlan(vlan);
            }
        }
    }
    
    /**
     * Collects the contexts that report the VLAN as allocated; returns null rather than an empty
     * array when none do.
     */
    public FwContext[] getAllocatedContexts(int vlan) {
        
        Vector v = new Vector();
        if (_fwContexts != null) {
            Enumeration keys = _fwContexts.keys();
            if (keys != null) {
                while (keys.hasMoreElements()) {
                    String key = (String)keys.nextElement();
                    if (key != null) {
                        FwContext value = (FwContext)_fwContexts.get(key);
                        if (value != null) {
                            if (value.isVlanAllocated(vlan))
                            {
                                v.add(value);
                            }
                        }
                    }
                }
            }
            if (v.size() == 0) return null;
            return (FwContext[])v.toArray(new FwContext[0]);
            
        }
        return null;
    }
    public void contextPrint() {
        if (_fwContexts != null) {
            Enumeration keys = _fwContexts.keys();
            if (keys != null) {
                while (keys.hasMoreElements()) {
                    String key = (String)keys.nextElement();
                    if (key != null) {
                        FwContext value = (FwContext)_fwContexts.get(key);
                        value.toPrint();
                    }
                }
            }
        }
    }
    
    public void fwIntPrint() {
        if (_fwInterfaces != null) {
            Enumeration keys = _fwInterfaces.keys();
            if (keys != null) {
                while (keys.hasMoreElements()) {
                    String key = (String)keys.nextElement();
                    if (key != null) {
                        FwInterface value = (FwInterface)_fwInterfaces.get(key.toLowerCase());
                        value.toPrint();
                    }
                }
            }
            
        }

    }
    
    /**
     * Skips IDs whose group no longer exists in the services and returns null when none remain, so
     * the result can be shorter than _vlan_group.
     */
    public int[] getAssignedVGId() {
        if (_vlan_group == null || _vlan_group.size() == 0 ) return null;
        
        Vector v = new Vector();
        int[] arr = _vlan_group.toArray();
        for (int j = 0; j < arr.length;j++) {
                 VlanGroup vg = getServices().getVGFromVGId(arr[j]);
                 if (vg != null)
                     v.add(vg);
        }
        
        if(v.size() == 0)  return null;
        
        Object[] obj = v.toArray();
        
        if (obj == null) return null;
        
        int[] vgArr = new int[obj.length];
        for (int i =0; i<obj.length;i++)
            vgArr[i] = ((VlanGroup)obj[i])._vg_Id;
        
        return vgArr;
    }

    public VlanGroup[] getAssignedVlanGroups() {
        if (_vlan_group == null || _vlan_group.size() == 0 ) return null;
        
        Vector v = new Vector();
        int[] arr = _vlan_group.toArray();
        for (int j = 0; j < arr.length;j++) {
                 // Groups are resolved through _extSvc, which only the ExtendedServices
                 // constructor sets.
                 VlanGroup vg = _extSvc.getVGFromVGId(arr[j]);
                 if (vg != null)
                     v.add(vg);
        }
        
        if(v.size() == 0)  return null;
        
        Object[] obj = v.toArray();
        
        if (obj == null) return null;
        
        VlanGroup[] vgArr = new VlanGroup[obj.length];
        for (int i =0; i<obj.length;i++)
            vgArr[i] = (VlanGroup)obj[i];
        
        return vgArr;
    }
    
    public String getAllAssignedVlansAsStr() {
        // Lists every VLAN of every assigned group, without filtering by the VLAN model, or
        // "None".
        int[] vArr = getAssignVlans(false);
        
        if (vArr == null || vArr.length == 0) return "None";
        
        IntSet iSet = new IntSet();
        iSet.add(vArr);
        return iSet.toString();
    }
    
    public int[] getAllAssignedVlans() {
        return getAssignVlans(false);
    }
    
    public int[] getAssignedVlans() {
        return getAssignVlans(true);
    }
    
    /**
     * Gathers the VLANs of all assigned groups that still exist. With exclude true and a VLAN
     * model present, only VLANs the model reports as existing are kept; without a model nothing is
     * filtered. Returns null when the result is empty.
     */
    int[] getAssignVlans(boolean exclude) {
        if (_vlan_group == null || _vlan_group.size() == 0 ) return null;
        
        Vector v = new Vector();
        int[] arr = _vlan_group.toArray();
        for (int j = 0; j < arr.length;j++) {
                 VlanGroup vg = getServices().getVGFromVGId(arr[j]);
                 if (vg != null) {
                     int[] vids = vg.getVlans();
                     if (vids != null)
                     for (int k=0;k < vids.length;k++)
                         if (exclude == true && _vModel != null) {
                            
                             if (_vModel.isVlanExists(vids[k])) {
                                 v.add(new Integer(vids[k])); 
                             }
                        
                        } else
                            v.add(new Integer(vids[k])); 
                }
        }
        
        if(v.size() == 0)  return null;
        
        Object[] obj = v.toArray();
        
        if (obj == null) return null;
        
        int[] vArr = new int[obj.length];
        for (int i =0; i<obj.length;i++)
            vArr[i] = ((Integer)obj[i]).intValue();
        
        return vArr;
                
    }

    
    public boolean isSessionNeeded() {
        return true;
    }
    
    /**
     * Builds the command that opens a session to the blade, e.g. "session slot 4 processor 1";
     * isSessionNeeded always returns true here.
     */
    public String getSessionCommand() {
        if (isSessionNeeded())
            return new StringBuffer().append("session slot ").append(getModuleDetails()._slotNumber).append(" processor 1").toString();
        return null;
    }
    
    
    // Processes the response data
    public void accept(CmdValuesStream cvs) throws Exception {
        // Reads parsed show-run commands until the stream returns null and routes each by name and
        // keys into the model. Interfaces and contexts are created on demand by name. On success
        // the blade becomes fully populated; on any exception it becomes partially populated and
        // the exception is rethrown.
        try {
        for(;;) {
            CmdValues  cv = cvs.read();
            if(cv == null) break;
        
            
            if(cv.getCmdName().equals("firewall") && cv.containsKey("MODE"))
            {
                
                // Only "transparent" changes the mode; any other value keeps the routed default
                // set by the constructor.
                if(cv.getValue("MODE").trim().compareToIgnoreCase("transparent")==0)
                {
                    _mode = FWSMMode.TRANSPARENT;
                }
                
            }
            else if(cv.getCmdName().equals("nameif") && cv.containsKey("VLAN-NAME") && cv.containsKey("INT-NAME") && cv.containsKey("SECLEVEL"))
            {
                // getFwInt creates the interface if the name is new, so nameif, ip, interface and
                // access-group lines may arrive in any order.
                FwInterface fwInt = getFwInt(cv.getValue("INT-NAME"));
                if(fwInt != null) {
                    fwInt.setVlanId(cv.getValue("VLAN-NAME"));
                    fwInt.setSecLevel(cv.getValue("SECLEVEL"));
                }
            }
            else if(cv.getCmdName().equals("ip") && cv.containsKey("address") && cv.containsKey("INT-NAME") && cv.containsKey("IP-ADDRESS") && cv.containsKey("IP-MASK"))
            {
                FwInterface fwInt = getFwInt(cv.getValue("INT-NAME"));
                if(fwInt != null) {
                    fwInt.setIPAddMask(cv.getValue("IP-ADDRESS"),cv.getValue("IP-MASK"));
                    // The standby address is stored only when the line carries one.
                    if (cv.containsKey("SBYIPADD"))
                        fwInt._sbyIpAddress = new IPAddress(cv.getValue("SBYIPADD"));
                }
            }
            else if(cv.getCmdName().equals("ip") && cv.containsKey("address") && cv.containsKey("MGMTIP") && cv.containsKey("MGMTMASK"))
            {
                _mgmtIP = new IPAddress(cv.getValue("MGMTIP"));
                
                _mgmtIPMask = new Netmask(cv.getValue("MGMTMASK"));
                if (cv.containsKey("MGMTSBY"))
                    _sbyMgmtIP = new IPAddress(cv.getValue("MGMTSBY"));
            }
            else if(cv.getCmdName().equals("hostname"))
            {
                _hostName = cv.getValue("HOST-NAME");
            }
            else if(cv.getCmdName().equals("domain-name"))
            {
                _domainName = cv.getValue("DOMAIN-NAME");
            }
            else if(cv.getCmdName().equals("http") && cv.containsKey("server") && cv.containsKey("STATUS"))
            {
                // Only an "enable" status sets the flag; no line resets it to false.
                if(cv.getValue("STATUS").compareToIgnoreCase("enable")==0)
                    _httpServer = true;
            }
            else if(cv.getCmdName().equals("http") && cv.containsKey("IP-ADDRESS") && cv.containsKey("IP-MASK") && cv.containsKey("INT-NAME"))
            {
                _httpAcl.add(new FwHttpAcl(cv.getValue("INT-NAME"),cv.getValue("IP-ADDRESS"),cv.getValue("IP-MASK") ));
            }
            else if(cv.getCmdName().equals("route") && cv.containsKey("INT-NAME") && cv.containsKey("DEST-ADDRESS") && cv.containsKey("DEST-MASK") && cv.containsKey("NEXT-ADDRESS") && cv.containsKey("METRIC"))
            {
                // A non-numeric metric throws NumberFormatException, which ends parsing through
                // the catch below.
                _sRoute.add(new FwSRoute(cv.getValue("INT-NAME"),cv.getValue("DEST-ADDRESS"),cv.getValue("DEST-MASK"),cv.getValue("NEXT-ADDRESS"),Integer.parseInt(cv.getValue("METRIC"))) );                
            }
            else if(cv.getCmdName().equals("interface") && cv.containsKey("INT-NAME"))
            {
                FwInterface fwInt = getFwInt(cv.getValue("INT-NAME"));
                if (fwInt != null) {
                    ConfigValues cfgVals = cv.getModeCmdsValues();
                    // An interface block without submode commands is skipped; inside a block, a
                    // "shutdown" line marks the interface administratively down.
                    if (cfgVals == null) continue;
                    for (int i=0;i<cfgVals.numCmds();i++) {
                        CmdValues subcv = cfgVals.getCmdValues(i);                        
                        if (subcv.getCmdName().equals("shutdown")) {
                            fwInt._adminStatus = FwAdminStatus.DOWN;
                        } 
                    }                    
                }
            }
            else if (cv.getCmdName().equals("access-group")) {
                   FwInterface fwInt = getFwInt(cv.getValue("INT-NAME"));
                    if (fwInt != null) {
                        String acl = cv.getValue("ACLName");
                        if (acl != null)
                            fwInt._acl = acl;
                    }
            }
            else if (cv.getCmdName().equals("access-list")) {
                   // Each access-list line is passed to the ACL collection to parse.
                   _acls.populate(cv);
            }
            else if(cv.getCmdName().equals("admin-context") && cv.containsKey("CONTEXT-NAME"))
            {
                // The admin-context line creates the context if its "context" block has not been
                // seen yet, so the two may come in either order.
                FwContext fwCon = getFwCont(cv.getValue("CONTEXT-NAME"));
                fwCon._admin = true;                
            }
            else if(cv.getCmdName().equals("context") && cv.containsKey("CONTEXT-NAME"))
            {
                FwContext fwCon = getFwCont(cv.getValue("CONTEXT-NAME"));
                if (fwCon != null)
                    fwCon.parse(cv);
            }
            
        }
        // Contexts found in the output get their per-context requests built before the blade is
        // marked fully populated.
        if (_fwContexts.size() != 0) {
            processContexts();
        }
        
        setState(BladeState.FULLYPOPULATED);
        updateStateCount(false);
            } catch (Exception e) {
                updateStateCount(false);
                setState(BladeState.PARTIALLYPOPULATED);
                Log.printStackTrace(e);
                throw e;
            }
    }

    
    /**
     * Runs each context's postInit; getBladeConfig calls it after the system-space request has
     * completed.
     */
    void initContexts() throws Exception {
        Enumeration keys = _fwContexts.keys();
        if (keys != null) {
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                if (key != null) {
                    FwContext value = (FwContext) _fwContexts.get(key);
                    if (Descr.service) Log.println("Post Processing Context " + value._cName);
                    value.postInit();
                }
            }
        }
        
    }
    
    
    /**
     * For each context with a config URL, builds a request for its show-run, interface statistics
     * and ACL mode, ended by a step the context itself handles, all inside a CLI context that
     * switches into that context. Contexts without a URL are skipped. Priority is 300 minus slot
     * minus 6, six below the system request's value.
     */
    void processContexts() throws Exception {
        Enumeration keys = _fwContexts.keys();
        _crForContext = new CompoundRequest(this,300 - _module._slotNumber -6);
        if (keys != null) {
            while (keys.hasMoreElements()) {
                
                
                String key = (String) keys.nextElement();
                if (key != null) {
                    FwContext value = (FwContext) _fwContexts.get(key);
                    CliContext cc = value.createCliContextForContexts();
                    
                    if (value._cURL.length() != 0) {
                        if (Descr.service) Log.println("Going to Process Context " + value._cName);
                        value._cr = new CompoundRequest(this, key,300 - _module._slotNumber -6);
                        value._cr.add(new ShowRunRequest(_svc, value).setCliContext(cc));

                        //generate new request for context
                        value._cr.add(new CliRequest(_svc,"show interface stats").setHandler(new ShowIntStats(value)).setCliContext(cc));
                        value._cr.add(new CliRequest(_svc, SHOW_ACL_MODE).setHandler(new ShowACLModeHandler(value)).setCliContext(cc));
                        value._cr.add(new PseudoRequest(value, value._cName).setHandler(value));
                        
                        _crForContext.add(value._cr);
                        
                        if (Descr.service) Log.println("Process Context " + value._cName + " - Done");
                    } 
                } 
            }
        }
    }

    
    // Checks for Firewall credentials
    public boolean checkCredential(CmdSvc cmdsvc, ProgressIf progIf) throws Exception {
        
        progIf.info(new StringBuffer().append("Validating Credential for Firewall: Slot ").append(getModuleDetails()._slotNumber).toString());
        progIf.next();
        if (Descr.service)Log.println("Validating Credentials for Firewall");
        
        progIf.info(new StringBuffer().append("Validating Login Credentials for Firewall: Slot ").append(getModuleDetails()._slotNumber).toString());
        boolean loginOk = cmdsvc.verifyCred_EnterBladeSession(getSessionCommand(),_uniqueID.getDAAKey(), "pixos"); 
       
         boolean enableOk = false;
         progIf.next(); 
         if (loginOk) {
            progIf.info(new StringBuffer().append("Sessioning into the Firewall: Slot ").append(getModuleDetails()._slotNumber).toString());
            cmdsvc.enterBladeSession(getSessionCommand(), _uniqueID.getDAAKey(), "pixos"); 
            try {
            progIf.next();
            progIf.info(new StringBuffer().append("Validating Enable Credentials for Firewall: Slot ").append(getModuleDetails()._slotNumber).toString());
            enableOk = cmdsvc.verifyCred_Enable(_uniqueID.getDAAKey(),15);
            progIf.next();
            progIf.info(new StringBuffer().append("Validated Credentials for Firewall: Slot ").append(getModuleDetails()._slotNumber).toString());
            } finally {
            cmdsvc.exitBladeSession();
            }
            progIf.next();
         }
        
        if (Descr.service)Log.println("Checking Credentials for Firewall " + enableOk);
        return enableOk;
    }
    
    /**
     * Same sequence as the variant taking progress, without progress reports.
     */
    public boolean checkCredential(CmdSvc cmdsvc) throws Exception {
        
        if (Descr.service)Log.println("Checking Credentials for FWSM");
        boolean loginOk = cmdsvc.verifyCred_EnterBladeSession(getSessionCommand(),_uniqueID.getDAAKey(), "pixos"); 
       
        boolean enableOk = false;
        if (loginOk) {
            cmdsvc.enterBladeSession(getSessionCommand(), _uniqueID.getDAAKey(), "pixos"); 
            try {
            enableOk = cmdsvc.verifyCred_Enable(_uniqueID.getDAAKey(),15);
            } finally {
            cmdsvc.exitBladeSession();
            }
        }
        
        if (Descr.service)Log.println("Checking Credentials for FWSM " + enableOk);
        return enableOk;
    }
    
    /**
     * Builds the blade CLI context once, titled like getBladeName, for the PIXOS platform and the
     * given grammar path, then its "conf t" submode and a "Save to Startup" option running "write
     * memory".
     */
    void checkBladeCC() throws Exception {
        
        if (_bladeCC == null) {          
            constructBladeCC(new StringBuffer().append("Firewall: Slot ").append(getModuleDetails()._slotNumber).toString(),Platform.PIXOS,"/com/cisco/nm/dice/pkgs/c6kmgr/dm/services/grammar/firewall/");
            _bladeCC_Conf_t = _bladeCC.createContext_Submode("conf t");
            _bladeCC.addDeliveryOption(new DeliveryOption("Save to Startup","write memory"));
        }
        
    }
    
 
    // Function to Initialize DAA
    private boolean initializeDAA() throws Exception 
    {
        DAARepositoryIf repository = _svc._device._dc.getDAARepository();
        boolean populated = false;
        
        String alias = new StringBuffer().append("Firewall: Slot ").append(getModuleDetails()._slotNumber).toString();
        DAAType[] types = {DAAType.PRIMARY_USERNAME,DAAType.PRIMARY_PASSWORD,DAAType.ENABLE_USERNAME,DAAType.ENABLE_PASSWORD};
        
        for (int i=0;i<types.length;i++) {
            if (repository.getValidAttr(_uniqueID.getDAAKey(),types[i]) == null)
            {
                DAA daa = new DAA(_uniqueID.getDAAKey(), types[i], null);
                daa._deviceAlias = alias;
                daa._lastSeenRefreshAge = new Integer(_svc._device._uc._refreshCount);
                repository.setAttr(_uniqueID.getDAAKey(),daa);
                
                daa._originState = DAAOriginState.USER_DOESNT_KNOW;
            } else {                 
                DAA daa = (repository.getAttr(_uniqueID.getDAAKey(),types[i]));
                if (daa._originState == DAAOriginState.GIVEN_BY_USER)
                    populated = true;
                daa._lastSeenRefreshAge = new Integer(_svc._device._uc._refreshCount);
                daa._deviceAlias = alias;
                
            }
        }
        
        if (!populated) {
            setState(BladeState.PARTIALLYPOPULATED);
            return false;
        }
        
        return true;
    }
    
    // Function to get the Firewall configuration
    public void getBladeConfig() 
    {
        try {            
            
            checkBladeCC();              
            if (!initializeDAA()) return;
            if (!isUp()) { 
                setState(BladeState.PARTIALLYPOPULATED); 
                return;                           
            }
            if (!isVersionSupported()) return;

            setState(BladeState.POPULATING);
            
            
            // Create a composite CLS request and add each Cli Requests to it.
            _cr = new CompoundRequest(this, 300 - _module._slotNumber);
            _cr.add(new ShowRunRequest(_svc, this).setCliContext(_bladeCC));
            // "show mode" exists only from version 2 on; its handler receives the compound request
            // as well as this blade.
            if (_majVer >= 2) {
                _cr.add(new CliRequest(_svc, SHOW_MODE, 300 - _module._slotNumber).setHandler(new ShowModeHandler(_cr, this)).setCliContext(_bladeCC));                
            }
            _cr.add(new CliRequest(_svc, SHOW_ACL_MODE).setHandler(new ShowACLModeHandler(this)).setCliContext(_bladeCC));
                                    
            _cr.add(new CliRequest(_svc, SHOW_VERSION).setHandler(new ShowFWSMVersion(this)).setCliContext(_bladeCC));
            _cr.add(new CliRequest(_svc, SHOW_CPU_USAGE).setHandler(new ShowCPUUsage(this)).setCliContext(_bladeCC));
            _cr.add(new CliRequest(_svc, SHOW_MEMORY).setHandler(new ShowMemory(this)).setCliContext(_bladeCC));
            _cr.add(new CliRequest(_svc, SHOW_INT_STATS).setHandler(new ShowIntStats(this)).setCliContext(_bladeCC));
           
        _svc._device._dc.enqRequest(_cr);
        _cr.waitForCompletion();
        if (Descr.service)Log.println("Done with FWSM(System Space) CLI Processing");
        // accept marks the blade fully populated, so listeners are told only after a successful
        // show-run.
        if (_state == BladeState.FULLYPOPULATED)
            notifyPopulated();
        if (_fwContexts.size() != 0) {
            initContexts();
       }
        } 
        catch (UnknownHostException ex) {            
            setState(BladeState.PARTIALLYPOPULATED);
            updateStateCount(false);
            Log.printStackTrace(ex);
            
        } catch (AuthException ex) {
            // ignored
        }  catch (CmdSvcException ex) {                 
            setState(BladeState.PARTIALLYPOPULATED);
            updateStateCount(false);
            Log.printStackTrace(ex);
        } catch (Exception ex) {            
            setState(BladeState.PARTIALLYPOPULATED);
            updateStateCount(false);
            Log.printStackTrace(ex);
        }  
        
    }
    
    // Function to write the config changes, done through provisioning, to the startup config.
    public String writeConfig(ProgressIf progIf) throws DiceException {
        String dispStr = new String();
        
        try {
            progIf.info(new StringBuffer().append("Saving configuration for ").append(getBladeName()).toString());
            progIf.next();
            
            Response resp = _bladeCC.getCmdSvc().send("write mem");                        
            
            dispStr = new StringBuffer().append(dispStr).append("<B>").append("Firewall: Slot ").append(getModuleDetails()._slotNumber).append("</B>").toString();
            dispStr = new StringBuffer().append(dispStr).append("<HR>").toString();
            dispStr = new StringBuffer().append(dispStr).append(resp.data).toString();
            dispStr = new StringBuffer().append(dispStr).append("<BR>").toString();
            
        } catch (Exception ex) { 
            ex.printStackTrace();
        }
        
        C6KFWSM bkfwsm = (C6KFWSM)getServices()._backup.getSvcBlade(getModuleDetails()._slotNumber,ServiceType.FWSM);
        
        // Call the save to startup function for contexts
        FwContext[] conArr = getFwContexts();
        if (conArr != null && conArr.length != 0) {
          try {
              for (int i=0;i<conArr.length;i++) {
                  FwContext bkfwCon = bkfwsm.getFwContext(conArr[i].getName());
                  if (bkfwCon != null) {
                      progIf.info(new StringBuffer().append("Saving configuration for ").append(getBladeName()).append(" - Context Name : ").append(conArr[i]._cName).toString());
                      progIf.next();
                      Response resp = conArr[i]._bladeCC.getCmdSvc().send("write mem"); 
                      dispStr = new StringBuffer().append(dispStr).append("<B>").append("Firewall: Slot ").append(getModuleDetails()._slotNumber).append(" - Context Name : ").append(conArr[i]._cName).append("</B>").toString();
                      dispStr = new StringBuffer().append(dispStr).append("<HR>").toString();
                      dispStr = new StringBuffer().append(dispStr).append(resp.data).toString();
                      dispStr = new StringBuffer().append(dispStr).append("<BR>").toString();
                  }
              }
          } catch (Exception ex) { 
              ex.printStackTrace();
          }          
          return dispStr;
      } else {
          return dispStr;
      }            
    }
    
    
    // Handles the Exception
    public void receive(Exception ex) {
        if (ex instanceof AuthException ) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.INFORMATION, null, "Firewall Credential Warning", new StringBuffer().append(ex.getMessage()).append(". You will not be able to access Firewall Details").toString());

        }
        setState(BladeState.PARTIALLYPOPULATED);
        updateStateCount(false);
    }
    
    
    /**
     * Get-or-create by the exact name, synchronized so concurrent parse callbacks cannot create
     * the same context twice; a DiceException from the constructor returns null.
     */
    synchronized FwContext getFwCont(String key) {
        try {
            Object o = _fwContexts.get(key);
            if (o != null) {
                return (FwContext)o;
            } 
            FwContext f = new FwContext(this,key);
            _fwContexts.put(key,f);
            return f;
        } catch (DiceException de) {}
        
        return null;
    }
    
     /**
      * The key is lower-cased while the new interface keeps the name as written, so "Inside" is
      * stored under "inside" and displayed as "Inside".
      */
     synchronized FwInterface getFwInt(String key) {
        try {
            Object o = _fwInterfaces.get(key.toLowerCase());
            if (o != null)
                return (FwInterface)o;
            FwInterface f = new FwInterface(key);
            _fwInterfaces.put(key.toLowerCase(),f);
            return f;
        } catch (DiceException de) {}
        
        return null;
    }
    
     public PixACLCollection getACLs() {
        return _acls;
     }
    
     public PixNATCollection getNATList() {
         return _natList;
     }
    
    
  /**
   * Rules for adding a context before VLANs are allocated: the name must be new; the count must be
   * below _maxContext, tested with equality, so a limit of 0 refuses even the first context; the
   * first context must be the admin; an admin context needs a "disk:" URL; and a config URL is
   * required.
   */
  public boolean validateaddFwContextWOVlan(FwContext con) throws DiceException {
        
        if (con == null) return false;
        if (_fwContexts.get(con._cName) != null)
            throw new DiceException("Firewall context with the name {0} already exists.",con._cName);
      
        if (_fwContexts.size() == _maxContext)
            throw new DiceException("Addition of context {0} was unsuccessful; the activation key installed on the Firewall module allows only {1} contexts.",con._cName, String.valueOf(_maxContext));
        
        if (_fwContexts.size() == 0 && !con._admin)
            throw new DiceException("The first context added must be an admin context.",con._cName);
        
        if (con._admin && !con._cURL.toLowerCase().startsWith("disk:")) {
            throw new DiceException("The context {0} is an admin context; therefore, its configuration URL should be stored on the disk. Please specify a location for the configuration URL.",con._cName);
        }
        
        if (con._cURL.trim().length() == 0)
            throw new DiceException("You have not defined a configuration file location (config-url) for this context {0}.",con._cName);
        
        
        return true;
  }
  
  
    /**
     * Same rules as validateaddFwContext without the VLAN allocation check. Instead of requiring a
     * URL, it refuses a second admin context, throwing ContextAdminException when another context
     * already holds that role.
     */
    public boolean validateaddFwContextNoAllocChk(FwContext con) throws DiceException {
        
        if (con == null) return false;
        if (_fwContexts.get(con._cName) != null)
            throw new DiceException("Firewall context with the name {0} already exists.",con._cName);
      
        if (_fwContexts.size() == _maxContext)
            throw new DiceException("Addition of context {0} was unsuccessful; the activation key installed on the Firewall module allows only {1} contexts.",con._cName, String.valueOf(_maxContext));
        
        if (_fwContexts.size() == 0 && !con._admin)
            throw new DiceException("The first context added must be an admin context.",con._cName);
        
        if (con._admin && !con._cURL.toLowerCase().startsWith("disk:")) {
            throw new DiceException("The context {0} is an admin context; therefore, its configuration URL should be stored on the disk. Please specify a location for the configuration URL.",con._cName);
        }
        
        FwContext adminfwCon = getAdminContext();
            
        
        if (adminfwCon != null && con.isAdmin() && !(adminfwCon._cName.trim().equalsIgnoreCase(con._cName.trim()))) {            
            throw new ContextAdminException("Firewall context {0} is currently configured as an admin Context.",adminfwCon._cName);                                    
        }
        
        
        return true;
  }
    
  /**
   * Adds to the common rules that a context with a config URL must have at least one VLAN
   * allocated, and refuses a second admin context through ContextAdminException.
   */
  public boolean validateaddFwContext(FwContext con) throws DiceException {
        
        if (con == null) return false;
        if (_fwContexts.get(con._cName) != null)
            throw new DiceException("Firewall context with the name {0} already exists.",con._cName);
      
        if (_fwContexts.size() == _maxContext)
            throw new DiceException("Addition of context {0} was unsuccessful; the activation key installed on the Firewall module allows only {1} contexts.",con._cName, String.valueOf(_maxContext));
        
        if (_fwContexts.size() == 0 && !con._admin)
            throw new DiceException("The first context added must be an admin context.",con._cName);
        
        if (con._admin && !con._cURL.toLowerCase().startsWith("disk:")) {
            throw new DiceException("The context {0} is an admin context; therefore, its configuration URL should be stored on the disk. Please specify a location for the configuration URL.",con._cName);
        }
        
        if (con._cURL.trim().length() != 0 && con._allocate.size() == 0)
            throw new DiceException("No VLAN(s) allocated to this context {0}. Allocate some VLAN(s) before adding the context.",con._cName);
        
        FwContext adminfwCon = getAdminContext();
            
        
        if (adminfwCon != null && con.isAdmin() && !(adminfwCon._cName.trim().equalsIgnoreCase(con._cName.trim()))) {            
            throw new ContextAdminException("Firewall context {0} is currently configured as an admin Context.",adminfwCon._cName);                                    
        }
        
        
        return true;
  }
  
  
  public void addFwContext(FwContext con) throws DiceException 
  {
        
        if (!validateaddFwContext(con))
            return;
        
        // A new admin context takes the role from every existing context, so at most one context
        // is admin afterward.
        if (con._admin) {
            FwContext[] fwCon = getFwContexts();
            if (fwCon != null && fwCon.length != 0) {
                for (int j=0;j<fwCon.length;j++) {
                    if (fwCon[j]._admin)
                        fwCon[j]._admin = false;
                }
            }
        }
 
        // The context's CLI context enters with "changeto context <name>" and returns with
        // "changeto system", with its own "conf t" submode and save option, so its commands run
        // inside that context.
        con._bladeCC = _bladeCC.createContext_ReplacingSubmode("changeto context "+con._cName, "changeto system");
        con._bladeCC_Conf_t = con._bladeCC.createContext_Submode("conf t");
        con._bladeCC.addDeliveryOption(new DeliveryOption("Save to Startup","write memory"));
         
        con._clone = false;
        
        
        _fwContexts.put(con._cName,con);
        
        // A context created here needs no fetching from the device, so it is marked fully
        // populated and given its own name as hostname.
        con._fullyPopulated = true;
        con._hostName = con._cName;
        
        notifyChange();
        notifyAdd(con);
  }
  
  
  /**
   * Edit checks without the VLAN allocation rule: the context must exist, an admin context needs a
   * "disk:" URL, and only the current admin may keep the admin flag.
   */
  public void validateeditFwContextnoAlloc(FwContext con) throws DiceException, ContextAdminException {
        if (con == null) return;
      if (_fwContexts.get(con._cName) == null)
            throw new DiceException("Firewall context with the name {0} does not exist.",con._cName);
        
        if (con._admin && !con._cURL.toLowerCase().startsWith("disk:")) {
            throw new DiceException("The context {0} is an admin context; therefore, its configuration URL should be stored on the disk. Please specify a location for the configuration URL.",con._cName);
        }
        
        FwContext adminfwCon = getAdminContext();
            
        
        if (adminfwCon != null && con.isAdmin() && !(adminfwCon._cName.trim().equalsIgnoreCase(con._cName.trim()))) {            
            throw new ContextAdminException("Firewall context {0} is currently configured as an admin Context.",adminfwCon._cName);                                    
        }
  }
  
   /**
    * The same checks as validateeditFwContextnoAlloc.
    */
   public void validateeditFwContextNoAllocChk(FwContext con) throws DiceException, ContextAdminException {
        if (con == null) return;
      if (_fwContexts.get(con._cName) == null)
            throw new DiceException("Firewall context with the name {0} does not exist.",con._cName);
        
        if (con._admin && !con._cURL.toLowerCase().startsWith("disk:")) {
            throw new DiceException("The context {0} is an admin context; therefore, its configuration URL should be stored on the disk. Please specify a location for the configuration URL.",con._cName);
        }
        
        FwContext adminfwCon = getAdminContext();
            
        
        if (adminfwCon != null && con.isAdmin() && !(adminfwCon._cName.trim().equalsIgnoreCase(con._cName.trim()))) {            
            throw new ContextAdminException("Firewall context {0} is currently configured as an admin Context.",adminfwCon._cName);                                    
        }
  }

   /**
    * Adds the rule that a context with a config URL must keep at least one VLAN allocated.
    */
   public void validateeditFwContext(FwContext con) throws DiceException, ContextAdminException {
        if (con == null) return;
      if (_fwContexts.get(con._cName) == null)
            throw new DiceException("Firewall context with the name {0} does not exist.",con._cName);
        
        if (con._admin && !con._cURL.toLowerCase().startsWith("disk:")) {
            throw new DiceException("The context {0} is an admin context; therefore, its configuration URL should be stored on the disk. Please specify a location for the configuration URL.",con._cName);
        }
        
        if (con._cURL.trim().length() != 0 && con._allocate.size() == 0)
            throw new DiceException("No VLAN(s) allocated to this context {0}. Allocate some VLAN(s) before adding the context.",con._cName);
        FwContext adminfwCon = getAdminContext();
            
        
        if (adminfwCon != null && con.isAdmin() && !(adminfwCon._cName.trim().equalsIgnoreCase(con._cName.trim()))) {            
            throw new ContextAdminException("Firewall context {0} is currently configured as an admin Context.",adminfwCon._cName);                                    
        }
  }
  
  
  public void editFwContext(FwContext con) throws DiceException {
        
        // After validation the stored context object is replaced by con, so callers holding the
        // old object no longer see the table's entry.
        validateeditFwContext(con);
       
        FwContext cc = (FwContext)_fwContexts.get(con._cName);
        con._clone = false;
        _fwContexts.put(con._cName,con);
        notifyChange();
        notifyEdit(con);
  }
 
  
  /**
   * Copies the edited fields into the stored context, keeping its identity and CLI contexts; the
   * management address and mask are copied only when con is in transparent mode. Any other admin
   * loses the role first.
   */
  public void updateFwContextnoAlloc(FwContext con) throws DiceException {
        
        validateeditFwContextnoAlloc(con);
        
        if (con._admin) {
            FwContext[] fwCon = getFwContexts();
            if (fwCon != null && fwCon.length != 0) {
                for (int j=0;j<fwCon.length;j++) {
                    if (fwCon[j]._admin)
                        fwCon[j]._admin = false;
                }
            }
        }       
        
        FwContext oldCon = (FwContext)_fwContexts.get(con._cName);            
        
        oldCon._descr = con._descr;
        oldCon._admin = con._admin;
        oldCon._cURL = con._cURL;
        oldCon._hostName = con._hostName;
        oldCon._domainName = con._domainName;
        oldCon._httpServer = con._httpServer;
        if (con.getMode() == FWSMMode.TRANSPARENT) {
            oldCon._mgmtIP = con._mgmtIP;
            oldCon._mgmtIPMask = con._mgmtIPMask;
        }
        notifyChange();
        notifyUpdate(oldCon);
  }
  
  
  /**
   * Interfaces on VLANs that are no longer assigned are deleted from the stored context before the
   * new fields are copied. With old VLANs {10,20,30} and new {20,30,40}, only the interface on
   * VLAN 10 is deleted; the new allocation set is then stored by reference.
   */
  public void updateFwContext(FwContext con) throws DiceException {
        
        validateeditFwContext(con);
        
        if (con._admin) {
            FwContext[] fwCon = getFwContexts();
            if (fwCon != null && fwCon.length != 0) {
                for (int j=0;j<fwCon.length;j++) {
                    if (fwCon[j]._admin)
                        fwCon[j]._admin = false;
                }
            }
        }       
        
        FwContext oldCon = (FwContext)_fwContexts.get(con._cName);            
        
        int[] oldArr = oldCon.getAllAssignedVlans();
        IntSet oldSet = new IntSet();
        if (oldArr != null)
            oldSet.add(oldArr);
        
        int[] newArr = con.getAllAssignedVlans();
        IntSet newSet = new IntSet();
        if (newArr != null)
            newSet.add(newArr);
        
        oldSet.removeAll(newSet);
        // Remove interfaces corresponding to the removed vlans
        for (Iterator itr = oldSet.iterator();itr.hasNext();) {
            int vlanId = ((Integer)itr.next()).intValue();
            FwInterface fwInt = oldCon.getFwInterface(vlanId);
            if (fwInt != null)
                oldCon.deleteFwInterface(fwInt);
        }
        
        oldCon._descr = con._descr;
        oldCon._admin = con._admin;
        oldCon._cURL = con._cURL;
        
        oldCon._allocate = con._allocate;
        
        notifyChange();
        notifyEdit(oldCon);
  }


/**
 * Listeners are stored in a vector that initializeListeners replaces, so listeners added before
 * postLoad are dropped.
 */
public void addFwContextChangeListener(FwContextChangeListener l) {
    _fwConChangeListenerVec.addElement(l);
}

/**
 * The four notify helpers call each registered listener in the order it was added.
 */
private void notifyAdd(FwContext fwCon) {
    FwContextChangeListener l;
    for (Enumeration e = _fwConChangeListenerVec.elements();e.hasMoreElements();) {
        l = (FwContextChangeListener) e.nextElement();
        l.contextAdded(fwCon);
    }
}

private void notifyEdit(FwContext fwCon) {
    FwContextChangeListener l;
    for (Enumeration e = _fwConChangeListenerVec.elements();e.hasMoreElements();) {
        l = (FwContextChangeListener) e.nextElement();
        l.contextEdited(fwCon);
    }
}

private void notifyUpdate(FwContext fwCon) {
        FwContextChangeListener l;
        for (Enumeration e = _fwConChangeListenerVec.elements();e.hasMoreElements();) {
            l = (FwContextChangeListener) e.nextElement();
            l.contextUpdated(fwCon);
        }
}


private void notifyDelete(FwContext[] fwCon) {
    FwContextChangeListener l;
    for (Enumeration e = _fwConChangeListenerVec.elements();e.hasMoreElements();) {
        l = (FwContextChangeListener) e.nextElement();
        l.contextsDeleted(fwCon);
    }
}


    /**
     * The name must be non-empty and present, and the admin context can never be deleted.
     */
    public boolean validatedeleteFwContext(String cName) throws DiceException {
        
        if (cName == null || cName.length() == 0)
        throw new DiceException("You have not specified a name for the context.");
  
        FwContext con = (FwContext)_fwContexts.get(cName);
        if (con == null)
            throw new DiceException("Firewall context with the name {0} does not exist.", cName);
        if (con._admin)
            throw new DiceException("The context with the name {0} is an admin context and cannot be deleted.", con._cName);
        
        return true;
    }
    
    
    public void deleteFwContext(String cName) throws DiceException {

       if (!validatedeleteFwContext(cName.trim()))
           return;
        
        FwContext con = getFwContext(cName);
        
        _fwContexts.remove(cName.trim());
        notifyChange();
        FwContext[] conArr = new FwContext[1];
        conArr[0] = con;
        // Listeners always receive an array, here with one element.
        notifyDelete(conArr);
    }
    
    
    public void deleteFwContext(String[] cName) throws DiceException {
             
        // Every name is validated before any removal, so one invalid name throws and leaves all
        // contexts in place.
        for (int i=0;i<cName.length;i++) {
            if (!validatedeleteFwContext(cName[i].trim()))
                return;
        }
        
        FwContext[] conArr = new FwContext[cName.length];
      
        for (int i=0;i<cName.length;i++) {
            FwContext con = getFwContext(cName[i]);
            _fwContexts.remove(cName[i].trim());
            conArr[i] = con;
            
        }
        notifyChange();
        notifyDelete(conArr);            
    }
    
   
    /**
     * Returns the first context flagged as admin in the table's enumeration order, or null; the
     * add and update methods keep at most one flag set.
     */
    public FwContext getAdminContext() {
        Object[] obj = _fwContexts.values().toArray();
        if (obj == null) return null;
        
        for (int i=0;i<obj.length;i++) {
            FwContext con = (FwContext)obj[i];
            if (con._admin) {
                return con;
            }
        }
        return null;
    }
    
   
     /**
      * An empty or null set passes; otherwise the VLAN model checks both the range and whether the
      * VLANs may be selected.
      */
     public void isVlanRangeValid(IntSet vlans) throws DiceException {
        if(vlans == null || vlans.size() ==0) 
            return;
        else{
                _vModel.isVlanRangeValid(vlans);
                _vModel.isVlanSelectable(vlans);
            }
     }

    
     // Loads the named class, failing with NoClassDefFoundError if it is missing
     static Class classForName(String className) {
        // Turning ClassNotFoundException into an error frees the field-initialising conditional
        // expressions from checked-exception handling.
        try { return Class.forName(className); } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e); } }

}
