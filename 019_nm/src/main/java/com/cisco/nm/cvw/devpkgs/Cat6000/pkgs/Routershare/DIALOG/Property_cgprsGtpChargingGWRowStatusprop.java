/*
 * Decodes an integer table column into a read-only row-status word for each row, after
 * _$acceptCArgs has bound the column and set label and alias.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpChargingGWRowStatusprop
		extends StringPropertyDD
		implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public Property_cgprsGtpChargingGWRowStatusprop(ElementDD paramElementDD, ElmtConstrArg paramElmtConstrArg) {
		super(paramElementDD, paramElmtConstrArg);
		this._descriptor = Descriptor._Object;

		// There is no write method, so the status can only be viewed.
		this._isReadonly = true;
	}
	public Property_cgprsGtpChargingGWRowStatusprop _$acceptCArgs()
			throws Exception {
		this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.48.1.1.2.2.1.6"));

		this._label = "cgprsGtpChargingGWRowStatus";
		// A preset alias is kept, and "Row Status" is used only when none was given.
		if (this._alias == null) {
			this._alias = "Row Status";
		}

		if (this._label == null) {
			this._label = "cgprsGtpChargingGWRowStatusprop";
		}
		if (this._alias == null) {
			this._alias = this._label;
		}

		return this;
	}

	protected void m$read(int paramInt)
			throws Exception {
		Integer localInteger = this.$so0.row(paramInt).intVal();
		// Codes 1, 2 and 3 map to "active", "notInService" and "notReady". The checks are separate
		// ifs, so for any other code value keeps whatever it held before this call.
		if (localInteger.intValue() == 1)
			this.value = "active";
		if (localInteger.intValue() == 2)
			this.value = "notInService";
		if (localInteger.intValue() == 3)
			this.value = "notReady";
	}
}
