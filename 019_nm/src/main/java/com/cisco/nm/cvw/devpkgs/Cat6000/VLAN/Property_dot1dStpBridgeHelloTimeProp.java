/*
 * Shows one instance's spanning-tree bridge hello time as whole seconds and writes edits back over
 * SNMP. _$acceptCArgs must run first, because it records the instance and creates both shadow
 * objects; calling m$read or m$write before it fails on a null field. Reading divides the device
 * value by 100. Writing multiplies by 100 and sends a set only when the edited value differs from
 * the device's current value. Any SNMP failure becomes a DevApiException.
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

public class Property_dot1dStpBridgeHelloTimeProp extends IntegerPropertyDD
    implements GeneratedIf {

    private static final boolean isADP = false;

    /**
     * Instance suffix used both for the shadow-object OID and for the MIB variable name built in
     * m$write.
     */
    public int inst;

    /**
     * Transient, so these are null after deserialization until _$acceptCArgs runs again; $so0
     * feeds m$read and $so1 supplies the current value compared in m$write.
     */
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    public Property_dot1dStpBridgeHelloTimeProp(
        ElementDD parent,
        ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    public Property_dot1dStpBridgeHelloTimeProp _$acceptCArgs(int instance)
	throws Exception {
        inst = instance;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.17.2.13").inst(inst));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.17.2.13").inst(inst));

        _label  	= "dot1dStpBridgeHelloTime(secs)";
        if (_alias == null) _alias = "Bridge Hello Time(secs)";
        if (_label == null) _label = "dot1dStpBridgeHelloTimeProp";
	if (_alias == null) _alias = _label;
        return this;
    }

    protected void m$read() throws Exception {
        // Integer division drops the remainder, so a device value of 250 shows as 2.
        value = $so0.scalar().intVal()/100;
    }

    protected void m$write() throws Exception {
	// The comparison is in whole seconds, so a device value of 250 and an entered 2 count as
	// equal, and no set is sent.
	int oldHelTime = $so1.scalar().intVal()/100;
	if(oldHelTime != value){
		String mibvar = "dot1dStpBridgeHelloTime." + inst;
        	// Converts back to device units, so 2 becomes 200.
        	Integer mibval = new Integer(value*100);
		SnmpResult result;
		try{
        		result = snmpSet(mibvar, mibval);
		}
		catch(SnmpException snmpEx){
			DevApiException ex = new DevApiException("Can not set Bridge Hello Time per vlan. Please check device is not in MISTP mode (or) value "+
			"entered is in the allowed range. ");
			throw ex;
		}
        	// A set can return without throwing and still report an error status, so any nonzero
        	// status is rejected the same way.
        	if (result.errStatus() != 0) {
            		throw new DevApiException("Can not set Bridge Hello Time per vlan. Please check device is not in MISTP mode (or) value "+
                                        "entered is in the allowed range.");
        	}
	}
    }
}
