/*
 * An integer property element of the VLAN-creation dialog shown as "Primary VLAN" and bound to the
 * package's shared descriptor object. The constructor wires it into its parent. _$acceptCArgs then
 * supplies the VLAN id and the naming, and returns the same instance so creation and setup can be
 * chained in one expression.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_associatedPrimaryVlanProp extends IntegerPropertyDD implements GeneratedIf {

	/**
	 * VLAN id handed to _$acceptCArgs; it stays 0 until that call.
	 */
	public int vlan_id;

	public Property_associatedPrimaryVlanProp (ElementDD parent, ElmtConstrArg constrArg) {
		super(parent, constrArg);
		_descriptor = Descriptor._Object;
	}

	public Property_associatedPrimaryVlanProp _$acceptCArgs (int vlan_id_) throws Exception {
		vlan_id = vlan_id_;

		// The label is assigned outright on every call, unlike the alias below.
		_label = "cpvlanVlanAssociatedPrimaryVlan";
		// The display alias is filled in only when nothing set it earlier, so an alias that is
		// already present is kept.
		final boolean  alias_set_1 = (_alias != null);
		if (!alias_set_1)
			_alias = "Primary VLAN";
		final boolean  label_set_1 = (_label != null);
		if (!label_set_1)
			_label = "associatedPrimaryVlanProp";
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
