/*
 * Exposes one read-only string whose text comes from the index of a walked row, not from its cell.
 * _$acceptCArgs binds $so0 to a walk of the table identifier and sets the label. m$read(int) then
 * decodes the chosen row's integer index into value. Property_cIpLocalPoolGroupFreeAddrsProp binds
 * the same identifier per instance.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cIpLocalPoolGroupNameInfoProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_cIpLocalPoolGroupNameInfoProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;;
        _isReadonly = true;
    }

    public Property_cIpLocalPoolGroupNameInfoProp _$acceptCArgs() throws Exception {
    	$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.2.2.1.1"));
        _label = "cIpLocalPoolGroupName";
        if (_alias == null) _alias = "Pool Group";
        if (_label == null) _label = "cIpLocalPoolGroupNameInfoProp";
        if (_alias == null) _alias = _label;
		return this;
    }

    protected void m$read(int cInstanceIndex) throws Exception {
		 // the row index holds the name as a length followed by its character codes
		 int[] ind = $so0.row(cInstanceIndex).intIndex();
        // value is built from the codes when the length is not zero, and is empty otherwise.
        if (ind[0] != 0){
            // The buffer is sized to the length, so appending the codes does not regrow it.
            StringBuffer buf = new StringBuffer(ind[0]);
            // Each code from position 1 up to the length is cast to a char and appended; for
            // example, an index of {2, 65, 66} gives "AB". Codes past the length are ignored.
            for(int i = 1; i < ind[0] + 1; buf = buf.append((char)ind[i++]));
            value = buf.toString();
        } else {
            value = "";
        }

    }
}
