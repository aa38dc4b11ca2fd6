package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only choice property whose value is a zero-based index into the five labels below.
 */
public class Property_cpmProcExtPriorityProp extends ChoicePropertyDD implements GeneratedIf{

	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	public Property_cpmProcExtPriorityProp(ElementDD parent, ElmtConstrArg elmtConstrArg){

		super(parent, elmtConstrArg);

		_descriptor = Descriptor._Object;

		// The order must match the device codes minus one, e.g. code 1 maps to "critical"; code
		// 0 maps to the last label, "notAssigned".
		_labels = new String[]{ "critical", "high", "normal", "low", "notAssigned" };
		_isReadonly = true;		

	}

	public Property_cpmProcExtPriorityProp _$acceptCArgs() throws Exception{

		// A walk of the whole column, so each table row is read by its index in the read method.
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.109.1.2.2.1.8"));

		_label = "cpmProcExtPriority";
		if (_alias == null) {
			_alias = "Priority";
		}

		if (_label == null) { _label = "cpmProcExtPriorityProp"; }
		if (_alias == null) {  _alias = _label;  }

		return this;
	}

	protected void m$read(int idx) throws Exception {
    // SNMP enumeration starts at 1 (0 is notAssigned), the label index at 0
    int code = $so0.row(idx).intVal();
    value = (code == 0) ? _labels.length - 1 : code - 1;

	}

}
