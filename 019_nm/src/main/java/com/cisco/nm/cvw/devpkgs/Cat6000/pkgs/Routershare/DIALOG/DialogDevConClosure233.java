/*
 * Defines a dialog category whose construction hook registers a Group_VpdnSystemGrp as its named
 * group. The group is built against _thisElement with an empty ElmtConstrArg.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_VPDN.Group_VpdnSystemGrp;

class DialogDevConClosure233
		extends CategoryDD
{
	
	DialogDevConClosure233(final Dialog_DevCon _owner
			, final DialogDD _dlg
			, final String name
			, final String label
			, final String key)
					throws Exception {
		super(_dlg, name, label, key);
		owner = _owner;
	}
	
	// +------------------------------------------------------------- +
	// | Constructor                                                  |
	// +------------------------------------------------------------- +
	
	protected void m$construct()
			throws Exception {
		// h$setNamedGroup receives the value returned by _$acceptCArgs, not the bare new group.
		// This uses _thisElement where the inline categories in this package pass _category.
		h$setNamedGroup(new Group_VpdnSystemGrp(_thisElement, new ElmtConstrArg())._$acceptCArgs());
	}
	private final Dialog_DevCon owner;
}
