/*
 * Single category of the traffic-class bandwidth dialog; its content is a named group built from
 * the owning dialog's pool name and index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

/**
 *
 * GGSN Traffic Class BW Allocation Table
 *
 */


class Dialog_GgsnCacBWTCDlg$1 extends CategoryDD {
	Dialog_GgsnCacBWTCDlg$1(Dialog_GgsnCacBWTCDlg p_outer, DialogDD parent, String varName, String label, String helpFile)
	throws Exception {
		super(parent, varName, label, helpFile);
		outer = p_outer;
	}

	private final Dialog_GgsnCacBWTCDlg outer;

	protected void m$construct()
	throws Exception {
		// Reads outer.bwPoolName and outer.index here, which the dialog's constructor has already
		// stored by the time m$construct runs.
		h$setNamedGroup(new Group_GgsnCacBWTCGrp(_thisElement,new ElmtConstrArg())
		._$acceptCArgs(outer.bwPoolName, outer.index));
	}
}
