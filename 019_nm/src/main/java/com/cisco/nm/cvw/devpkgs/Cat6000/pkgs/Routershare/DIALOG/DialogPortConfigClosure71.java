/*
 * Category that keeps its Dialog_portConfig and installs a Dialog_portConfig$72 inline in
 * m$construct. That group reads dialog.inst through this object, so dialog has to stay set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortConfigClosure71 extends CategoryDD
{
	
	DialogPortConfigClosure71(com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig pi_dialog, DialogDD pi_parentDialogDD, String name, String label, String key)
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
new Dialog_portConfig$72(this, _category));

	}
	


	
   final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig dialog;
	

}
