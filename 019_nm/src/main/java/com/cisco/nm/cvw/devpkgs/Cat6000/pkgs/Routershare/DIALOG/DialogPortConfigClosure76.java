/*
 * Category that keeps its Dialog_portConfig and installs a Dialog_portConfig$77 inline in
 * m$construct. That group's properties and Apply button reach dialog.inst through this object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortConfigClosure76 extends CategoryDD
{
	
	DialogPortConfigClosure76(com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig pi_dialog, DialogDD pi_parentDialogDD, String name, String label, String key)
		throws Exception
	{
		super(pi_parentDialogDD,
				name,
				label,
				key);
		dialog = pi_dialog;

}

protected void m$construct()
		throws Exception
	{
		h$setInlineGroup(
new Dialog_portConfig$77(this, _category));

	}
	


	
   final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig dialog;
	

}
