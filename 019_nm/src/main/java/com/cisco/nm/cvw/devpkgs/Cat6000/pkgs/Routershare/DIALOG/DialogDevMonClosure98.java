/*
 * A dialog category that, once m$construct runs, fills itself with one inline group of counters,
 * Dialog_DevMon$99, built against this category's own _category element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure98 extends CategoryDD {
	DialogDevMonClosure98(Dialog_DevMon p_outer, DialogDD parent, String varName, String label, String helpFile)
	throws Exception {
		super(parent, varName, label, helpFile);
		outer = p_outer;
	}

	private final Dialog_DevMon outer;

	protected void m$construct()
	throws Exception {
		h$setInlineGroup(new Dialog_DevMon$99(this, _category));
	}
}
