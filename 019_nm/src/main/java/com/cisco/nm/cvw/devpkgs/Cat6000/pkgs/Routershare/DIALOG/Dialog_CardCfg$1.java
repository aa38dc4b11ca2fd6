/*
 * Category for the plain card view that keeps the owning Dialog_CardCfg, so that the
 * Dialog_CardCfg$2 group built in m$construct can reach the owner's card index through it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_CardCfg$1 extends CategoryDD
	{
	/**
	 * Package-visible because Dialog_CardCfg$2 reads owner.index through its parent field.
	 */
	final Dialog_CardCfg owner;

	Dialog_CardCfg$1(Dialog_CardCfg dialog_CardCfg, DialogDD d, String name, String label,
			String key)
			throws Exception
		{
		super(d,name,label,key);
		this.owner = dialog_CardCfg;
		}

	protected void m$construct()
			throws Exception
		{
		h$setInlineGroup(new Dialog_CardCfg$2(this,_category));
		}

	}
