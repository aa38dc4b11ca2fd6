/*
 * Shows each row's address as read-only dotted text built from the row index instead of a column
 * value; _$acceptCArgs binds the shadow object and sets label and alias, and must run before
 * m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpChargingGWidprop
		extends StringPropertyDD
		implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public Property_cgprsGtpChargingGWidprop(ElementDD paramElementDD, ElmtConstrArg paramElmtConstrArg) {
		super(paramElementDD, paramElmtConstrArg);
		this._descriptor = Descriptor._Object;

		// There is no write method, so the address cannot be edited here.
		this._isReadonly = true;
	}
	public Property_cgprsGtpChargingGWidprop _$acceptCArgs()
			throws Exception {
		this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.48.1.1.2.2.1.2"));

		this._label = "cgprsGtpChargingGWid";
		if (this._alias == null) {
			this._alias = "IP Address";
		}

		if (this._label == null) {
			this._label = "cgprsGtpChargingGWidprop";
		}
		if (this._alias == null) {
			this._alias = this._label;
		}

		return this;
	}

	protected void m$read(int paramInt)
			throws Exception {
		// The index must have at least four parts; a shorter array throws
		// ArrayIndexOutOfBoundsException on the next line.
		int[] arrayOfInt = this.$so0.row(paramInt).intIndex();

		this.value = (new StringBuffer().append(arrayOfInt[0]).append(".").append(arrayOfInt[1]).append(".").append(arrayOfInt[2]).append(".").append(arrayOfInt[3]).toString());
	}
}
