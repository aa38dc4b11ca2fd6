/*
 * Read-only per-row property giving the interface name for each row of a walked table.
 * _$acceptCArgs walks one table column into $so0. m$read(i) takes the first component of row i's
 * index and issues a separate SNMP get of ifName for it, so each row costs one extra request.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_vmVlanIfNameProp extends StringPropertyDD
    implements GeneratedIf {

    private static final boolean isADP = false;

    public transient ShadowObject $so0;

    public Property_vmVlanIfNameProp(
        ElementDD parent,
        ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
	_isReadonly = true;
    }

    public Property_vmVlanIfNameProp _$acceptCArgs()
	throws Exception {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.68.1.2.2.1.1"));

        _label    = "ifName";
        if (_alias == null) _alias = "Interface Name";
        if (_label == null) _label = "vmVlanIfNameProp";
        if (_alias == null) _alias = _label;
        return this;
    }

    protected void m$read(int i) throws Exception {
	// Only the first index component is used; for a row indexed 5, the get below asks for
	// "ifName.5".
	int index = $so0.row(i).intIndex()[0];
	value = Snmp.snmpGet(dc(), "ifName" + "." + index).stringVal();
    }
}
