/*
 * Shows a row's profile number as a read-only integer, taken from the row index rather than from a
 * column value; _$acceptCArgs binds the shadow object and sets label and alias, and must run
 * before m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgProfileNumProp
		extends IntegerPropertyDD
		implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public Property_cgprsCgProfileNumProp(ElementDD paramElementDD, ElmtConstrArg paramElmtConstrArg) {
		super(paramElementDD, paramElmtConstrArg);
		this._descriptor = Descriptor._Object;

		// Being read-only, the class defines no m$write, so value changes only through m$read.
		this._isReadonly = true;
	}
	public Property_cgprsCgProfileNumProp _$acceptCArgs()
			throws Exception {
		this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.30.1.3"));

		this._label = "cgprsCgProfileNum";
		if (this._alias == null) {
			this._alias = "Charging Profile Number";
		}

		if (this._label == null) {
			this._label = "cgprsCgProfileNumProp";
		}
		if (this._alias == null) {
			this._alias = this._label;
		}

		return this;
	}

	protected void m$read(int paramInt)
			throws Exception {
		// The number is the first index component, so an index of [7] yields 7; an empty index
		// array would throw here.
		int[] arrayOfInt = this.$so0.row(paramInt).intIndex();
		this.value = arrayOfInt[0];
	}
}
