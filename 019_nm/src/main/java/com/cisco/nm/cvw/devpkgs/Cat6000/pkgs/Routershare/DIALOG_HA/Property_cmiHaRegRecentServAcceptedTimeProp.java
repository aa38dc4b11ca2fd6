package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only string property that turns a row's column value into a time-since-event text.
 */
public class Property_cmiHaRegRecentServAcceptedTimeProp extends StringPropertyDD implements
		GeneratedIf {

	private static final boolean isADP = false;

	public transient ShadowObject $so0;
	public transient ShadowObject $so1;

	/**
	 * Constructor to instantiate a metric.
	 * 
	 * @param parent
	 *            Parent of the metric
	 * @param cargs
	 *            Constructor arguments of the metric
	 */
	public Property_cmiHaRegRecentServAcceptedTimeProp(ElementDD parent, ElmtConstrArg cargs) {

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
	public Property_cmiHaRegRecentServAcceptedTimeProp _$acceptCArgs() throws Exception {

		// ShadowObjects.
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.1.3.1.6"));
		// Both shadow objects walk the same column; one serves the zero test, the other the
		// formatting.
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.1.3.1.6"));

		// Object properties and corresponding arguments.
		_label = "cmiHaRegRecentServAcceptedTime";
		if (_alias == null) {
			_alias = "Recent Service Acceptance";
		}
		if (_label == null) {
			_label = "cmiHaRegRecentServAcceptedTimeProp"; // appending "Prop".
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

		int tmp = $so0.row(_row).intVal();

		// A zero value is shown as an empty string rather than being formatted as a time.
		if (tmp == 0) {
			value = "";
		} else {
			// Any nonzero value is formatted by the shadow object as elapsed time since the event.
			value = $so1.row(_row).timeStampSinceEventInStr();
		}

	}

}
