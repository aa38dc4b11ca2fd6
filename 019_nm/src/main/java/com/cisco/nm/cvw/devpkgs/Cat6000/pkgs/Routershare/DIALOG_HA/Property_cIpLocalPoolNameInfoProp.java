/*
 * Exposes one read-only string built from the index of a walked row. _$acceptCArgs must run first
 * to bind $so0 to a walk and set the label "cIpLocalPoolName" and the alias "Pool Name".
 * m$read(int) then decodes the chosen row's integer index. This class shares its label and alias
 * with Property_cIpLocalPoolNameInfo1Prop but walks a different identifier.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cIpLocalPoolNameInfoProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_cIpLocalPoolNameInfoProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;;
        _isReadonly = true;
    }

    public Property_cIpLocalPoolNameInfoProp _$acceptCArgs() throws Exception {
    	$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.3.1.1.3"));
        _label = "cIpLocalPoolName";
        if (_alias == null) _alias = "Pool Name";
        if (_label == null) _label = "cIpLocalPoolNameInfoProp";
        if (_alias == null) _alias = _label;
		return this;
    }

    protected void m$read(int cInstanceIndex) throws Exception {
			 // the row index holds the name as a length followed by its character codes
			 int[] ind = $so0.row(cInstanceIndex).intIndex();
        StringBuffer buf = new StringBuffer(ind[0]);
        // The loop stops at the length given in the first element, so any further codes in the
        // index are not part of the name.
        for(int i = 1; i < ind[0] + 1; buf = buf.append((char)ind[i++]));
           value = buf.toString();
    }
}
