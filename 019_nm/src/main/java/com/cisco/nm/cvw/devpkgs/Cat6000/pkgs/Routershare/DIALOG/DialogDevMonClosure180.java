/*
 * Category that defers its content to one inline group, Dialog_DevMon$181.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class DialogDevMonClosure180 extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD { 


    DialogDevMonClosure180(Dialog_DevMon myDialog, com.cisco.nm.cvw.cddbase.dlg.DialogDD _parentDD,
		String name, String label, String key
		) throws java.lang.Exception 
	{
		super(_parentDD, name, label, key 
		);
		this.dialog = myDialog; 

	}

	private final Dialog_DevMon dialog;
 
  	/**
  	 * Passes this category and the inherited _category to the new group, which keeps this object
  	 * as its parent, then installs the group inline.
  	 */
  	protected void m$construct() throws Exception {
		h$setInlineGroup(
			new Dialog_DevMon$181(
				this, 
				_category
				)
			);
	}
}
