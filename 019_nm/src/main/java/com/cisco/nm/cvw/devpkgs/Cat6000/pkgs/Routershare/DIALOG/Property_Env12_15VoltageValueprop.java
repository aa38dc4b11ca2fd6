/*
 * Exposes one read-only voltage reading in millivolts, taken as a single instance of a fixed table
 * column. _$acceptCArgs reads the instance number from the inst12_15 field of the shared Env
 * object and builds the shadow object. It must therefore run before m$read, which copies the
 * scalar's integer into value with no scaling or range check.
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

public class Property_Env12_15VoltageValueprop extends IntegerPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	public Env EnvInfo;
	public int instV;

	public Property_Env12_15VoltageValueprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_units = "millivolts";
		_isReadonly = true;
	}

	public Property_Env12_15VoltageValueprop _$acceptCArgs(Env EnvInfo) throws Exception {
		this.EnvInfo = EnvInfo;

		// The instance is fixed here, and a later change to EnvInfo does not rebind $so0 to
		// another row.
		instV = EnvInfo.inst12_15;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.13.1.2.1.3").inst(instV));

// user-defined-begin-2  ItemShortDesc  3
// user-defined-end-2  ItemShortDesc  3

		_label = "+12.15 V";
		// The alias is filled only while it is still null, so a value set earlier is kept.
		if (_alias == null)
			_alias = "+12.15 V";
		_min = 11390;
		_max = 12910;
		// With the next line, alert and warning both equal 12910, the upper bound, and no lower
		// warning level remains.
		_alert = _max;
		_warning = _alert;
		_hasClassifier = true;

		if (_label == null)
			_label = "Env12_15VoltageValueprop";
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
