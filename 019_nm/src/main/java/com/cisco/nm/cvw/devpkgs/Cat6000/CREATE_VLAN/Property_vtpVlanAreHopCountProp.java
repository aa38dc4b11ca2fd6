/*
 * An integer property element of the VLAN-creation dialog, displayed as "Maximum Hops in Are
 * Frames". After the constructor binds it to its parent and the package descriptor, _$acceptCArgs
 * records a domain index, fixes the label, defaults the alias and hands back the same object for
 * chaining.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_vtpVlanAreHopCountProp extends IntegerPropertyDD implements GeneratedIf {

	/**
	 * Domain index given to _$acceptCArgs; it holds 0 before that call.
	 */
	public int domain_idx;

	public Property_vtpVlanAreHopCountProp (ElementDD parent, ElmtConstrArg constrArg) {
		super(parent, constrArg);
		_descriptor = Descriptor._Object;
	}

	public Property_vtpVlanAreHopCountProp _$acceptCArgs (int domain_idx_) throws Exception {
		domain_idx = domain_idx_;

		_label = "vtpVlanAreHopCount";
		// An alias already set on this element survives; the default text applies only when the
		// alias is null.
		final boolean  alias_set_1 = (_alias != null);
		if (!alias_set_1)
			_alias = "Maximum Hops in Are Frames";
		final boolean  label_set_1 = (_label != null);
		if (!label_set_1)
			_label = "vtpVlanAreHopCountProp";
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
