/*
 * A choice property element with two options, displayed as "Bridging Mode" in the VLAN-creation
 * dialog. The constructor fixes the descriptor and the option list. _$acceptCArgs, which must be
 * called next, records the domain index and the naming, and returns the element for chaining.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_vtpVlanBridgeTypeProp extends ChoicePropertyDD implements GeneratedIf {

	/**
	 * Domain index from _$acceptCArgs; it is 0 until set.
	 */
	public int domain_idx;

	public Property_vtpVlanBridgeTypeProp (ElementDD parent, ElmtConstrArg constrArg) {
		super(parent, constrArg);
		_descriptor = Descriptor._Object;
		// Option positions follow this array: 0 is srt and 1 is srb.
		_labels = new String [] {"srt","srb"};
	}

	public Property_vtpVlanBridgeTypeProp _$acceptCArgs (int domain_idx_) throws Exception {
		domain_idx = domain_idx_;

		_label = "vtpVlanBridgeType";
		// Only a null alias is replaced with "Bridging Mode".
		final boolean  alias_set_1 = (_alias != null);
		if (!alias_set_1)
			_alias = "Bridging Mode";
		final boolean  label_set_1 = (_label != null);
		if (!label_set_1)
			_label = "vtpVlanBridgeTypeProp";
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
