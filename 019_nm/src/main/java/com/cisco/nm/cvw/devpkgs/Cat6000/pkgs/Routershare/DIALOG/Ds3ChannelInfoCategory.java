/*
 * Category of the DS3 channel info dialog: it holds the dialog whose slot, port and type fields
 * the group forwards, and it builds one inline group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Ds3ChannelInfoCategory extends CategoryDD {
	final Dialog_ds3ChannelInfoDlg dialog;

	Ds3ChannelInfoCategory(Dialog_ds3ChannelInfoDlg dialog, DialogDD parentDialog, String name, String title, String helpId)
			throws Exception {
		super(parentDialog, name, title, helpId);
		this.dialog = dialog;
	}

	protected void m$construct() throws Exception {
		h$setInlineGroup(new Ds3ChannelInfoGroup(this, _category));
	}
}
