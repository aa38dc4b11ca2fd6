/*
 * Exposes one read-only string built from the index of a walked row. _$acceptCArgs sets the label
 * and defaults the alias, and it must run before m$read(int) reads anything through $so0. It walks
 * the same identifier as Property_cIpLocalPoolGroupContainedInProp, which reads the cell text of
 * those rows.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cIpLocalPoolNameProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_cIpLocalPoolNameProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;;
        _isReadonly = true;
    }

    public Property_cIpLocalPoolNameProp _$acceptCArgs() throws Exception {
    	$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.1.2.1.7"));
        _label = "cIpLocalPoolName";
        if (_alias == null) _alias = "IP Local Pool ";
        if (_label == null) _label = "cIpLocalPoolNameProp";
        if (_alias == null) _alias = _label;
		return this;
    }

    protected void m$read(int cInstanceIndex) throws Exception {
			// the row index holds the name as a length followed by its character codes
			int[] ind = $so0.row(cInstanceIndex).intIndex();
        // The first element gives both the buffer capacity and the count of codes read. A zero
        // gives the empty string, as with {0}, while {3, 97, 98, 99} gives "abc".
        StringBuffer buf = new StringBuffer(ind[0]);
        for(int i = 1; i < ind[0] + 1; buf = buf.append((char)ind[i++]));
           value = buf.toString();
    }
}
