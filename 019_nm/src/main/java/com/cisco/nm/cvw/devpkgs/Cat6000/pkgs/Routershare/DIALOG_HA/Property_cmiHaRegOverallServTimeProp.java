package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only long property for one column of a walked table, one value per row.
 */
public class Property_cmiHaRegOverallServTimeProp extends LongPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	/**
	 * Constructor to instantiate a metric.
	 * 
	 * @param parent
	 *            Parent of the metric
	 * @param cargs
	 *            Constructor arguments of the metric
	 */
	public Property_cmiHaRegOverallServTimeProp(ElementDD parent, ElmtConstrArg cargs) {

		// The parent constructor runs first, so the descriptor and read-only flag set here
		// override whatever it left.
		super(parent, cargs);
		_descriptor = Descriptor._Object;
		_isReadonly = true;

	}

	/**
	 * Constructor's instantiation and configuration.
	 * 
	 * @exception Exception
	 *                Thrown if instantiation or configuration fails
	 * @return resulting metric object
	 */
	public Property_cmiHaRegOverallServTimeProp _$acceptCArgs() throws Exception {

		// ShadowObjects.
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.1.3.1.5"));

		// Object properties and corresponding arguments.
		_label = "cmiHaRegOverallServTime";
		// The label is assigned just above, so the null checks on it below never fire; only a
		// missing alias gets a default.
		if (_alias == null) {
			_alias = "Overall Service Time";
		}
		if (_label == null) {
			_label = "cmiHaRegOverallServTimeProp"; // appending "Prop".
		}
		if (_alias == null) {
			_alias = _label;
		}

		return this;

	}

	/**
	 * Called when metric value is read.
	 * 
	 * @exception Exception
	 *                Thrown if there is an error reading metric value
	 */
	protected void m$read(int _row) throws Exception {

		// Takes the numeric value of the given row as a long, with no conversion or range check.
		value = $so0.row(_row).longVal();

	}

}
