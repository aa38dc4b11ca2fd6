/*
 * Reads an integer table column for each row and shows it as the read-only text "primary" or
 * "backup", after _$acceptCArgs has bound the column and set label and alias.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpChargingGWTypeprop
		extends StringPropertyDD
		implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public Property_cgprsGtpChargingGWTypeprop(ElementDD paramElementDD, ElmtConstrArg paramElmtConstrArg) {
		super(paramElementDD, paramElmtConstrArg);
		this._descriptor = Descriptor._Object;

		// There is no write method, so the type is display-only.
		this._isReadonly = true;
	}
	public Property_cgprsGtpChargingGWTypeprop _$acceptCArgs()
			throws Exception {
		this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.48.1.1.2.2.1.3"));

		this._label = "cgprsGtpChargingGWType";
		// The default alias applies only if none was set before this call.
		if (this._alias == null) {
			this._alias = "Type";
		}

		if (this._label == null) {
			this._label = "cgprsGtpChargingGWTypeprop";
		}
		if (this._alias == null) {
			this._alias = this._label;
		}

		return this;
	}

	protected void m$read(int paramInt)
			throws Exception {
		Integer localInteger = this.$so0.row(paramInt).intVal();
		// Code 1 gives "primary"; any other code, such as 2, 0 or 3, gives "backup".
		if (localInteger.intValue() == 1)
			this.value = "primary";
		else
			this.value = "backup";
	}
}
