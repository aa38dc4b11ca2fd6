/*
 * Builds a read-only dotted string from a walked table. _$acceptCArgs walks one path, and
 * m$read(row) takes the integer index of the given row and joins its first four parts with dots.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpGSNidprop extends StringPropertyDD implements GeneratedIf {
	private final static boolean isADP = false;
	public transient ShadowObject $so0;

	public Property_cgprsGtpGSNidprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cgprsGtpGSNidprop _$acceptCArgs() throws Exception {
		this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.48.1.2.1.12.1.2"));
		
		_label = "cgprsGtpGSNid";
		if (_alias == null)	_alias = "GSN Node IpAddress";
		if (_label == null)	_label = "cgprsGtpGSNidprop";
		if (_alias == null)	_alias = _label;
		return this;
	}

	protected void m$read(int row) throws Exception {
		// The row's index must have at least four parts; fewer raises an
		// ArrayIndexOutOfBoundsException, and parts beyond the fourth are ignored.
		int[] nodeInfo = $so0.row(row).intIndex();
		value = nodeInfo[0]+"."+nodeInfo[1]+"."+nodeInfo[2]+"."+nodeInfo[3];
	}
}
