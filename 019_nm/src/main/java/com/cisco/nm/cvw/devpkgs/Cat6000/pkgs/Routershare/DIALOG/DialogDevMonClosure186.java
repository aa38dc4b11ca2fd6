/*
 * Dialog category whose inline group is a DialogDevMonClosure187, built in m$construct from this
 * category and _category and installed with h$setInlineGroup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class DialogDevMonClosure186 extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD { 


    DialogDevMonClosure186(Dialog_DevMon myDialog, com.cisco.nm.cvw.cddbase.dlg.DialogDD _parentDD,
		String name, String label, String key
		) throws java.lang.Exception 
	{
		super(_parentDD, name, label, key 
		);
		this.dialog = myDialog; 

	}

	private final Dialog_DevMon dialog;
 
  	protected void m$construct() throws Exception {
		h$setInlineGroup(
			new DialogDevMonClosure187(
				this, 
				_category
				)
			);
	}
}
