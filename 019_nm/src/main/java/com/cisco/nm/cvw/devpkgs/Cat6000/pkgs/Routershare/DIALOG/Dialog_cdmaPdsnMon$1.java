/*
 * Category node of the PDSN session statistics dialog; when it is constructed, it attaches the
 * inline group holding the dialog's ten charts.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_cdmaPdsnMon$1 extends CategoryDD
{
	Dialog_cdmaPdsnMon$1(Dialog_cdmaPdsnMon dialog, DialogDD _dialog, String name, String label, String key) throws Exception
	{
		super(_dialog, name, label, key);
		this.dialog = dialog;
	}

	protected void m$construct() throws Exception
	{
h$setInlineGroup(new Dialog_cdmaPdsnMon$2(this, _category));
	}

	/**
	 * Back-reference the group follows to read the dialog's index.
	 */
	final Dialog_cdmaPdsnMon dialog;
}
