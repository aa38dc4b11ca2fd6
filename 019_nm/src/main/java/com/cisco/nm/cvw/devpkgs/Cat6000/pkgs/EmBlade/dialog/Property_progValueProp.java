package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.StatusInfo;

//------------------------------------------------------------------------
//        NOTE: GENERATED SUBCLASS. DO NOT EDIT.
//------------------------------------------------------------------------
public class Property_progValueProp extends StringPropertyDD implements
		GeneratedIf {

	private final static boolean isADP = false;

	public String ipaddress;

	public int sID;

	public Property_progValueProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_progValueProp _$acceptCArgs(String p$ipaddress, int p$sID) throws Exception {
		ipaddress = p$ipaddress;
		sID = p$sID;
		_label = "";
		if (_alias == null) {
			_alias = "";
		}
		if (_label == null) {
			_label = "progValueProp";
		}
		if (_alias == null) {
			_alias = _label;
		}
		return this;
	}

	protected void m$read() throws Exception {
		StatusInfo sInfo = new StatusInfo();

		value = sInfo.getStatusMsg(ipaddress, sID);
	}
}
