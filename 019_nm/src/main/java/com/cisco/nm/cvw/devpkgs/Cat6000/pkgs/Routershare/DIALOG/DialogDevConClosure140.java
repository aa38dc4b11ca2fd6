/*
 * A dialog category that installs a named group rather than an inline one: a
 * Group_GGSNAccesspointExtGrp built on _thisElement and finished by the no-argument _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class DialogDevConClosure140 extends CategoryDD {
	DialogDevConClosure140 (Dialog_DevCon outer,DialogDD dialog,String name, String label, String key)
		throws Exception {
		super(dialog,name, label, key);
	}
	protected void m$construct()
		throws Exception {
		h$setNamedGroup(new Group_GGSNAccesspointExtGrp(_thisElement,new ElmtConstrArg())
			._$acceptCArgs());
	}
}
