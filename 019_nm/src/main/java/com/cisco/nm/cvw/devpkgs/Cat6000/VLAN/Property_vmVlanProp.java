/*
 * Per-row VLAN ID property backed by two walked columns of the same table. m$read(i) takes the
 * first index component of row i from $so0 and fetches vmVlan for it with a separate SNMP get.
 * m$write(i) range-checks value, then sets row i of $so1. Both walks come from _$acceptCArgs, so
 * it must run before either call.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_vmVlanProp extends IntegerPropertyDD
    implements GeneratedIf {

    private static final boolean isADP = false;

    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    public Property_vmVlanProp(
        ElementDD parent,
        ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    public Property_vmVlanProp _$acceptCArgs()
	throws Exception {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.68.1.2.2.1.1"));
        $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.68.1.2.2.1.2"));

        _label  	= "vmVlan";
        if(_alias == null) _alias = "VLAN ID";
        if (_label == null) _label = "vmVlanProp";
        if (_alias == null) _alias = _label;
        return this;
    }

    protected void m$read(int i) throws Exception {
	int index = $so0.row(i).intIndex()[0];
	// For a row with index 12, this requests "vmVlan.12" instead of reading $so1, which is used
	// only for writing.
	value = Snmp.snmpGet(dc(), "vmVlan" + "." + index).intVal();
    }

    protected void m$write(int i) throws Exception {
	// Accepts 1 through 4095; anything outside that range is rejected before any write.
	if(value<1 || value>4095)
		throw new DevApiException("VLAN ID Should be between 1 and 4095");
        // Writes address row position i rather than the index used in m$read. This relies on
        // $so1's walk returning rows in the same order as $so0's.
        $so1.row(i).set(value);
    }
}
