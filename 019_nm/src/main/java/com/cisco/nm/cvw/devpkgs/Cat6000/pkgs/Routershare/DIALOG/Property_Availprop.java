package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only integer property shown in percent. Its value comes from a single counter instance
 * chosen by inst and is clamped for display between 0 and 100.
 */
public class Property_Availprop extends IntegerPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	public int		inst;

	public Property_Availprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_units = "%";
		_isReadonly = true;
	}

	public Property_Availprop _$acceptCArgs(int inst) throws Exception {
		this.inst = inst;
		// The shadow object must exist before m$read runs, so this method has to be called first.
		// inst selects the one table row that gets read.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.9.1.5").inst(this.inst));
		
// user-defined-begin-2  ItemShortDesc  3
		_label = "Available Seconds";
		// The alias is only filled in when none was supplied, so a caller's alias survives. The
		// generic default further down never fires because _label is already set here.
		if (_alias == null)
			_alias = _label;
		_min = 0;
		_max = 100;
		// Alert and warning both sit at 100, so only a full value reaches either threshold.
		_alert = _max;
		_warning = _alert;
		_hasClassifier = true;
// user-defined-end-2  ItemShortDesc  3

		if (_label == null)
			_label = "Availprop";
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
float valuef = (  (float)(  86400 - $so0.scalar().intVal()  )  /  86400.0f) * 100.0f;
// percentage of the day's 86400 seconds that remain after subtracting the counter
value =  (int)valuef;
/** user code end **/
// user-defined-end-hC     m$read     hC
	}

}
