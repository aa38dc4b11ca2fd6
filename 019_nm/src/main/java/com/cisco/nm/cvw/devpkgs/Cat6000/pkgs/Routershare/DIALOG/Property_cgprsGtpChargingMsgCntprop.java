/*
 * Shows one scalar counter as a read-only long value with a unit suffix. _$acceptCArgs binds the
 * shadow object and sets label and alias, and must run before m$read. m$read takes no row argument
 * and copies the current reading into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpChargingMsgCntprop
		extends LongPropertyDD
		implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public Property_cgprsGtpChargingMsgCntprop(ElementDD paramElementDD, ElmtConstrArg paramElmtConstrArg) {
		super(paramElementDD, paramElmtConstrArg);
		this._descriptor = Descriptor._Object;
		this._units = " Nos";
		// There is no write method, so the counter can only be displayed.
		this._isReadonly = true;
	}
	public Property_cgprsGtpChargingMsgCntprop _$acceptCArgs()
			throws Exception {
		// Unlike the table-column properties, the path is fetched with get rather than walked, and
		// it is read through scalar() instead of a row.
		this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.2.2.0"));

		this._label = "cgprsGtpChargingMsgCnt";
		if (this._alias == null) {
			this._alias = "Charging Messages";
		}

		if (this._label == null) {
			this._label = "cgprsGtpChargingMsgCntprop";
		}
		if (this._alias == null) {
			this._alias = this._label;
		}

		return this;
	}

	protected void m$read()
			throws Exception {
		Long localLong = this.$so0.scalar().longVal();
		// The boxed Long is unboxed into the primitive value field.
		this.value = localLong.longValue();
	}
}
