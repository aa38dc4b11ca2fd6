/*
 * Defines a dialog category whose m$construct step sets a new Dialog_DevCon$198 as its inline
 * group. That group gets this category as owner and _category as its parent element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure197 extends CategoryDD
{

	DialogDevConClosure197(Dialog_DevCon owner, DialogDD dialog,
			String name, String label, String key) throws Exception {
		super(dialog, name, label, key);
		this.owner = owner;

	}

	protected void m$construct() throws Exception {
		h$setInlineGroup(new Dialog_DevCon$198(this, _category));
	}

	private final Dialog_DevCon owner;
}
