/*
 * Shows a two-state integer column as a true/false choice, one row at a time. _$acceptCArgs binds
 * the read and write shadow objects to the same column and sets label and alias, so it must run
 * before either access method. m$read and m$write convert between the device's 1-based code and
 * the 0-based choice position.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgProfileMapTrustedProp
		extends ChoicePropertyDD
		implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public int[] _values;

	public Property_cgprsCgProfileMapTrustedProp(ElementDD paramElementDD, ElmtConstrArg paramElmtConstrArg) {
		super(paramElementDD, paramElmtConstrArg);
		this._descriptor = Descriptor._Object;
		// Position 0 is "true" with code 1, and position 1 is "false" with code 2; the two arrays
		// must stay the same length and order.
		this._labels = new String[] { "true", "false" };
		this._values = new int[] { 1, 2 };
	}
	public Property_cgprsCgProfileMapTrustedProp _$acceptCArgs()
			throws Exception {
		this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.31.1.4"));

		this.$so1 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.31.1.4"));

		this._label = "cgprsCgProfileMapTrusted";
		if (this._alias == null) {
			this._alias = "Trusted Profile";
		}

		if (this._label == null) {
			this._label = "cgprsCgProfileMapTrustedProp";
		}
		if (this._alias == null) {
			this._alias = this._label;
		}

		return this;
	}

	protected void m$read(int paramInt)
			throws Exception {
		Integer localInteger = this.$so0.row(paramInt).intVal();
		// Code 1 gives position 0 and code 2 gives position 1.
		this.value = (localInteger.intValue() - 1);
	}

	protected void m$write(int paramInt)
			throws Exception {
		// Position 0 is written back as code 1.
		this.$so1.row(paramInt).set(this.value + 1);
	}
}
