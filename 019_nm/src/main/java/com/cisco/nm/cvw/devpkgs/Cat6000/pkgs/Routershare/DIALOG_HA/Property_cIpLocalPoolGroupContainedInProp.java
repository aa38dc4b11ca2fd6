/*
 * Exposes one read-only string column, read row by row as plain text after _$acceptCArgs has bound
 * $so0 to a walk of the table identifier. Property_cIpLocalPoolNameProp walks the same identifier
 * but decodes the row index. For a given row, this class yields the cell text and that one yields
 * the text held in the row index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cIpLocalPoolGroupContainedInProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_cIpLocalPoolGroupContainedInProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;;
        _isReadonly = true;
    }

    public Property_cIpLocalPoolGroupContainedInProp _$acceptCArgs() throws Exception {
    	$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.1.2.1.7"));
        _label = "cIpLocalPoolGroupContainedIn";
        if (_alias == null) _alias = "IP Local Pool Containment";
        if (_label == null) _label = "cIpLocalPoolGroupContainedInProp";
        if (_alias == null) _alias = _label;
		return this;
    }

    /**
     * cInstanceIndex selects a row by its position in the walk result and is passed to row() as it
     * is.
     */
    protected void m$read(int cInstanceIndex) throws Exception {
			value = $so0.row(cInstanceIndex).stringVal();
    }
}
