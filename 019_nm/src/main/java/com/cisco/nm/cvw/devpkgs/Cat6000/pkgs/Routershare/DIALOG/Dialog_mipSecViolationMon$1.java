/*
 * Category for the MIP security violation monitor. Its construction step installs one inline group
 * and gives it this category, so the group can reach the dialog's String index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_mipSecViolationMon$1 extends CategoryDD {

	final Dialog_mipSecViolationMon dialog;	


	Dialog_mipSecViolationMon$1(Dialog_mipSecViolationMon dialog,
			DialogDD dialogDD, String name, String label, String key)
	throws Exception {
		super(dialogDD, name, label, key);
		this.dialog = dialog;
	}

	protected void m$construct ()
	throws Exception {
		h$setInlineGroup(new Dialog_mipSecViolationMon$2 (this, _category));
	}
}
