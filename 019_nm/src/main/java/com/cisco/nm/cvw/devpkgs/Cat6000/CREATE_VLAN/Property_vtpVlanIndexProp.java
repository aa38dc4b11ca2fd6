/*
 * An integer property element shown as "VLAN Number" in the VLAN-creation dialog. The constructor
 * attaches it to its parent and the package descriptor. _$acceptCArgs then takes a VLAN id rather
 * than a domain index, sets the naming and returns this, so setup can be chained.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_vtpVlanIndexProp extends IntegerPropertyDD implements GeneratedIf {

	/**
	 * VLAN id recorded by _$acceptCArgs; it is 0 until that call.
	 */
	public int vlan_id;

	public Property_vtpVlanIndexProp (ElementDD parent, ElmtConstrArg constrArg) {
		super(parent, constrArg);
		_descriptor = Descriptor._Object;
	}

	public Property_vtpVlanIndexProp _$acceptCArgs (int vlan_id_) throws Exception {
		vlan_id = vlan_id_;

		// The label is assigned unconditionally on every call.
		_label = "vtpVlanIndex";
		// The default "VLAN Number" is used only when no alias is already present.
		final boolean  alias_set_1 = (_alias != null);
		if (!alias_set_1)
			_alias = "VLAN Number";
		final boolean  label_set_1 = (_label != null);
		if (!label_set_1)
			_label = "vtpVlanIndexProp";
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
