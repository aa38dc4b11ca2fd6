/*
 * Exposes one read-only string decoded from the index of a walked row. _$acceptCArgs binds $so0 to
 * a walk of the same identifier that Property_cIpLocalPoolAllocUserProp uses. For a given row,
 * that class yields the cell text and this one yields the text held in the row index, built by
 * m$read(int).
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cIpLocalPoolNameInfo1Prop extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_cIpLocalPoolNameInfo1Prop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;;
        _isReadonly = true;
    }

    public Property_cIpLocalPoolNameInfo1Prop _$acceptCArgs() throws Exception {
    	$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.3.2.1.4"));
        _label = "cIpLocalPoolName";
        if (_alias == null) _alias = "Pool Name";
        if (_label == null) _label = "cIpLocalPoolNameInfo1Prop";
        if (_alias == null) _alias = _label;
		return this;
    }

    protected void m$read(int cInstanceIndex) throws Exception {
			 // the row index holds the name as a length followed by its character codes
			 int[] ind = $so0.row(cInstanceIndex).intIndex();
        // A zero length makes the buffer empty and the loop run no times, so value becomes the
        // empty string without a separate branch. For example, {0} gives "" and {1, 65} gives "A".
        StringBuffer buf = new StringBuffer(ind[0]);
        for(int i = 1; i < ind[0] + 1; buf = buf.append((char)ind[i++]));
           value = buf.toString();
    }
}
