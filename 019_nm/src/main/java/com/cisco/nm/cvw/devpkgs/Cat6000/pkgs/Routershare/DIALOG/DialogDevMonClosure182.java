/*
 * Wraps a single inline group, Dialog_DevMon$183, as a dialog category; the constructor forwards
 * name, label and key to CategoryDD and keeps the owning Dialog_DevMon in dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class DialogDevMonClosure182 extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD { 


    DialogDevMonClosure182(Dialog_DevMon myDialog, com.cisco.nm.cvw.cddbase.dlg.DialogDD _parentDD,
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
			new Dialog_DevMon$183(
				this, 
				_category
				)
			);
	}
}
