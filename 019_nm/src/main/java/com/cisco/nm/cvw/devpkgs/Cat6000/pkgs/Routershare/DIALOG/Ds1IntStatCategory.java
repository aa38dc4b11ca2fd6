/*
 * Category of the DS1 interval statistics dialog: it keeps the owning dialog so the table can
 * reach its inst, and it builds one inline group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Ds1IntStatCategory extends CategoryDD {
	final Dialog_ds1IntStatDlg dialog;

	Ds1IntStatCategory(Dialog_ds1IntStatDlg dialog, DialogDD parentDialog, String name, String title, String helpId)
		throws Exception
	{
		super(parentDialog, name, title, helpId);
		this.dialog = dialog;
	}

	protected void m$construct() throws Exception {
		h$setInlineGroup(new Ds1IntStatGroup(this, _category));
	}
}
