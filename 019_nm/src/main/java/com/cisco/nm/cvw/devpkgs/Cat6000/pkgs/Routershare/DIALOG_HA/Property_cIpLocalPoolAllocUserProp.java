/*
 * Exposes one read-only string column to the dialog framework: _$acceptCArgs binds $so0 to a walk
 * of a table identifier and fixes the label, and m$read(int) then copies the text of the chosen
 * row into value. Property_cIpLocalPoolNameInfo1Prop walks the same identifier but reads the row
 * index instead.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cIpLocalPoolAllocUserProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_cIpLocalPoolAllocUserProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;;
        _isReadonly = true;
    }

    public Property_cIpLocalPoolAllocUserProp _$acceptCArgs() throws Exception {
    	$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.3.2.1.4"));
        _label = "cIpLocalPoolAllocUser";
        // The alias is only defaulted, so one already set before this call is kept.
        if (_alias == null) _alias = "Allocation Person";
        if (_label == null) _label = "cIpLocalPoolAllocUserProp";
        if (_alias == null) _alias = _label;
		return this;
    }

    protected void m$read(int cInstanceIndex) throws Exception {
			value = $so0.row(cInstanceIndex).stringVal();
    }
}
