/*
 * Reads one voltage sensor value in millivolts from a single instance of a fixed table column,
 * chosen by the inst12_3 field of the Env object passed in. _$acceptCArgs binds the shadow object
 * and sets label, bounds and thresholds, so it must come first. m$read then stores the raw integer
 * as value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.Env;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_Env12_3VoltageValueprop extends IntegerPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	public Env EnvInfo;
	public int instV;

	public Property_Env12_3VoltageValueprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_units = "millivolts";
		_isReadonly = true;
	}

	public Property_Env12_3VoltageValueprop _$acceptCArgs(Env EnvInfo) throws Exception {
		this.EnvInfo = EnvInfo;

		// Taken once at setup, so later edits to the Env object leave this property on the same
		// instance.
		instV = EnvInfo.inst12_3;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.13.1.2.1.3").inst(instV));

// user-defined-begin-2  ItemShortDesc  3
// user-defined-end-2  ItemShortDesc  3

		_label = "+12.3 V";
		// A preset alias is preserved, and only a null alias takes the label text.
		if (_alias == null)
			_alias = "+12.3 V";
		_min = 11500;
		_max = 13500;
		// Alert is set to the upper bound, 13500, and warning to alert, so both thresholds match
		// the maximum.
		_alert = _max;
		_warning = _alert;
		_hasClassifier = true;

		if (_label == null)
			_label = "Env12_3VoltageValueprop";
		if (_alias == null)
			_alias = _label;

// user-defined-begin-4  User Init1  4
// user-defined-end-4  User Init1  4

		return this;
	}

// user-defined-begin-FZ  User Code  FZ
// user-defined-end-FZ  User Code  FZ

	protected void m$read() throws Exception {
// user-defined-begin-hC     m$read     hC
/** user code begin **/
		
/** user code end **/
// user-defined-end-hC     m$read     hC
		value = $so0.scalar().intVal();
	}

}
