/*
 * Read-only string property whose every read yields a fixed aborting notice, with its descriptor
 * taken from the package Descriptor object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanServiceTraffic;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

public class Property_cancelMsgProp extends StringPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	public Property_cancelMsgProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);

		_descriptor=Descriptor._Object;

		_isReadonly=true;

	}

	/**
	 * Takes no arguments. It sets an empty label, fills in an empty alias if none was set, and
	 * returns this so creation can be chained.
	 */
	public Property_cancelMsgProp _$acceptCArgs()
		throws Exception
	{

		_label="";
		if (_alias==null) _alias="";

		if (_label==null) _label="cancelMsgProp";
		if (_alias==null) _alias=_label;

		return this;
	}

	protected void m$read() throws Exception
	{
		value="\n      Aborting the Operation, Please wait...";
	}

}
