/*
 * Category that keeps its Dialog_portConfig in the field outer and, in m$construct, installs a
 * DialogPortConfigClosure8 inline. It passes itself and _category to that group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortConfigClosure7 extends CategoryDD
{
	
	DialogPortConfigClosure7(com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig pi_dialog, DialogDD pi_parentDialogDD, String name, String label, String key)
		throws Exception
	{
		super(pi_parentDialogDD,
				name,
				label,
				key);
		outer = pi_dialog;

}

protected void m$construct()
		throws Exception
	{
		h$setInlineGroup(
new DialogPortConfigClosure8(this, _category));

	}
	


	
   final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig outer;
	

}
