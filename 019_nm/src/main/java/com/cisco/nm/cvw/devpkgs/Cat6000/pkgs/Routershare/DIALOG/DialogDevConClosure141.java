/*
 * A dialog category that installs Group_APNExtnGrp_50 as its named group, passing the owning
 * dialog, _dialog, to _$acceptCArgs instead of calling it with no arguments.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class DialogDevConClosure141 extends CategoryDD {
	DialogDevConClosure141 (Dialog_DevCon outer,DialogDD dialog,String name, String label, String key)
		throws Exception {
		super(dialog,name, label, key);
	}
	protected void m$construct()
		throws Exception {
	h$setNamedGroup(new Group_APNExtnGrp_50(_thisElement,new ElmtConstrArg())
		._$acceptCArgs(_dialog));
	}
}
