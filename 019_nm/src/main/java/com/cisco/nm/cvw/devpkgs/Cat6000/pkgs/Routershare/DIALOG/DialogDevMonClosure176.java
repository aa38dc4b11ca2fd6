/*
 * Declares a dialog category whose content is one inline group: m$construct creates a
 * Dialog_DevMon$177 from this category and the inherited _category, then installs it with
 * h$setInlineGroup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class DialogDevMonClosure176 extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD { 


    DialogDevMonClosure176(Dialog_DevMon myDialog, com.cisco.nm.cvw.cddbase.dlg.DialogDD _parentDD,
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
			new Dialog_DevMon$177(
				this, 
				_category
				)
			);
	}
}
