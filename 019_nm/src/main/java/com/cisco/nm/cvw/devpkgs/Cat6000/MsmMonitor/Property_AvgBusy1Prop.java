/*
 * Read-only integer property in percent that is bound at a caller-given instance to one fixed
 * dotted identifier and read with intVal into value. _$acceptCArgs must run before m$read because
 * it creates $so0, and it also sets the 0 to 100 range and the thresholds.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmMonitor;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
*   AvgBusy1Prop: cvcat_router_mon_dev_util
*/
public class Property_AvgBusy1Prop extends IntegerPropertyDD implements
		GeneratedIf {
	private static final boolean isADP = false;

	public Property_AvgBusy1Prop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_units = "%";
		_isReadonly = true;
	}

	public Property_AvgBusy1Prop _$acceptCArgs(int p$inst) throws Exception {
		inst = p$inst;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.2.1.57").inst(inst));
		_label = "1 min busy %";
		if (_alias == null) _alias = "avgBusy1";
		_min = 0;
		_max = 100;
		// Assignment order matters here: _alert copies _max (100) and _warning then copies _alert,
		// so both thresholds end at 100 for a range of 0 to 100.
		_alert = _max;
		_warning = _alert;
		_hasClassifier = true;
		if (_label == null) _label = "AvgBusy1Prop";
		if (_alias == null) _alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
		value = $so0.scalar().intVal();
	}

	public transient ShadowObject $so0;
	public int inst;
}
