/*
 * Builds a dotted address string for each row of the same table walk used for the address type.
 * m$read(i) takes row i's instance index as integers and joins four of its components with dots.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGtpGSNAddressprop extends StringPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;

	public transient ShadowObject       $so0;


	public Property_cGtpGSNAddressprop( ElementDD parent,
		ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);

		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cGtpGSNAddressprop _$acceptCArgs()
		throws Exception {

		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.188.1.2.6.1.2"));

		_label = "cGtpGSNAddress";
		if( _alias == null)
		_alias = "GSN Address";
		if( _label == null)
		_label = "cGtpGSNAddressprop";
		if( _alias == null)
			_alias = _label;
		return this;
	}

	protected void m$read(int i) throws Exception {
		int tmp[] = $so0.row(i).intIndex();

		value=tmp[2]+"."+tmp[3]+"."+tmp[4]+"."+tmp[5];
	}


}
