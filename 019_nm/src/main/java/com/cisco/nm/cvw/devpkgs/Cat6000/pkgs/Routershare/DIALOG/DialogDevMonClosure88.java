/*
 * Dialog category whose m$construct sets one inline group, a Dialog_DevMon$89, built from this
 * category and its _category element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure88 extends CategoryDD {
	DialogDevMonClosure88(Dialog_DevMon owner, DialogDD dialog,
			String name, String label, String key)
			throws Exception {
		super(dialog, name, label, key);
		this.parent = owner;
	}

	protected void m$construct() throws Exception {
		h$setInlineGroup(new Dialog_DevMon$89(this, this._category));
	}

	private final Dialog_DevMon parent;
}
