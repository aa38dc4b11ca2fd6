/*
 * An integer property element shown as "Bridge Number" in the VLAN-creation dialog. Setup takes
 * two steps. The constructor attaches it to its parent and the package descriptor, then
 * _$acceptCArgs stores the domain index, sets the label and alias, and returns this.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_vtpVlanBridgeNumberProp extends IntegerPropertyDD implements GeneratedIf {

	/**
	 * Set only through _$acceptCArgs; it defaults to 0.
	 */
	public int domain_idx;

	public Property_vtpVlanBridgeNumberProp (ElementDD parent, ElmtConstrArg constrArg) {
		super(parent, constrArg);
		_descriptor = Descriptor._Object;
	}

	public Property_vtpVlanBridgeNumberProp _$acceptCArgs (int domain_idx_) throws Exception {
		domain_idx = domain_idx_;

		// The label is assigned outright on every call.
		_label = "vtpVlanBridgeNumber";
		// A null alias becomes "Bridge Number"; any other value is kept.
		final boolean  alias_set_1 = (_alias != null);
		if (!alias_set_1)
			_alias = "Bridge Number";
		final boolean  label_set_1 = (_label != null);
		if (!label_set_1)
			_label = "vtpVlanBridgeNumberProp";
		final boolean  alias_set_2 = (_alias != null);
		if (!alias_set_2)
			_alias = _label;

		return this;

	}//_$acceptCArgs

	protected void m$read () throws Exception {

	}

	protected void m$write () throws Exception {

	}


	//**************************************************************************************
	//******************************* Implementation Parameters ***************************
	//**************************************************************************************
	//************************************** Start *****************************************

	private static final boolean isADP = false;

	//************************************** End *****************************************
}
