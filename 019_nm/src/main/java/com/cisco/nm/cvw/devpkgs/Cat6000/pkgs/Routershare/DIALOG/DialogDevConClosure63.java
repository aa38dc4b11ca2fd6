/*
 * Dialog category that, during construction, installs Dialog_DevCon$64 as its inline group. It
 * passes itself as owner and its category element as parent, and that group lists the eight
 * protocol settings.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class DialogDevConClosure63 extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD
{
	private final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_DevCon owner; 

	DialogDevConClosure63(com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_DevCon owner, com.cisco.nm.cvw.cddbase.dlg.DialogDD dialog, String name, String label, String key) throws java.lang.Exception
	{
		super(dialog,name,label,key );
		this.owner = owner;
	}


	protected void m$construct() throws java.lang.Exception
	{
		//-------------------------------- DD codes --------------------------------//
		h$setInlineGroup(new Dialog_DevCon$64(this, _category));
	}

}
