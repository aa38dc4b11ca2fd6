/*
 * Turns an integer table column into the read-only text "true" or "false" for each row, after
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

public class Property_cgprsGtpChargingGWNotifEnableprop
		extends StringPropertyDD
		implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public Property_cgprsGtpChargingGWNotifEnableprop(ElementDD paramElementDD, ElmtConstrArg paramElmtConstrArg) {
		super(paramElementDD, paramElmtConstrArg);
		this._descriptor = Descriptor._Object;

		// There is no write method, so this property is display-only.
		this._isReadonly = true;
	}
	public Property_cgprsGtpChargingGWNotifEnableprop _$acceptCArgs()
			throws Exception {
		this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.48.1.1.2.2.1.5"));

		this._label = "cgprsGtpChargingGWNotifEnable";
		// The default alias applies only when no alias was set beforehand, while the label is
		// always overwritten.
		if (this._alias == null) {
			this._alias = "Charging Gateway UP-Down Trap Enable";
		}

		if (this._label == null) {
			this._label = "cgprsGtpChargingGWNotifEnableprop";
		}
		if (this._alias == null) {
			this._alias = this._label;
		}

		return this;
	}

	protected void m$read(int paramInt)
			throws Exception {
		Integer localInteger = this.$so0.row(paramInt).intVal();
		// Only code 1 reads as "true"; every other code, such as 2 or 0, reads as "false".
		if (localInteger.intValue() == 1)
			this.value = "true";
		else
			this.value = "false";
	}
}
