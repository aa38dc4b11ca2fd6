/*
 * Defines a dialog category whose construction hook installs a DialogDevConClosure24 group inline.
 * That group receives this category as its owner and the inherited _category as its element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure23
		extends CategoryDD
{
	
	DialogDevConClosure23(final Dialog_DevCon _owner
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
		h$setInlineGroup(
				new DialogDevConClosure24(this, _category));
	}
	/**
	 * Dialog that created this category; set once by the constructor and never reassigned.
	 */
	private final Dialog_DevCon owner;
}
