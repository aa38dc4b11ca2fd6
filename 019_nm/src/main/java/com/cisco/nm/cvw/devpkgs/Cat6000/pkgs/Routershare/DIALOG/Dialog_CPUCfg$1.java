/*
 * Defines the single category of the CPU configuration dialog, and on construction installs one
 * inline group of card properties tied to this category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_CPUCfg$1 extends CategoryDD
{
	final Dialog_CPUCfg owner;

	Dialog_CPUCfg$1(Dialog_CPUCfg owner, DialogDD d, String name, String alias, String description)
			throws Exception
	{
		super(d, name, alias, description);
		this.owner = owner;
	}

	protected void m$construct() throws Exception
	{
		// Passes this category so the group can reach the owning dialog's index through the owner
		// field.
		h$setInlineGroup(new Dialog_CPUCfg$2(this, _category));
	}
}
