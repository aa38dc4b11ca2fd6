/*
 * Defines a dialog category that keeps its owning Dialog_portConfig. In m$construct it installs
 * DialogPortConfigClosure43 as its inline group, passing itself and _category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortConfigClosure42 extends CategoryDD
{
	final Dialog_portConfig ownerDialog;
	
	DialogPortConfigClosure42(final Dialog_portConfig ownerDialog, final DialogDD dialogDD, final String name, final String label, final String key) throws Exception {
		
		super(dialogDD, name, label, key);
		this.ownerDialog = ownerDialog;
	}
	
	@Override
	protected void m$construct() throws Exception {
		
		super.h$setInlineGroup(new DialogPortConfigClosure43(this, super._category));
	}
}
