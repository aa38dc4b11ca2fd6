/*
 * An integer property element shown as "MTU size". The constructor wires it to its parent and the
 * package descriptor. _$acceptCArgs must then be called to store the domain index and the naming,
 * and it returns the element so both steps fit in one expression.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_vtpVlanMtuProp extends IntegerPropertyDD implements GeneratedIf {

	/**
	 * Domain index recorded by _$acceptCArgs; it is 0 until then.
	 */
	public int domain_idx;

	public Property_vtpVlanMtuProp (ElementDD parent, ElmtConstrArg constrArg) {
		super(parent, constrArg);
		_descriptor = Descriptor._Object;
	}

	public Property_vtpVlanMtuProp _$acceptCArgs (int domain_idx_) throws Exception {
		domain_idx = domain_idx_;

		// The label is set outright, regardless of any earlier value.
		_label = "vtpVlanMtu";
		// "MTU size" is only a fallback for a null alias; an alias set earlier stays.
		final boolean  alias_set_1 = (_alias != null);
		if (!alias_set_1)
			_alias = "MTU size";
		final boolean  label_set_1 = (_label != null);
		if (!label_set_1)
			_label = "vtpVlanMtuProp";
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
