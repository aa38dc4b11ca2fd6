package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure9 extends CategoryDD {
	DialogDevMonClosure9(Dialog_DevMon owner, DialogDD dialog,
			String name, String label, String key)
			throws Exception {
		super(dialog, name, label, key);
		this.dialog = owner;
	}

	protected void m$construct() throws Exception {
		// Unlike its sibling categories, this one keeps dialog package-private, so other classes
		// in the package can read it.
		h$setInlineGroup(new DialogDevMonClosure10(this, this._category));
	}

	final Dialog_DevMon dialog;
}
