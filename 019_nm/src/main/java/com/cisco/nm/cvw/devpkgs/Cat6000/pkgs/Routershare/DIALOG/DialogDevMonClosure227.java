/*
 * Dialog category that, when m$construct runs, attaches one named group of type
 * Group_SSGTalStatsGrp as its content; the constructor only hands its texts to CategoryDD and
 * records the owning dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.Group_SSGTalStatsGrp;

class DialogDevMonClosure227 extends CategoryDD
{

	protected void m$construct() throws Exception
	{
		// The ElmtConstrArg here sets neither a label nor a chart value.
		h$setNamedGroup(new Group_SSGTalStatsGrp(_thisElement, new ElmtConstrArg())._$acceptCArgs());
	}

	DialogDevMonClosure227(Dialog_DevMon owner, DialogDD dialog, String name, String label, String description)
			throws Exception
	{
		super(dialog, name, label, description);
		this.owner = owner;
	}

	// Dialog this category belongs to
	private final Dialog_DevMon owner;
}
