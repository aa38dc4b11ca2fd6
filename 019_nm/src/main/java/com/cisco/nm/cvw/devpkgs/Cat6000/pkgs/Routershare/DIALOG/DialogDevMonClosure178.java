/*
 * Category holding a single inline group of counters.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class DialogDevMonClosure178 extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD { 


    DialogDevMonClosure178(Dialog_DevMon myDialog, com.cisco.nm.cvw.cddbase.dlg.DialogDD _parentDD,
		String name, String label, String key
		) throws java.lang.Exception 
	{
		super(_parentDD, name, label, key 
		);
		this.dialog = myDialog; 

	}

	private final Dialog_DevMon dialog;
 
  	/**
  	 * Builds Dialog_DevMon$179 with this category as its parent and _category as its element, and
  	 * registers it through h$setInlineGroup.
  	 */
  	protected void m$construct() throws Exception {
		h$setInlineGroup(
			new Dialog_DevMon$179(
				this, 
				_category
				)
			);
	}
}
