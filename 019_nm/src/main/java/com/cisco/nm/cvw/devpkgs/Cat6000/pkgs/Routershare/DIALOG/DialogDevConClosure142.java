/*
 * A dialog category that sets Group_APNExtnGrp_60 as its named group; the group is built on
 * _thisElement and receives _dialog through _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class DialogDevConClosure142 extends CategoryDD {
	DialogDevConClosure142 (Dialog_DevCon outer,DialogDD dialog,String name, String label, String key)
		throws Exception {
		super(dialog,name, label, key);
	}
	protected void m$construct()
		throws Exception {
	h$setNamedGroup(new Group_APNExtnGrp_60(_thisElement,new ElmtConstrArg())
		._$acceptCArgs(_dialog));
	}
}
