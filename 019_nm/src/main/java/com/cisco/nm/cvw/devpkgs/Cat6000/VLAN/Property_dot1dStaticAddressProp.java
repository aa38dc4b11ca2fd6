/*
 * Lists the MAC addresses of static bridge table entries as read-only octet values, one per row.
 * _$acceptCArgs creates a shadow object that walks the address column, and m$read(i) copies row
 * i's raw bytes into value with no formatting.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.OctetsPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dot1dStaticAddressProp extends OctetsPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_dot1dStaticAddressProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_dot1dStaticAddressProp _$acceptCArgs() throws Exception {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.17.5.1.1.1"));
        // The label is always replaced with the column name; the alias defaults to MAC Address
        // only when unset.
        _label = "dot1dStaticAddress";
        if (_alias == null)
            _alias = "MAC Address";
        if (_label == null)
            _label = "dot1dStaticAddressProp";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    protected void m$read(int i) throws Exception {
        value = $so0.row(i).octetVal();
    }
}
