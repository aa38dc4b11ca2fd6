/*
 * Defines a dialog category whose m$construct sets its inline group to a Dialog_DevMon$59, with
 * this category as owner and _category as parent element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure58 extends CategoryDD {

	private final Dialog_DevMon dialog;

	DialogDevMonClosure58(Dialog_DevMon dialog, DialogDD dialogDD,
			String name, String label, String key)
			throws Exception {
		super(dialogDD, name, label, key);
		this.dialog = dialog;
	}

	protected void m$construct() throws Exception {
		h$setInlineGroup(new Dialog_DevMon$59(this, _category));
	}
}
