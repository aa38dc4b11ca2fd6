/*
 * An integer property element displayed as "Parent VLAN" in the VLAN-creation dialog. The
 * constructor attaches it to its parent and the package descriptor. _$acceptCArgs, called
 * afterward, stores a domain index, sets the label, defaults the alias and returns the same
 * instance for chaining.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_vtpVlanParentVlanProp extends IntegerPropertyDD implements GeneratedIf {

	/**
	 * Domain index handed to _$acceptCArgs; it holds 0 until that call.
	 */
	public int domain_idx;

	public Property_vtpVlanParentVlanProp (ElementDD parent, ElmtConstrArg constrArg) {
		super(parent, constrArg);
		_descriptor = Descriptor._Object;
	}

	public Property_vtpVlanParentVlanProp _$acceptCArgs (int domain_idx_) throws Exception {
		domain_idx = domain_idx_;

		// The label is overwritten each time, whatever it held before.
		_label = "vtpVlanParentVlan";
		// Only a null alias is given "Parent VLAN"; any alias set earlier is kept.
		final boolean  alias_set_1 = (_alias != null);
		if (!alias_set_1)
			_alias = "Parent VLAN";
		final boolean  label_set_1 = (_label != null);
		if (!label_set_1)
			_label = "vtpVlanParentVlanProp";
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
