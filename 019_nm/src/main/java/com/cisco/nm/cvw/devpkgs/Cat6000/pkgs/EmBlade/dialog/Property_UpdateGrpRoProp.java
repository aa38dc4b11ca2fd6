package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

//------------------------------------------------------------------------
//        NOTE: GENERATED SUBCLASS. DO NOT EDIT.
//------------------------------------------------------------------------
public class Property_UpdateGrpRoProp extends StringPropertyDD implements
		GeneratedIf {

	private final static boolean isADP = false;

	public String alias;

	public String inputstr;

	public Property_UpdateGrpRoProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_UpdateGrpRoProp _$acceptCArgs(String p$alias, String p$inputstr) throws Exception {
		alias = p$alias;
		inputstr = p$inputstr;
		_label = alias;
		if (_alias == null) {
			_alias = alias;
		}
		if (_label == null) {
			_label = "UpdateGrpRoProp";
		}
		if (_alias == null) {
			_alias = _label;
		}
		return this;
	}

	protected void m$read() throws Exception {

		value = inputstr;
	}
}
