/*
 * Shows a per-row enumerated column as text in a read-only string property. _$acceptCArgs sets up
 * a walk over the column and the names. m$read(row) reads that row's integer and picks one of
 * three labels.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionMoMtIndprop extends StringPropertyDD
		implements GeneratedIf {

	private final static boolean isADP = false;

	public transient ShadowObject $so0;

	public Property_cCdmaSessionMoMtIndprop(ElementDD el,
			ElmtConstrArg constrArgs) {
		super(el, constrArgs);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cCdmaSessionMoMtIndprop _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg
				.walk(".1.3.6.1.4.1.9.9.157.1.3.1.1.10"));
		_label = "cCdmaSessionMoMtInd";
		if (_alias == null)
			_alias = "MoMt Indicator";
		if (_label == null)
			_label = "cCdmaSessionMoMtIndprop";
		if (_alias == null)
			_alias = _label;
		return this;
	};

	/**
	 * row is handed unchanged to $so0.row.
	 */
	protected void m$read(int row) throws Exception {

		int tmp = $so0.row(row).intVal();
		// Example: 2 becomes "Mobile Originated". Any value other than 1, 2 or 3 leaves value
		// unchanged from its previous contents.
		if (tmp == 1)
			value = "Other";
		else if (tmp == 2)
			value = "Mobile Originated";
		else if (tmp == 3)
			value = "Mobile Terminated";

	}

}
