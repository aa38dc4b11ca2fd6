/*
 * Dialog category that installs a named group, Group_GgsnCacPolicyGrp, instead of an inline one.
 * Unlike the inline categories, it passes _thisElement and an empty ElmtConstrArg, then calls
 * _$acceptCArgs with no arguments.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class DialogDevConClosure109 extends CategoryDD {

	private final Dialog_DevCon owner;

	DialogDevConClosure109(Dialog_DevCon owner, DialogDD dialog, String name, String label, String key)
			throws Exception {
		super(dialog, name, label, key);
		this.owner = owner;
	}

	protected void m$construct() throws Exception {
		h$setNamedGroup(new Group_GgsnCacPolicyGrp(_thisElement,
				new ElmtConstrArg())._$acceptCArgs());
	}
}
