package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure86 extends CategoryDD {
	DialogDevMonClosure86(Dialog_DevMon owner, DialogDD dialog,
			String text1, String text2, String text3)
			throws Exception {
		super(dialog, text1, text2, text3);
		this.parent = owner;
	}

	/**
	 * The inline group for this category holds the accepted registration request counters.
	 */
	protected void m$construct() throws Exception {
		h$setInlineGroup(new Dialog_DevMon$87(this, this._category));
	}

	private final Dialog_DevMon parent;
}
