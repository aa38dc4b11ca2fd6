/*
 * A dialog category that fills itself with one inline group, Dialog_DevCon$135, created from this
 * object and its _category member.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure134 extends CategoryDD {
	DialogDevConClosure134 (Dialog_DevCon outer,DialogDD dialog,String name, String label, String key)
		throws Exception {
		super(dialog,name, label, key);
	}
	protected void m$construct()
		throws Exception {
		h$setInlineGroup(new Dialog_DevCon$135(this,_category));
	}
}
