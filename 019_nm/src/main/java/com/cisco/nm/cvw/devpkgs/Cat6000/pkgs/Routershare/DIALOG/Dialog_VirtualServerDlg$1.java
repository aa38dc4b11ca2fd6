/*
 * Category for the virtual server details dialog. It keeps the owning dialog so that nested
 * elements can reach its index, and on construction it installs the table-and-buttons group as its
 * inline content.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_VirtualServerDlg$1 extends CategoryDD
{
	final Dialog_VirtualServerDlg dialog;

	Dialog_VirtualServerDlg$1(Dialog_VirtualServerDlg p$dialog, DialogDD dialogDD, java.lang.String name, java.lang.String label, java.lang.String key)
		throws Exception
	{
		super(dialogDD, name, label, key);
		dialog = p$dialog;
	}

	protected void m$construct() throws Exception
	{
		h$setInlineGroup(new Dialog_VirtualServerDlg$2(this, _category));
	}
}
