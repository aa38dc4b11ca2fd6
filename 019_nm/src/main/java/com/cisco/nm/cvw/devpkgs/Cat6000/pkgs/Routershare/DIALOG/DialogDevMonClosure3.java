/*
 * Dialog category whose only content, set in m$construct, is a DialogDevMonClosure4 inline group
 * built from this category and _category; the constructor just passes its texts to CategoryDD and
 * keeps owner.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure3 extends CategoryDD
{

	protected void m$construct() throws Exception
	{
		h$setInlineGroup(new DialogDevMonClosure4(this, _category));
	}

	DialogDevMonClosure3(Dialog_DevMon owner, DialogDD dialog, String name, String label, String description)
			throws Exception
	{
		super(dialog, name, label, description);
		this.owner = owner;
	}

	// Dialog this category belongs to
	private final Dialog_DevMon owner;
}
