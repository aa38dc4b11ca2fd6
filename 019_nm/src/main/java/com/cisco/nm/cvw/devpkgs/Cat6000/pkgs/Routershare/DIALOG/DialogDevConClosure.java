/*
 * Dialog category that fills itself with one inline group, DialogDevConClosure2, created with this
 * category as its owner and _category as the group's parent element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure extends CategoryDD {

	private final Dialog_DevCon owner;

	DialogDevConClosure(Dialog_DevCon owner, DialogDD dialog, String name, String label, String key)
			throws Exception {
		super(dialog, name, label, key);
		this.owner = owner;
	}

	protected void m$construct() throws Exception {
		h$setInlineGroup(new DialogDevConClosure2(this, _category));
	}
}
