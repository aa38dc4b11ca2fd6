/*
 * Shows one instance's spanning-tree bridge max age as whole seconds and writes changes back over
 * SNMP. _$acceptCArgs stores the instance and creates two shadow objects on the same OID instance;
 * m$read and m$write depend on them, so it must be called first. Values are divided by 100 on read
 * and multiplied by 100 on write. A set is skipped when the rounded current value already equals
 * the edited one.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;

public class Property_dot1dStpBridgeMaxAgeProp extends IntegerPropertyDD
    implements GeneratedIf {

    private static final boolean isADP = false;

    public int inst;

    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    public Property_dot1dStpBridgeMaxAgeProp(
        ElementDD parent,
        ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    public Property_dot1dStpBridgeMaxAgeProp _$acceptCArgs(int instance)
	throws Exception {
        inst = instance;
        // $so0 and $so1 point at the same OID instance: one serves reads, the other the
        // before-write comparison.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.17.2.12").inst(inst));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.17.2.12").inst(inst));
        
        _label  	= "dot1dStpBridgeMaxAge(secs)";
        if (_alias == null) _alias = "Bridge Max Age(secs)";
        if (_label == null) _label = "dot1dStpBridgeMaxAgeProp";
	if (_alias == null) _alias = _label;
        return this;
    }

    protected void m$read() throws Exception {
        // Integer division truncates, so 2050 becomes 20.
        value = $so0.scalar().intVal()/100;
    }

    protected void m$write() throws Exception {
	 // With a device value of 2000 and an entered 20, the two are equal and nothing is written.
	 int oldMaxAge = $so1.scalar().intVal()/100;
	 if(oldMaxAge != value){
        	String mibvar = "dot1dStpBridgeMaxAge." + inst;
        	// An entered 20 is sent as 2000.
        	Integer mibval = new Integer(value*100);
       		SnmpResult result;
		try{
			result = snmpSet(mibvar, mibval);
		}
		catch(SnmpException snmpEx){
			// Thrown SNMP errors and nonzero error status below produce the same user-facing
			// message.
			DevApiException ex = new DevApiException("Can not set Bridge Max Age per vlan. Please check device is not in MISTP mode (or) value "+
			"entered is in the allowed range. ");
			throw ex;
		}
		if (result.errStatus() != 0) {
                    throw new DevApiException("Can not set Bridge Max Age per vlan. Please check device is not in MISTP mode(or) value "+
                                    "entered is in the allowed range.");
        	}
	}	 
    }
}
