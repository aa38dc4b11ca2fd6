package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

//------------------------------------------------------------------------
//        NOTE: GENERATED SUBCLASS. DO NOT EDIT.
//------------------------------------------------------------------------
public class Property_dummyAssignProp extends StringPropertyDD implements
		GeneratedIf {

	private final static boolean isADP = false;

	public Property_dummyAssignProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
	}

	public Property_dummyAssignProp _$acceptCArgs() throws Exception {
		if (_label == null) {
			_label = "dummyAssignProp";
		}
		if (_alias == null) {
			_alias = _label;
		}
		return this;
	}

	protected void m$read() throws Exception {

		value = "";
	}

	protected void m$write() throws Exception {

		String dum = "";
	}
}
