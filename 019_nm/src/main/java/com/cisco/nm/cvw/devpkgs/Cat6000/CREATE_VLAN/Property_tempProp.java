/*
 * An integer property element with no index, labelled "Temporary Variable " and aliased "Temp Var"
 * unless an alias already exists. The constructor binds it to the package descriptor.
 * _$acceptCArgs, called afterward, applies the naming and returns this for chaining.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_tempProp extends IntegerPropertyDD implements GeneratedIf {

	public Property_tempProp (ElementDD parent, ElmtConstrArg constrArg) {
		super(parent, constrArg);
		_descriptor = Descriptor._Object;
	}

	public Property_tempProp _$acceptCArgs () throws Exception {


		// The label text ends with a trailing space, and it is assigned on each call whatever was
		// there before.
		_label = "Temporary Variable ";
		// Only a missing alias gets the default; an existing one is left alone.
		final boolean  alias_set_1 = (_alias != null);
		if (!alias_set_1)
			_alias = "Temp Var";
		final boolean  label_set_1 = (_label != null);
		if (!label_set_1)
			_label = "tempProp";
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
