/*
 * Category of the dropped-packets dialog whose m$construct sets Dialog_DroppedMon$2 as its inline
 * group, built against this category's _category element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

/**
 *
 * AHDLC  Dropped Packets
 *
 */


class Dialog_DroppedMon$1 extends CategoryDD {
	Dialog_DroppedMon$1(Dialog_DroppedMon p_outer, DialogDD parent, String varName, String label, String helpFile)
	throws Exception {
		super(parent, varName, label, helpFile);
		outer = p_outer;
	}

	/**
	 * Package-visible, unlike the private copies in the DevMon categories, because
	 * Dialog_DroppedMon$2 reads outer.index through it.
	 */
	final Dialog_DroppedMon outer;

	protected void m$construct()
	throws Exception {
		h$setInlineGroup(new Dialog_DroppedMon$2(this, _category));
	}
}
