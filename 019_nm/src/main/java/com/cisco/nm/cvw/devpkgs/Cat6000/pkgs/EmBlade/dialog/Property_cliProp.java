package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

//------------------------------------------------------------------------
//        NOTE: GENERATED SUBCLASS. DO NOT EDIT.
//------------------------------------------------------------------------
public class Property_cliProp extends StringPropertyDD implements GeneratedIf {

	private final static boolean isADP = false;

	public String msgstr;

	public Property_cliProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cliProp _$acceptCArgs(String p$msgstr) throws Exception {
		msgstr = p$msgstr;
		_label = "";
		if (_alias == null) {
			_alias = "";
		}
		if (_label == null) {
			_label = "cliProp";
		}
		if (_alias == null) {
			_alias = _label;
		}
		return this;
	}

	protected void m$read() throws Exception {
		value = "";
		if (msgstr.length() == 0) {

			value = "                                  \n"
					+ "                                  \n"
					+ "                                  \n"
					+ "                                  \n"
					+ "                                  \n"
					+ "                                  \n"
					+ "                                  \n"
					+ "                                  \n"
					+ "                                  \n";
		} else {
			value = msgstr + "\n";
		}
	}
}
