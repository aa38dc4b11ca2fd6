package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

//------------------------------------------------------------------------
//        NOTE: GENERATED SUBCLASS. DO NOT EDIT.
//------------------------------------------------------------------------
public class Property_statusProp extends ChoicePropertyDD implements GeneratedIf {

	private final static boolean isADP = false;

	public String alias;

	public String statstr;

	public Property_statusProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_labels = new String[] {"enable", "disable"};
	}

	public Property_statusProp _$acceptCArgs(String p$alias, String p$statstr) throws Exception {
		alias = p$alias;
		statstr = p$statstr;
		_label = alias;
		if (_alias == null) {
			_alias = alias;
		}
		if (_label == null) {
			_label = "statusProp";
		}
		if (_alias == null) {
			_alias = _label;
		}
		return this;
	}

	protected void m$read() throws Exception {

		if (statstr.indexOf("enable") != -1)
			value = 0;
		else
			value = 1;
	}

	protected void m$write() throws Exception {

	}
}
