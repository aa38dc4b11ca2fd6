/*
 * Category for the encryption engine status table, built only for card type 237. Its m$construct
 * installs Dialog_CardCfg$8 as the inline group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_CardCfg$7 extends CategoryDD
	{
	private final Dialog_CardCfg owner;

	Dialog_CardCfg$7(Dialog_CardCfg dialog_CardCfg, DialogDD d, String name, String label,
			String key)
			throws Exception
		{
		super(d,name,label,key);
		this.owner = dialog_CardCfg;
		}

	protected void m$construct()
			throws Exception
		{
		h$setInlineGroup(new Dialog_CardCfg$8(this,_category));
		}

	}
