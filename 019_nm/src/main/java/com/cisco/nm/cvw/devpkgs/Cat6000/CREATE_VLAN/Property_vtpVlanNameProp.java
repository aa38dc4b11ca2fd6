/*
 * A string-valued property element shown as "VLAN Name" in the VLAN-creation dialog. Construction
 * binds it to the parent and the package descriptor. _$acceptCArgs records the domain index, fixes
 * the label, defaults the alias and returns this, so creation and setup chain together.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_vtpVlanNameProp extends StringPropertyDD implements GeneratedIf {

	/**
	 * Domain index stored by _$acceptCArgs; it is 0 before that call.
	 */
	public int domain_idx;

	public Property_vtpVlanNameProp (ElementDD parent, ElmtConstrArg constrArg) {
		super(parent, constrArg);
		_descriptor = Descriptor._Object;
	}

	public Property_vtpVlanNameProp _$acceptCArgs (int domain_idx_) throws Exception {
		domain_idx = domain_idx_;

		// The label is assigned on every call, unlike the alias, which is only defaulted.
		_label = "vtpVlanName";
		// "VLAN Name" applies only while the alias is null; an earlier alias is preserved.
		final boolean  alias_set_1 = (_alias != null);
		if (!alias_set_1)
			_alias = "VLAN Name";
		final boolean  label_set_1 = (_label != null);
		if (!label_set_1)
			_label = "vtpVlanNameProp";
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
