/*
 * Lists VLAN numbers as read-only strings, one per row of a walked table column. _$acceptCArgs
 * takes no instance and creates a walking shadow object; m$read(i) then reads row i's identifier.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_VlanNumber extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_VlanNumber(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_VlanNumber _$acceptCArgs() throws Exception {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.46.1.3.1.1.4"));
        if (_label == null)
            _label = "VlanNumber";
        if (_alias == null)
            _alias = _label;
        return this;
    }

    /**
     * Reads only the row's OID, not its value, so a row whose OID ends in 100 yields the string
     * 100.
     */
    protected void m$read(int i) throws Exception {
        // the VLAN number is the last sub-identifier of the row's OID
        value = Integer.toString($so0.row(i).oid().getLastSubId());
    }
}
