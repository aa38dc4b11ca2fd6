/*
 * Defines the "Sc0 Interface" category. Its content is a single inline group,
 * Dialog_Wsx6allCfg$11, which reads the dialog's fields through this category's owner field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_Wsx6allCfg$10 extends CategoryDD {
	final Dialog_Wsx6allCfg owner;

	Dialog_Wsx6allCfg$10(Dialog_Wsx6allCfg dialog_wsx6allcfg,DialogDD dialogdd,String name,String label,String key) throws Exception {
		super(dialogdd,name,label,key);
		owner = dialog_wsx6allcfg;
	}
	protected void m$construct() throws Exception {
		h$setInlineGroup(new Dialog_Wsx6allCfg$11(this,_category));
	}
}
