/*
 * For each row of a walked table, shows a dotted address built from the row's index rather than
 * from a column value. _$acceptCArgs sets up the walk and the labels, and m$read(row) forms the
 * string.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_PathAddressProp extends StringPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;

	public transient ShadowObject $so0;

    public Property_PathAddressProp(ElementDD parent, ElmtConstrArg ca) {
        super(parent, ca);
            _descriptor = Descriptor._Object;
            _isReadonly = true;
    }

    public Property_PathAddressProp _$acceptCArgs() throws Exception {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.1.26.1.2"));
        _label = "cGtpPathAddress";
        if (_alias == null)
            _alias = "Remote Address";
        if (_label == null)
            _label = "PathAddressProp";
        if (_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read(int row) throws Exception {
	int x[] = $so0.row(row).intIndex();
 	value = ""+x[2]+"."+x[3]+"."+x[4]+"."+x[5];
    }


}
