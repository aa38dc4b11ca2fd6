/*
 * An integer property element displayed as "802 10 SAID field" and configured in two steps.
 * Construction binds it to the parent and the package descriptor. _$acceptCArgs then stores the
 * domain index, fixes the label, defaults the alias and returns the instance.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_vtpVlanDot10SaidProp extends IntegerPropertyDD implements GeneratedIf {

	/**
	 * Domain index passed to _$acceptCArgs; it is 0 before that call.
	 */
	public int domain_idx;

	public String valStr;

	public Property_vtpVlanDot10SaidProp (ElementDD parent, ElmtConstrArg constrArg) {
		super(parent, constrArg);
		_descriptor = Descriptor._Object;
	}

	public Property_vtpVlanDot10SaidProp _$acceptCArgs (int domain_idx_) throws Exception {
		domain_idx = domain_idx_;

		// The label is overwritten on each call; the alias below, by contrast, keeps any earlier
		// non-null value.
		_label = "vtpVlanDot10Said";
		final boolean  alias_set_1 = (_alias != null);
		// "802 10 SAID field" is used only when the alias is still null at this point.
		if (!alias_set_1)
			_alias = "802 10 SAID field";
		final boolean  label_set_1 = (_label != null);
		if (!label_set_1)
			_label = "vtpVlanDot10SaidProp";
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
