/*
 * A two-option choice property element, shown as "RSPAN VLAN", that takes no index. The
 * constructor fixes the descriptor and the options. _$acceptCArgs sets a label named differently
 * from the class, defaults the alias and returns the element for chaining.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_vtpVlanRspanTypeProp extends ChoicePropertyDD implements GeneratedIf {


	public Property_vtpVlanRspanTypeProp (ElementDD parent, ElmtConstrArg constrArg) {
		super(parent, constrArg);
		_descriptor = Descriptor._Object;
		// The array order fixes the positions: 0 is No and 1 is Yes.
		_labels = new String [] {"No","Yes"};
	}

	public Property_vtpVlanRspanTypeProp _$acceptCArgs () throws Exception {


		// The label is "vtpVlanTypeExt" rather than a name matching the class, and it is set on
		// every call.
		_label = "vtpVlanTypeExt";
		// An existing alias is kept; "RSPAN VLAN" fills in only when the alias is null.
		final boolean  alias_set_1 = (_alias != null);
		if (!alias_set_1)
			_alias = "RSPAN VLAN";
		final boolean  label_set_1 = (_label != null);
		if (!label_set_1)
			_label = "vtpVlanRspanTypeProp";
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
