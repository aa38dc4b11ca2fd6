/*
 * Category for the PCF and service option dialog. It installs a named group, Group_pcfSo1Grp,
 * built from an empty constructor argument. _$acceptCArgs is called with no arguments, so no
 * dialog value is passed to the group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class Dialog_pcfSo1Dlg$1 extends CategoryDD {
	private final Dialog_pcfSo1Dlg dialog;

	Dialog_pcfSo1Dlg$1(Dialog_pcfSo1Dlg dialog, DialogDD dialogDD, String name, String label,
			String key) throws Exception {
		super(dialogDD, name, label, key);
		this.dialog = dialog;
	}

	@Override
	protected void m$construct() throws Exception
	{ h$setNamedGroup(new Group_pcfSo1Grp(_thisElement, new ElmtConstrArg())
	._$acceptCArgs()); }
}
