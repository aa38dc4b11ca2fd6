/*
 * Dialog category whose content is one inline group, Dialog_DevCon$103, a two-column table group,
 * created with this category as its owner and _category as its parent.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure102 extends CategoryDD {

	private final Dialog_DevCon owner;

	DialogDevConClosure102(Dialog_DevCon owner, DialogDD dialog, String name, String label, String key)
			throws Exception {
		super(dialog, name, label, key);
		this.owner = owner;
	}

	protected void m$construct() throws Exception {
		h$setInlineGroup(new Dialog_DevCon$103(this, _category));
	}
}
