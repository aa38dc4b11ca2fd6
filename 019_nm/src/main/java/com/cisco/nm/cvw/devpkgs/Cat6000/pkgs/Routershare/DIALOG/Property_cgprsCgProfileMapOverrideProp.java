/*
 * Shows a two-state integer column as a true/false choice, one row at a time. _$acceptCArgs binds
 * the read and write shadow objects to the same column and sets label and alias, so it must run
 * before m$read or m$write. Reading subtracts one from the device code to get the choice position,
 * and writing adds it back.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgProfileMapOverrideProp
		extends ChoicePropertyDD
		implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public int[] _values;

	public Property_cgprsCgProfileMapOverrideProp(ElementDD paramElementDD, ElmtConstrArg paramElmtConstrArg) {
		super(paramElementDD, paramElmtConstrArg);
		this._descriptor = Descriptor._Object;
		// Labels and codes are parallel arrays: position 0 pairs "true" with code 1, and position
		// 1 pairs "false" with code 2.
		this._labels = new String[] { "true", "false" };
		this._values = new int[] { 1, 2 };
	}
	public Property_cgprsCgProfileMapOverrideProp _$acceptCArgs()
			throws Exception {
		this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.31.1.3"));

		this.$so1 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.31.1.3"));

		this._label = "cgprsCgProfileMapOverride";
		if (this._alias == null) {
			this._alias = "Override SGSN Values";
		}

		if (this._label == null) {
			this._label = "cgprsCgProfileMapOverrideProp";
		}
		if (this._alias == null) {
			this._alias = this._label;
		}

		return this;
	}

	protected void m$read(int paramInt)
			throws Exception {
		Integer localInteger = this.$so0.row(paramInt).intVal();
		// Device code 1 becomes position 0 ("true"), and code 2 becomes position 1 ("false").
		this.value = (localInteger.intValue() - 1);
	}

	protected void m$write(int paramInt)
			throws Exception {
		// This is the inverse of m$read, so position 1 is written as code 2.
		this.$so1.row(paramInt).set(this.value + 1);
	}
}
