/*
 * A choice property element of the VLAN-creation dialog offering five private VLAN types,
 * displayed as "Private VLAN Type". Construction fixes the descriptor and the option list.
 * _$acceptCArgs must follow to record the domain index and the naming, and it returns this for
 * chaining.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_cpvlanVlanPrivateVlanTypeProp extends ChoicePropertyDD implements GeneratedIf {

	/**
	 * Domain index from _$acceptCArgs; it is 0 until that call.
	 */
	public int domain_idx;

	public Property_cpvlanVlanPrivateVlanTypeProp (ElementDD parent, ElmtConstrArg constrArg) {
		super(parent, constrArg);
		_descriptor = Descriptor._Object;
		// The options are kept in this order, so position 0 is Normal and position 4 is
		// TwoWayCommunity.
		_labels = new String [] {"Normal","Primary","Isolated","Community","TwoWayCommunity"};
	}

	public Property_cpvlanVlanPrivateVlanTypeProp _$acceptCArgs (int domain_idx_) throws Exception {
		domain_idx = domain_idx_;

		// The label is set unconditionally, whereas the alias below keeps any earlier value.
		_label = "cpvlanVlanPrivateVlanType";
		final boolean  alias_set_1 = (_alias != null);
		if (!alias_set_1)
			_alias = "Private VLAN Type";
		final boolean  label_set_1 = (_label != null);
		if (!label_set_1)
			_label = "cpvlanVlanPrivateVlanTypeProp";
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
