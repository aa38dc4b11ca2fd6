/*
 * Category node of the continued PCF session-update monitor dialog; when it is constructed, it
 * attaches one inline group that holds that dialog's charts.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_cdmaPcfSoRpMon2$1 extends CategoryDD
{
	Dialog_cdmaPcfSoRpMon2$1(Dialog_cdmaPcfSoRpMon2 dialog, DialogDD _dialog, String name, String label, String key) throws Exception
	{
		super(_dialog, name, label, key);
		this.dialog = dialog;
	}

	protected void m$construct() throws Exception
	{
h$setInlineGroup(new Dialog_cdmaPcfSoRpMon2$2(this, _category));
	}

	/**
	 * Back-reference the group follows to read the dialog's index.
	 */
	final Dialog_cdmaPcfSoRpMon2 dialog;
}
