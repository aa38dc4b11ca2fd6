package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only counter read as a single scalar instance with the units "Nos".
 */
public class Property_cmiHaRegServDeniedRequestsProp extends LongPropertyDD implements GeneratedIf {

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
	public Property_cmiHaRegServDeniedRequestsProp(ElementDD parent, ElmtConstrArg cargs) {

		super(parent, cargs);
		_descriptor = Descriptor._Object;
		_units = "Nos";
		_isReadonly=true;

	}

	/**
	 * Constructor's instantiation and configuration.
	 * 
	 * @param p$inst
	 *            Instance of the scalar to read
	 * @exception Exception
	 *                Thrown if instantiation or configuration fails
	 * @return resulting metric object
	 */
	public Property_cmiHaRegServDeniedRequestsProp _$acceptCArgs(String p$inst) throws Exception {

		// Stored before the shadow object is created, because that shadow object is bound to this
		// instance.
		inst = p$inst;

		// ShadowObjects.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.174.1.2.1.3.1.4").inst(inst));

		// Object properties and corresponding arguments.
		_label = "cmiHaRegServDeniedRequests";
		if (_alias == null) {
			_alias = "Requests denied";
		}
		if (_label == null) {
			_label = "cmiHaRegServDeniedRequestsProp"; // appending "Prop".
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
	protected void m$read() throws Exception {

		value = $so0.scalar().longVal();

	}

	/**
	 * Holds the instance passed to the accept call; it is null until then.
	 */
	public String inst=null;

}
