/*
 * A two-option choice property element displayed as "trCRF Backup Type". Construction binds the
 * descriptor and the option labels. A following _$acceptCArgs call records the domain index, sets
 * the label, defaults the alias and returns the element for chaining.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_vtpVlanIsCRFBackupProp extends ChoicePropertyDD implements GeneratedIf {

	/**
	 * Domain index from _$acceptCArgs; it is 0 beforehand.
	 */
	public int domain_idx;

	public Property_vtpVlanIsCRFBackupProp (ElementDD parent, ElmtConstrArg constrArg) {
		super(parent, constrArg);
		_descriptor = Descriptor._Object;
		// The option order sets the positions: 0 is on and 1 is off.
		_labels = new String [] {"on","off"};
	}

	public Property_vtpVlanIsCRFBackupProp _$acceptCArgs (int domain_idx_) throws Exception {
		domain_idx = domain_idx_;

		// The label is replaced on every call.
		_label = "vtpVlanIsCRFBackup";
		// A pre-existing alias is kept; only a null alias receives the default text.
		final boolean  alias_set_1 = (_alias != null);
		if (!alias_set_1)
			_alias = "trCRF Backup Type";
		final boolean  label_set_1 = (_label != null);
		if (!label_set_1)
			_label = "vtpVlanIsCRFBackupProp";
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
