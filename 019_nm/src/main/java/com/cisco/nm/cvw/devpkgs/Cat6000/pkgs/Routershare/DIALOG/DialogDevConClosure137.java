/*
 * A dialog category whose m$construct sets Dialog_DevCon$138, built with this object and
 * _category, as its inline group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure137 extends CategoryDD {
	DialogDevConClosure137 (Dialog_DevCon outer,DialogDD dialog,String name, String label, String key)
		throws Exception {
		super(dialog,name, label, key);
	}
	protected void m$construct()
		throws Exception {
	h$setInlineGroup(new Dialog_DevCon$138(this,_category));
	}
}
