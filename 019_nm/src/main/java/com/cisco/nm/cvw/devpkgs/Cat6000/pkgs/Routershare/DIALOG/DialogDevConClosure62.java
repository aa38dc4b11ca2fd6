/*
 * Dialog category whose content is the single named group Group_GgsnPlmnGrp, created during
 * construction and installed as a named group rather than an inline one. Its _$acceptCArgs call
 * takes no argument, unlike the timer-group category, which passes 0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class DialogDevConClosure62 extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD
{
	private final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_DevCon owner; 

	DialogDevConClosure62(com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_DevCon owner, com.cisco.nm.cvw.cddbase.dlg.DialogDD dialog, String name, String label, String key) throws java.lang.Exception
	{
		super(dialog, name, label, key);
		this.owner = owner;
	}


	protected void m$construct() throws java.lang.Exception
	{
		//-------------------------------- DD codes --------------------------------//
		h$setNamedGroup( new Group_GgsnPlmnGrp(_thisElement,new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg())._$acceptCArgs());
	}

}
