/*
 * Defines a dialog category. When the category is constructed, its content is set to one inline
 * group, built by DialogWsx6allCfgClosure2 from this category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_Wsx6allCfg$1 extends CategoryDD {
	private final Dialog_Wsx6allCfg owner;

	Dialog_Wsx6allCfg$1(Dialog_Wsx6allCfg dialog_wsx6allcfg,DialogDD dialogdd,String name,String label,String key) throws Exception {
		super(dialogdd,name,label,key);

		owner = dialog_wsx6allcfg;

	}
	protected void m$construct() throws Exception {
		h$setInlineGroup(new DialogWsx6allCfgClosure2(this,_category));
	}
}
