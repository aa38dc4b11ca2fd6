/*
 * A choice property element of the VLAN-creation dialog with three options, shown as "Spanning
 * Tree Status". Unlike the index-taking properties, _$acceptCArgs takes no argument. It only
 * assigns the fixed label and a default alias, then returns the instance so the call can be
 * chained after construction.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_stpxPVSTVlanEnableProp extends ChoicePropertyDD implements GeneratedIf {

	public Property_stpxPVSTVlanEnableProp (ElementDD parent, ElmtConstrArg constrArg) {
		super(parent, constrArg);
		_descriptor = Descriptor._Object;
		// The option order fixes the positions: 0 is Enabled, 1 is Disabled and 2 is Not
		// Applicable.
		_labels = new String [] {"Enabled","Disabled","Not Applicable"};
	}

	public Property_stpxPVSTVlanEnableProp _$acceptCArgs () throws Exception {


		// The label is replaced on every call, whatever its previous value.
		_label = "stpxPVSTVlanEnable";
		// An alias set before this call wins; "Spanning Tree Status" is only a default.
		final boolean  alias_set_1 = (_alias != null);
		if (!alias_set_1)
			_alias = "Spanning Tree Status";
		final boolean  label_set_1 = (_label != null);
		if (!label_set_1)
			_label = "stpxPVSTVlanEnableProp";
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
