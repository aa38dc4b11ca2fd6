/*
 * An integer property element shown as "Ring Number" in the VLAN-creation dialog. Setup is
 * construction, which binds the parent and the package descriptor, followed by _$acceptCArgs,
 * which records the domain index, fixes the label, defaults the alias and returns this.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_vtpVlanRingNumberProp extends IntegerPropertyDD implements GeneratedIf {

	/**
	 * Domain index given through _$acceptCArgs; it is 0 beforehand.
	 */
	public int domain_idx;

	public Property_vtpVlanRingNumberProp (ElementDD parent, ElmtConstrArg constrArg) {
		super(parent, constrArg);
		_descriptor = Descriptor._Object;
	}

	public Property_vtpVlanRingNumberProp _$acceptCArgs (int domain_idx_) throws Exception {
		domain_idx = domain_idx_;

		// The label is assigned unconditionally on each call.
		_label = "vtpVlanRingNumber";
		// The default "Ring Number" is used only if no alias exists yet.
		final boolean  alias_set_1 = (_alias != null);
		if (!alias_set_1)
			_alias = "Ring Number";
		final boolean  label_set_1 = (_label != null);
		if (!label_set_1)
			_label = "vtpVlanRingNumberProp";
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
