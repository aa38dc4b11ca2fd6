/*
 * Exposes one read-only string taken from the index of a walked row. _$acceptCArgs binds $so0 to a
 * walk and sets the label and alias, and m$read(int) turns the chosen row's integer index into
 * text. Property_cIpLocalPoolChildIndexProp walks the same identifier but reads the cell text.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cIpLocalPoolGroupNameProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_cIpLocalPoolGroupNameProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;;
        _isReadonly = true;
    }

    public Property_cIpLocalPoolGroupNameProp _$acceptCArgs() throws Exception {
    	$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.2.1.1.2"));
        _label = "cIpLocalPoolGroupName";
        if (_alias == null) _alias = "Pool Group";
        if (_label == null) _label = "cIpLocalPoolGroupNameProp";
        if (_alias == null) _alias = _label;
		return this;
    }

    protected void m$read(int cInstanceIndex) throws Exception {
			 // the row index holds the name as a length followed by its character codes
			 int[] ind = $so0.row(cInstanceIndex).intIndex();
        // A zero length gives the empty string. Otherwise the first element must not exceed the
        // number of codes that follow it, or the loop reads past the end of the array.
        if (ind[0] != 0){
            StringBuffer buf = new StringBuffer(ind[0]);
            for(int i = 1; i < ind[0] + 1; buf = buf.append((char)ind[i++]));
            value = buf.toString();
        }else
           value = "";

    }
}
