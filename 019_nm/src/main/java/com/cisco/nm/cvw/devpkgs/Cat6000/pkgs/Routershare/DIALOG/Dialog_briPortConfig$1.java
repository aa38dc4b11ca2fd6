/*
 * Builds the Interface category of the BRI port configuration dialog by attaching one inline group
 * of interface fields, which gets this category as its link back to the dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_briPortConfig$1 extends CategoryDD {
	/**
	 * Package-visible rather than private because the inline group reads category.owner.inst.
	 */
	final Dialog_briPortConfig owner;

	Dialog_briPortConfig$1(Dialog_briPortConfig owner, DialogDD dialog,
			String name, String label, String key) throws Exception {
		super(dialog, name, label, key);
		this.owner = owner;
	}

	protected void m$construct() throws Exception {
		h$setInlineGroup(new Dialog_briPortConfig$2(this, _category));
	}
}
