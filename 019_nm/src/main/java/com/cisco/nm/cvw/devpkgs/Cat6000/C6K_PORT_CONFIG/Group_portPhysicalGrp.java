/*
 * Builds the physical settings group of a configuration dialog for one slot and port of a switch,
 * choosing which property elements to show from values read over SNMP. create passes the slot,
 * port, software version and VTP index to _$acceptCArgs, which reads eight device values into
 * fields. m$construct then builds the element and button arrays from tests on those fields, on the
 * version and on further SNMP gets. The tests and m$onDisplay read the same fields, so
 * _$acceptCArgs must run before m$construct. The dialog hooks turn the apply button on and off,
 * and the duplex control is shown only for non-ATM ports.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.DUtil;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;

public class Group_portPhysicalGrp extends GroupDD implements GeneratedIf {
/**
 * $so0 through $so7 hold the immediate shadow objects read in _$acceptCArgs; each one fills one of
 * the int or byte[] fields below.
 */
public transient ShadowObject $so0;
public transient ShadowObject $so1;
public transient ShadowObject $so2;
public transient ShadowObject $so3;
public transient ShadowObject $so4;
public transient ShadowObject $so5;
public transient ShadowObject $so6;
public transient ShadowObject $so7; 


        /**
         * slotNo and portNo form the instance suffix of every per-port OID, as
         * inst(slotNo).inst(portNo); the module type uses the slot only.
         */
        public int slotNo;
        public int portNo;
        public int vtpIdx;
        public int ifIdx;
        public int portSpeed;
        public int pType;
        public int modType;
        public int vlanNo;
        public int BridgeIdx;
        /**
         * Holds the domain id from getDomainId; VTPistrans and the VLAN and private VLAN
         * properties are keyed by it.
         */
        public int did;
        public SwInfo sw_ver;
        public byte[] dynamicVlanCap;
	public byte[] portCpb; 
        public boolean isROSpeeds;
public ButtonDD ok;
public ButtonDD apply;
public ButtonDD cancel;
public ButtonDD refresh;
public ButtonDD print;
public ButtonDD help;

/**
 * Element fields stay null when the matching condition in m$construct leaves the element out.
 */
public IntegerImplPropertyDD portIndex;
public StringImplPropertyDD portName; 
public ChoiceImplPropertyDD portType;
public ChoiceImplPropertyDD portOperStatus;
public ChoiceImplPropertyDD vlanPortAdminStatus;
public ChoiceImplPropertyDD vlanPortOperStatus;
public ChoiceImplPropertyDD portJumboFrameEnable;
public ChoiceImplPropertyDD portInlinePowerDetect;
public Property_portAdditionalOperStatusProp portAdditionalOperStatusProp;
public Property_portAdminSpeedProp portAdminSpeedProp;
public Property_portAdminSpeedProp1 portAdminSpeedProp1;
public Property_portDuplexProp portDuplexProp;
public Property_vlanPortVlanProp vlanPortVlanProp;
public Property_vlanPortAdminStatusProp vlanPortAdminStatusProp;
public Property_vlanPortAuxiliaryVlanProp vlanPortAuxiliaryVlanProp;
public Property_vlanTrunkPortDot1qTunnelProp vlanTrunkPortDot1qTunnelProp;
public Property_cltcDot1qTunnelModeProp cltcDot1qTunnelModeProp; 
public Property_cpvlanPrivatePortSecondaryVlanProp cpvlanPrivatePortSecondaryVlanProp;

    private static final boolean isADP = false;
    /**
     * Passes a null ElmtConstrArg, fills the group through _$acceptCArgs, and registers it as a
     * named group of the category.
     */
    public static void create(CategoryDD c, int slot, int port,
				SwInfo sw, int vtpIndex)
	throws Exception {
	c.h$setNamedGroup(new Group_portPhysicalGrp(
		c, null)._$acceptCArgs(slot, port, sw, vtpIndex));
    }

    /**
     * The two flags mark that this group supplies the m$action and m$onDisplay hooks.
     */
    public Group_portPhysicalGrp(ElementDD d, ElmtConstrArg a) { 
	super(d, a); 
	_descriptor = Descriptor._Object;
	_hasAction = true; 
	_hasOnDisplay = true;
	_label = "portPhysicalGrp";
    }

    public Group_portPhysicalGrp _$acceptCArgs(int slot, int port,
					 SwInfo sw, int vtpIndex)
	throws Exception {

	slotNo = slot;
	portNo = port;
	sw_ver = sw;
	vtpIdx = vtpIndex;

	// Each read is immediate, and its intVal or octetVal is taken at once, so the fields that the
	// capability tests use are fixed from this point on.
	$so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.11").inst(slotNo).inst(portNo));
	ifIdx = $so0.scalar().intVal();
	$so1 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.9").inst(slotNo).inst(portNo));
	portSpeed = $so1.scalar().intVal();
	$so2 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(portNo));
	pType = $so2.scalar().intVal();
	$so3 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.2").inst(slotNo));
	modType = $so3.scalar().intVal();
	$so4 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.9.3.1.3").inst(slotNo).inst(portNo)); 
	vlanNo = $so4.scalar().intVal();
	$so5 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.3").inst(slotNo).inst(portNo)); 
	BridgeIdx = $so5.scalar().intVal();
        $so6 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.19.1.1.11").inst(slotNo).inst(portNo));
        dynamicVlanCap = $so6.scalar().octetVal();
	// did must be set before m$construct, because VTPistrans and two of the properties use it.
	// getDomainId returns a decimal string, which new Integer parses and auto-unboxing stores as
	// an int.
	did = new Integer(getDomainId());
        $so7 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.19.1.1.3").inst(slotNo).inst(portNo));
        portCpb = $so7.scalar().octetVal();
	// isROSpeeds is worked out once here, so the speed element that m$construct picks rests on a
	// single reading of the capability octets.
	isROSpeeds = isROSpeed(portCpb);
	
	m$construct();

	return this;
    }

    protected void m$construct() throws Exception {

	// Each conditional entry yields null in place of an element when its test fails, and several
	// tests run SNMP gets. At most one speed element appears: none for ATM modules, an unlabeled
	// Property_portAdminSpeedProp1 for Artemis, and otherwise portAdminSpeedProp or
	// portAdminSpeedProp1 by isROSpeeds. Exactly one of vlanPortAdminStatus and
	// vlanPortAdminStatusProp is built. Ethernet ports get vlanTrunkPortDot1qTunnelProp on
	// versions from 6.1 up to below 7.2, and cltcDot1qTunnelModeProp from 7.2 on. The private VLAN
	// get runs only after the version, ATM and VTP mode checks pass.
	h$setElements(new ElementDD[] {

	portIndex = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg()
		.label("portIndex"),Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.2")
		.inst(slotNo).inst(portNo)),

	portName = new StringImplPropertyDD(_thisElement, new ElmtConstrArg()
	    .label("portName"), Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.4")
	    .inst(slotNo).inst(portNo)),

	portType = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg()
	    .label("portType"),      Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5")
	    .inst(slotNo).inst(portNo)),

        portOperStatus = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg()
            .label("portOperStatus"), Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
            .inst(slotNo).inst(portNo)),

	!isVoicePort() ? null : (portAdditionalOperStatusProp =
	new Property_portAdditionalOperStatusProp(_thisElement, new ElmtConstrArg()
	.label("portAdditionalOperStatusProp"))
	._$acceptCArgs(slotNo, portNo)),

	isATMPort()||isArtemis()||isROSpeeds?null:(portAdminSpeedProp = new Property_portAdminSpeedProp(_thisElement, new ElmtConstrArg()
	    .label("portAdminSpeedProp").
	    alias("Configured Speed"))._$acceptCArgs(slotNo, portNo)),

	isATMPort()||isArtemis()||!isROSpeeds?null:(portAdminSpeedProp1 = new Property_portAdminSpeedProp1(_thisElement, new ElmtConstrArg()
            .label("portAdminSpeedProp1").
            alias("Configured Speed"))._$acceptCArgs(slotNo, portNo)),

        !isArtemis()?null:new Property_portAdminSpeedProp1(_thisElement, new ElmtConstrArg()
            .alias("Configured Speed"))._$acceptCArgs(slotNo, portNo),

	portDuplexProp = new Property_portDuplexProp(_thisElement, new ElmtConstrArg()
	    .label("portDuplexProp"))._$acceptCArgs(slotNo, portNo),

	isATMPort()?null:(vlanPortVlanProp = new Property_vlanPortVlanProp(_thisElement,
	new ElmtConstrArg().label("vlanPortVlanProp"))._$acceptCArgs(did, isKeyWest(), VTPistrans(), slotNo, portNo)),

	!isDynamicVlanCapable()?null:(vlanPortAdminStatus = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg()
            .label("vlanPortAdminStatus"), Dsg.get(".1.3.6.1.4.1.9.5.1.9.3.1.10")
            .inst(slotNo).inst(portNo))),

	isDynamicVlanCapable()?null:(vlanPortAdminStatusProp = new Property_vlanPortAdminStatusProp(_thisElement,
	new ElmtConstrArg().label("vlanPortAdminStatusProp"))._$acceptCArgs(slotNo, portNo)),

	isATMPort()?null:(vlanPortOperStatus = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg()
	    .label("vlanPortOperStatus"), Dsg.get(".1.3.6.1.4.1.9.5.1.9.3.1.11")
	    .inst(slotNo).inst(portNo))),

	!isEthernetPort()?null:!isOrlando()?null:(portJumboFrameEnable = new ChoiceImplPropertyDD(_thisElement,
                new ElmtConstrArg().label("portJumboFrameEnable"),
                Dsg.get(".1.3.6.1.4.1.9.5.1.27.1.1.3")
                .inst(slotNo).inst(portNo))),

 	!IsItAHydraCRV()?null:(portInlinePowerDetect = new ChoiceImplPropertyDD(_thisElement,
                new ElmtConstrArg().label("portInlinePowerDetect"),
                Dsg.get(/* enterpriseMIBs */ ".1.3.6.1.4.1.9.5.1.4.1.1.24")
                .inst(slotNo).inst(portNo))),

	!isAuxVlanCapabable()?null:(vlanPortAuxiliaryVlanProp = new Property_vlanPortAuxiliaryVlanProp(_thisElement,
	new ElmtConstrArg().label("vlanPortAuxiliaryVlanProp"))._$acceptCArgs(slotNo, portNo)),

	!isEthernetPort()?null:!isOrlando()?null:isPensacola()?null:(vlanTrunkPortDot1qTunnelProp = new Property_vlanTrunkPortDot1qTunnelProp(_thisElement,
                         new ElmtConstrArg().label("vlanTrunkPortDot1qTunnelProp"))._$acceptCArgs(vtpIdx, slotNo, portNo)),

	!isEthernetPort()?null:!isPensacola()?null:(cltcDot1qTunnelModeProp = new Property_cltcDot1qTunnelModeProp(_thisElement,
                         new ElmtConstrArg().label("cltcDot1qTunnelModeProp"))._$acceptCArgs(ifIdx)),

	!isKeyWest()?null:isATMPort()?null:!VTPistrans()?null:!isPrivateVlanCapabale(ifIdx)?null:
	(cpvlanPrivatePortSecondaryVlanProp = new Property_cpvlanPrivatePortSecondaryVlanProp(_thisElement,
	new ElmtConstrArg().label("cpvlanPrivatePortSecondaryVlanProp"))._$acceptCArgs(ifIdx, did)),
	});

	// Only ok and apply use their own button classes; the other four are standard buttons chosen
	// by the integer third argument.
	h$setButtons(new ButtonDD[] {
	ok = new GroupPortPhysicalGrpClosure(this, _thisElement, new ElmtConstrArg().label("ok").
	    alias("OK")),
	apply = new GroupPortPhysicalGrpClosure2(this, _thisElement, new ElmtConstrArg().label("apply").
	    alias("Apply")),

	cancel=new StdButtonDD(_thisElement, new ElmtConstrArg().label("cancel"),
	    7),
	refresh=new StdButtonDD(_thisElement, new ElmtConstrArg().label("refresh"),
	    3),
	print=new StdButtonDD(_thisElement, new ElmtConstrArg().label("print"),
	    6),
	help=new StdButtonDD(_thisElement, new ElmtConstrArg().label("help"),
	    8)
	});
    }
    protected void m$initOnChange() {
    	// Holds, as text, the same step that m$onChange performs on the apply field.
    	_onChange = "{apply.setEnabled(true);}";
    }

    protected void m$action() throws Exception {
	DialogIf dlg = Device.getDialog();
	dlg.getElement(apply).setEnabled(true);
    }

    protected void m$onDisplay() throws Exception {
	DialogIf dlg = Device.getDialog();
	// Apply starts off each time the group is shown and is turned back on by m$action.
	dlg.getElement(apply).setEnabled(false);
	// hide portduplex choice if it is an ATM port
	if(isATMPort()){
	dlg.getElement(portDuplexProp).setVisible(false);
	// Returning here skips isPortDuplexEditable, so no admin speed get is sent for ATM ports.
	return;
	}
	dlg.getElement(portDuplexProp).setVisible(true);
	// isPortDuplexEditable runs a live get on each display, so the enabled state follows the
	// device's current admin speed.
	if (isPortDuplexEditable())
	    dlg.getElement(portDuplexProp).setEnabled(true);
	else
	    dlg.getElement(portDuplexProp).setEnabled(false);
    }

    
    private void m$onChange() {
	apply.setEnabled(true);
    }

    /**
     * Counts how many characters at positions 0, 2, 5, 9 and 14 of the bit string are '1', and
     * returns true when fewer than two are. For example, only position 0 set gives a count of 1
     * and true; positions 0 and 9 set give 2 and false. The string needs at least 15 characters,
     * or charAt throws StringIndexOutOfBoundsException.
     */
    boolean isROSpeed(byte[] portCbp)
    {
    	int count = 0;
    	
    	DUtil util = new DUtil(2);
    	String bitVal = util.OctetVal2bitString(portCbp, "");
    	if(bitVal.charAt(0) == '1') count++;
    	if(bitVal.charAt(2) == '1') count++;
    	if(bitVal.charAt(5) == '1') count++;
    	if(bitVal.charAt(9) == '1') count++;
    	if(bitVal.charAt(14) == '1') count++;
    	
    	if(count < 2) return true;
    	else return false; 
    }
    
    /**
     * True from version 6.1 on: 6.0 gives false, 6.1 and 7.0 give true.
     */
    public boolean isOrlando() {
        int hiVer = sw_ver.hiVer;
        int loVer = sw_ver.loVer;
        if (hiVer > 6) return true;
        else if (hiVer == 6 && loVer >= 1)
            return true;
        else
            return false;
    }
    /**
     * Same test with 6.2 as the threshold, so 6.1 counts for isOrlando but not here.
     */
    public boolean isKeyWest() {
        int hiVer = sw_ver.hiVer;
        int loVer = sw_ver.loVer;

        if (hiVer > 6) return true;
        else if (hiVer == 6 && loVer >= 2)
            return true;
        else
            return false;
    }

    /**
     * True from 7.2 on; in m$construct this splits Ethernet tunnel handling between two
     * properties.
     */
    public boolean isPensacola() {
	int hiVer = sw_ver.hiVer;
        int loVer = sw_ver.loVer;

	if (hiVer > 7) return true;
        else if (hiVer == 7 && loVer >= 2)
            return true;
        else
            return false;
    }

    /**
     * Builds read and write communities by appending "@" and the VLAN number, so "x" with VLAN 10
     * becomes "x@10". On any exception it prints the error and returns null instead of throwing.
     */
    public DeviceContext getNewSession(DeviceContext dc, int vlan_no) {

	String rd = dc.rdCommunity();
	String wr = dc.wrCommunity();
	Integer ivlan = new Integer(vlan_no);
	String newrd = rd + "@" + ivlan.toString();   
	String newwr = wr + "@" + ivlan.toString();   
	try {
            DeviceContext newDc = dc.newSession();
	    newDc.setRdCommunity(newrd);
	    newDc.setWrCommunity(newwr);
	    newDc.setTimeout(5);     	
	System.err.println("new comm_string ---> " + newDc);
        return newDc;
	} catch (Exception ex) {
	System.err.println("Can not create new session.. " + ex);
	}
	return null;

    }


    /**
     * Returns true only when the get through the VLAN session reports error status 0 and its value
     * reads as an OID; a non-zero status, an oidVal failure or an SnmpException all give false.
     */
    boolean IsBridgeCapableConfig() {
        // Create a new session with the VLAN as context so the
        // request is sent to the right domain

        DeviceContext dc = getNewSession(dc(), vlanNo);
        System.err.println("new dc = " + dc);

        // A bridge capable port has an entry in dot1dBasePortCircuit
        // for its bridge port index; issue a get on that index.

        String mibString = "dot1dBasePortCircuit."+ BridgeIdx;

        try {
        // Done in the right domain
        SnmpResult result = Snmp.snmpGet(dc, mibString);

        int status = result.errStatus();
        System.err.println("Status = " + status);
        if (status != 0) {
            return false;
        }
        try {
            result.oidVal();
        } catch (Exception ex) {
            System.err.println("Error getting dot1dBasePortCircuit." + BridgeIdx);
        return false;
        }
        } catch (SnmpException ex) {
        System.err.println("Get dot1dBasePortCircuit fail! " + ex.getMessage());
        return false;
        }
        return true;

    }

    /**
     * Does a get-next on vtpVlanName and takes the second-to-last element of the returned index as
     * the domain id. For example, an index ending in 1.5 gives "1". An index shorter than two
     * elements throws ArrayIndexOutOfBoundsException.
     */
    String getDomainId() throws DevApiException {

    	try {
        	// do a get next
		SnmpResult result = snmpGetNext("vtpVlanName");
        	int[] VlanIdx = result.intIndex();
		int tempsize = VlanIdx.length;
        	String retVal = String.valueOf(VlanIdx[tempsize -2]);
                return (retVal);
	 }catch (SnmpException snmpEx) {
           	String msg = "Get of vtpVlanName fail! " + snmpEx.getMessage();
               	DevApiException ex = new DevApiException(msg);
               	// An SnmpException is rewrapped as DevApiException with presentation 2, which
               	// reaches the caller of _$acceptCArgs.
               	ex.setPresentation((byte) 2);
               	throw ex;
            }


      }


    /**
     * True only when managementDomainLocalMode for did reads 3. A non-zero error status leaves
     * mode at 0, and an SnmpException returns false, so both count as false.
     */
    public boolean VTPistrans() {

	String mibstring = "managementDomainLocalMode."+did;
	int mode=0;
        try {
                SnmpResult result = snmpGet(mibstring);
                int status = result.errStatus();
                if (status == 0) {
                        mode = result.intVal();
                }
        } catch (SnmpException ex) {
		return false;
        }
	if( mode == 3) return true;
        else return false;
    }

    boolean IsItAHydraCRV() {
    String mibstring = "moduleSubType."+slotNo;
    int modulesubtype;

        try {
                SnmpResult result = snmpGet(mibstring);
                // The status is not checked here; only whether intVal throws decides the result.
                result.errStatus();
                try {
                        modulesubtype= result.intVal();
                } catch (Exception ex) {
		return false;
                }
        } catch (SnmpException ex) {
	return false;
        }
        // Needs a module type of 236 or 258 together with subtype 104; any other combination
        // returns false.
        if( (modType != 236 && modType != 258) || modulesubtype != 104)
		return false;
	return true;
    }

    /**
     * Only module types 209 and 210 count; isATMPort gives the same answer for every port on such
     * a module.
     */
    public boolean isATMCard() {
	if (modType != 209 && modType != 210) {
	    return false;
	}
	else
	    return true;
    }

    public boolean isATMPort()      { return isATMCard(); }

    /**
     * Compares the raw port speed value with 1000000000, so a value of exactly 1000000000 counts.
     */
    public boolean isGBICPort()      { 
	if (portSpeed >= 1000000000){
	    return true;
	}
	else
	    return false;
    }
    /**
     * True for the 13 listed port type values, and false for all other values.
     */
    public boolean isEthernetPort()      { 
	if (pType != 8 && pType != 9 && pType != 11 && pType != 12 && pType != 13 &&
	    pType != 17 && pType != 18 && pType != 27 && pType != 28 && pType != 29 &&
	    pType != 32 && pType != 33 && pType != 35){
	    return false;
	}
	else
	    return true;
    }
    public boolean isVoicePort()      { return isVoiceCard(); }

    /**
     * Module types 229, 230 and 231; isVoicePort applies it to every port of the module.
     */
    public boolean isVoiceCard() {
	if (modType != 229 && modType != 230 &&
		modType != 231) {
	    return false;
	}
	else
	    return true;
    }

    /**
     * Module types 252 and 285.
     */
    public boolean isArtemis() {
	if (modType != 285 && modType != 252) {
	    return false;
	}
	else
	    return true;

    } 

    /**
     * The admin speed get runs before the module checks, so even voice, GBIC and Artemis ports
     * cost a request. A failed get or unreadable value returns false.
     */
    boolean isPortDuplexEditable() {
	int ps=0;
    	String mibstring = "portAdminSpeed."+slotNo+"."+portNo;
        try {
                SnmpResult result = snmpGet(mibstring);
		try {
                       	ps = result.intVal();
                } catch (Exception ex) {
                        return false;
                }
        } catch (SnmpException ex) {
                return false;
        }
    	if(isVoicePort() || isGBICPort() || isArtemis()) return false;
    	// An admin speed value of 1 also locks duplex.
    	if(ps == 1) return false;
        return true;
    }


    /**
     * Returns true only when the get for this ifIndex has error status 0 and an integer value.
     */
    boolean isPrivateVlanCapabale(int idx) {
	String mibString = "cpvlanPrivatePortSecondaryVlan."+idx;
	try {
	    SnmpResult result = snmpGet(mibString);
	
	    int status = result.errStatus();
	    System.err.println("Status = " + status);
	    if (status != 0) {
		return false;
	    }
	    try {
		result.intVal();
	    } catch (Exception ex) {
		System.err.println("Error getting cpvlanPrivatePortSecondaryVlan." + idx);
		return false;
	    }

	} catch (SnmpException ex) {
	    System.err.println("Get cpvlanPrivatePortSecondaryVlan fail! " + ex.getMessage());
	    return false;
	}

	return true;
    }


/**
 * Reads the auxiliary VLAN capability octets for the port; a failed get or unreadable value
 * returns false.
 */
boolean    isAuxVlanCapabable(){
	byte[] Attr;
        String mibstring = "portCpbAuxiliaryVlan."+slotNo+"."+portNo;
        try {
                SnmpResult result = snmpGet(mibstring);
                try {
        		Attr = result.octetVal();
                } catch (Exception ex) {
        		return false;
                }
        } catch (SnmpException ex) {
        	return false;
        }

	String value = "none";
	String[] StaticArr = new String[]{
		"vlanNo",
                "untagged",
		"dot1p",
                "none",
	};
	DUtil util = new DUtil(1);

	String bitVal=  util.OctetVal2bitString(Attr, value);
	int first_flag = 0;
	// Builds a ";"-joined list from the first four bits, for example "0101" gives
	// "untagged;none;". The result is false only when all four bits are 0, because even bit 3
	// alone gives "none;", which does not equal "none".
	for(int i = 0; i < 4; i++)
		{
		if(bitVal.charAt(i) == '1')
                   {
			if(first_flag++ == 0) {
			value = StaticArr[i] + ";";
                   }
                   else
                   value += StaticArr[i] + ";";
                   }
		}
	if(value.compareTo("none") == 0){
		return false;
	}
	return true;
}



  /**
   * Tests bit 0x40 of the first capability octet; an empty array throws
   * ArrayIndexOutOfBoundsException.
   */
  public boolean isDynamicVlanCapable() {
    if ((dynamicVlanCap[0] & 0x40) > 0)
    return true;
    else
    return false;
   }


}
