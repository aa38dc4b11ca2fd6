/*
 * Category for the CSA card view, which Dialog_CardCfg builds in place of Dialog_CardCfg$1 when
 * the card type is 245. It keeps the owner so that Dialog_CardCfg$4 can read its card index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_CardCfg$3 extends CategoryDD
	{
	final Dialog_CardCfg owner;

	Dialog_CardCfg$3(Dialog_CardCfg dialog_CardCfg, DialogDD d, String name, String label,
			String key)
			throws Exception
		{
		super(d,name,label,key);
		this.owner = dialog_CardCfg;
		}

	protected void m$construct()
			throws Exception
		{
		h$setInlineGroup(new Dialog_CardCfg$4(this,_category));
		}

	}
