/*
 * Single category of the CAC traffic-class dialog; its content is a named group built from the
 * owning dialog's policy name and index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

/**
 *
 * GGSN CAC Traffic Class Table
 *
 */


class Dialog_GgsnCacTCDlg$1 extends CategoryDD {
	Dialog_GgsnCacTCDlg$1(Dialog_GgsnCacTCDlg p_outer, DialogDD parent, String varName, String label, String helpFile)
	throws Exception {
		super(parent, varName, label, helpFile);
		outer = p_outer;
	}

	private final Dialog_GgsnCacTCDlg outer;

	protected void m$construct()
	throws Exception {
		// Reads outer.polName and outer.index here, which the dialog's constructor has already
		// stored by the time m$construct runs.
		h$setNamedGroup(new Group_GgsnCacTCGrp(_thisElement,new ElmtConstrArg())
		._$acceptCArgs(outer.polName, outer.index));
	}
}
