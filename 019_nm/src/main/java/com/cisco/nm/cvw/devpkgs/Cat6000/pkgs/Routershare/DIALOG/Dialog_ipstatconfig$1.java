/*
 * Category for the IP precedence statistics dialog. Its construction step installs one inline
 * group and passes itself, so the group can reach the dialog's key fields.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_ipstatconfig$1 extends CategoryDD {

	/**
	 * Read by the inline group to get inst, index1 and index2.
	 */
	final Dialog_ipstatconfig dialog;	


	Dialog_ipstatconfig$1(Dialog_ipstatconfig dialog,
			DialogDD dialogDD, String name, String label, String key)
	throws Exception {
		super(dialogDD, name, label, key);
		this.dialog = dialog;
	}

	protected void m$construct ()
	throws Exception {
		h$setInlineGroup(new Dialog_ipstatconfig$2 (this, _category));
	}
}
