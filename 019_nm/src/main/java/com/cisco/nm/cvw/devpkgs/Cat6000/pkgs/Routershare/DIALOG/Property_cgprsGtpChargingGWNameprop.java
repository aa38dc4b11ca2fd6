/*
 * Shows one table column as a read-only string for each row; _$acceptCArgs binds the shadow object
 * to the column and sets label and alias, and must run before m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpChargingGWNameprop
		extends StringPropertyDD
		implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public Property_cgprsGtpChargingGWNameprop(ElementDD paramElementDD, ElmtConstrArg paramElmtConstrArg) {
		super(paramElementDD, paramElmtConstrArg);
		this._descriptor = Descriptor._Object;

		// There is no write method, so value is only ever filled by m$read.
		this._isReadonly = true;
	}
	public Property_cgprsGtpChargingGWNameprop _$acceptCArgs()
			throws Exception {
		this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.48.1.1.2.2.1.2"));

		this._label = "cgprsChargingGWName";
		// A preset alias is kept; "Name" applies only when none was set.
		if (this._alias == null) {
			this._alias = "Name";
		}

		if (this._label == null) {
			this._label = "cgprsGtpChargingGWNameprop";
		}
		if (this._alias == null) {
			this._alias = this._label;
		}

		return this;
	}

	protected void m$read(int paramInt)
			throws Exception {
		// The row argument selects the table row, and the column's string form is stored as-is.
		String str = this.$so0.row(paramInt).stringVal();
		this.value = str;
	}
}
