/*
 * Follows the same pattern as the other CPU percentage properties: a read-only integer in 0 to
 * 100. Its shadow object is bound per instance in _$acceptCArgs and read as a scalar in m$read.
 * The instance passed in is kept in inst and appended to the OID, so each instance gets its own
 * $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cpmCPUTotal5secRevProp extends IntegerPropertyDD implements GeneratedIf{

	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	public Property_cpmCPUTotal5secRevProp(ElementDD parent, ElmtConstrArg elmtConstrArg){

		super(parent, elmtConstrArg);

		_descriptor = Descriptor._Object;

		_units = "%";
		_isReadonly = true;		

	}

	public Property_cpmCPUTotal5secRevProp _$acceptCArgs(int instance) throws Exception{
		inst = instance;

		$so0 = _dc.createSO(Dsg.getNext(".1.3.6.1.4.1.9.9.109.1.1.1.1.6").inst(inst));

		_label = "cpmCPUTotal5secRev";
		if (_alias == null) {
			_alias = "CPU Utilization (5 sec)";
		}
		_min = 0;
		_max = 100;
		_alert = _max;
		_warning = _alert;		

		_hasClassifier = true;

		if (_label == null) { _label = "cpmCPUTotal5secRevProp"; }
		if (_alias == null) {  _alias = _label;  }

		return this;
	}

	public int inst;

	protected void m$read() throws Exception {
		// Throws NullPointerException if called before _$acceptCArgs, because $so0 is only
		// assigned there.
		value = $so0.scalar().intVal();

	}

}
