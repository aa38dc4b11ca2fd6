package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.Env;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only +12 V reading in millivolts. The instance number is taken from the Env object passed
 * in.
 */
public class Property_Env12VoltageValueprop extends IntegerPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	public Env EnvInfo;
	public int instV;
	public int ii;

	public Property_Env12VoltageValueprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_units = "millivolts";
		_isReadonly = true;
	}

	public Property_Env12VoltageValueprop _$acceptCArgs(Env EnvInfo) throws Exception {
		this.EnvInfo = EnvInfo;

		instV = EnvInfo.inst12;
		// The instance number is fixed at setup. If EnvInfo.inst12 changes later, the reading does
		// not follow.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.13.1.2.1.3").inst(instV));

		// This reloads the same inst12 value, so instV stays unchanged.
		instV = EnvInfo.inst12;
		// findinst always returns 1 no matter what instV is, so ii is always 1. $so0 does not use
		// ii.
		ii = findinst(instV);

// user-defined-begin-2  ItemShortDesc  3
// user-defined-end-2  ItemShortDesc  3

		_label = "+12 VOLTAGE";
		if (_alias == null)
			_alias = "+12 VOLTAGE";
		// The display range is 10900 to 13380 mV. Alert and warning both equal the maximum.
		_min = 10900;
		_max = 13380;
		_alert = _max;
		_warning = _alert;
		_hasClassifier = true;

		if (_label == null)
			_label = "Env12VoltageValueprop";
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

	/**
	 * Always returns 1 and ignores its argument.
	 */
	int findinst(int instV) {
// user-defined-begin-173  User code to Find instance  173
/** user code begin **/
	int i = 1;
	return(i);
/** user code end **/
// user-defined-end-173  User code to Find instance  173
	}

}
