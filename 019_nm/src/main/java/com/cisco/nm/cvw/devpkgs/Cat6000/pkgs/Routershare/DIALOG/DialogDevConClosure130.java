/*
 * A dialog category whose m$construct installs a single inline group, Dialog_DevCon$131, built
 * with this object and its _category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure130 extends CategoryDD {
	DialogDevConClosure130 (Dialog_DevCon outer,DialogDD dialog,String name, String label, String key)
		throws Exception {
		super(dialog,name, label, key);
	}
	protected void m$construct()
		throws Exception {
		h$setInlineGroup(new Dialog_DevCon$131(this,_category));

	}
}
