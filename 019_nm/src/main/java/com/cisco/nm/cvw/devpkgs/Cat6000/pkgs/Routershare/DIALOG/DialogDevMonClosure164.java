/*
 * Defines a dialog category whose whole content is one inline group. m$construct builds a
 * Dialog_DevMon$165 from this category and its _category element and installs it with
 * h$setInlineGroup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure164 extends CategoryDD {

	private final Dialog_DevMon parent;

	// constructors
	DialogDevMonClosure164( Dialog_DevMon _parent, DialogDD _dlg, String name, String label, String key ) throws Exception {
		super(_dlg, name, label, key);
		parent = _parent;
	}

	protected void m$construct() throws Exception {
		h$setInlineGroup(new Dialog_DevMon$165(this, _category));
	}

}
