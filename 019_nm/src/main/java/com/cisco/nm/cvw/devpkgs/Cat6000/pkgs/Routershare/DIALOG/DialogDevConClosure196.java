/*
 * Defines a dialog category that differs from its inline-group siblings. In m$construct it builds
 * a Group_PDSNCrpInfoGrp under _thisElement with an empty ElmtConstrArg, then installs what
 * _$acceptCArgs returns as a named group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class DialogDevConClosure196 extends CategoryDD
{

	DialogDevConClosure196(final Dialog_DevCon owner, DialogDD dialog,
			String name, String label, String key) throws Exception {
		super(dialog, name, label, key);
		this.owner = owner;

	}

	protected void m$construct() throws Exception {
		h$setNamedGroup((new Group_PDSNCrpInfoGrp(_thisElement,
				new ElmtConstrArg())) ._$acceptCArgs());
	}

	private final Dialog_DevCon owner;
}
