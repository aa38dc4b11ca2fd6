package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.RadioPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

//------------------------------------------------------------------------
//        NOTE: GENERATED SUBCLASS. DO NOT EDIT.
//------------------------------------------------------------------------
public class Property_updOptProp extends RadioPropertyDD implements GeneratedIf {

	private final static boolean isADP = false;

	public String alias;

	public Property_updOptProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_labels = new String[] {"Update Security Level", "Update IP Address"};
	}

	public Property_updOptProp _$acceptCArgs(String p$alias) throws Exception {
		alias = p$alias;
		_label = alias;
		if (_alias == null) {
			_alias = alias;
		}
		if (_label == null) {
			_label = "updOptProp";
		}
		if (_alias == null) {
			_alias = _label;
		}
		return this;
	}

	protected void m$read() throws Exception {

	}

	protected void m$write() throws Exception {

	}
}
