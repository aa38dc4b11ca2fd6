/*
 * Reads one integer percentage from the device as a read-only property. The constructor fixes the
 * units and the read-only state. _$acceptCArgs binds a shadow object for one instance and sets the
 * label, alias and range, and m$read copies that object's scalar into value. _$acceptCArgs must
 * run first, since $so0 is null until it does.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cpmCPUTotal5minRevProp extends IntegerPropertyDD implements GeneratedIf{

	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	public Property_cpmCPUTotal5minRevProp(ElementDD parent, ElmtConstrArg elmtConstrArg){

		super(parent, elmtConstrArg);

		_descriptor = Descriptor._Object;

		_units = "%";
		_isReadonly = true;		

	}

	public Property_cpmCPUTotal5minRevProp _$acceptCArgs(int instance) throws Exception{
		inst = instance;

		$so0 = _dc.createSO(Dsg.getNext(".1.3.6.1.4.1.9.9.109.1.1.1.1.8").inst(inst));

		_label = "cpmCPUTotal5minRev";
		if (_alias == null) {
			_alias = "CPU Utilization (5 min)";
		}
		_min = 0;
		_max = 100;
		// Alert and warning both end up at the maximum, so each threshold is 100.
		_alert = _max;
		_warning = _alert;		

		_hasClassifier = true;

		if (_label == null) { _label = "cpmCPUTotal5minRevProp"; }
		if (_alias == null) {  _alias = _label;  }

		return this;
	}

	public int inst;

	protected void m$read() throws Exception {
		value = $so0.scalar().intVal();

	}

}
