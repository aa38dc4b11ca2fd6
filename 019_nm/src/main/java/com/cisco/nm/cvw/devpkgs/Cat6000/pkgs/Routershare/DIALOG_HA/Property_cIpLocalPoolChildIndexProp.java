/*
 * Gives the dialog framework one read-only string column, taken as text straight from each row.
 * The binding in _$acceptCArgs has to come before any m$read call, since $so0 is null until then.
 * Property_cIpLocalPoolGroupNameProp walks the same identifier but builds its value from the row
 * index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cIpLocalPoolChildIndexProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_cIpLocalPoolChildIndexProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;;
        _isReadonly = true;
    }

    public Property_cIpLocalPoolChildIndexProp _$acceptCArgs() throws Exception {
    	$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.2.1.1.2"));
        _label = "cIpLocalPoolChildIndex";
        if (_alias == null) _alias = "Pool Child Index";
        if (_label == null) _label = "cIpLocalPoolChildIndexProp";
        if (_alias == null) _alias = _label;
		return this;
    }

    protected void m$read(int cInstanceIndex) throws Exception {
			// The row is picked by its position in the walk result, and the cell is taken as a
			// string with no conversion.
			value = $so0.row(cInstanceIndex).stringVal();
    }
}
