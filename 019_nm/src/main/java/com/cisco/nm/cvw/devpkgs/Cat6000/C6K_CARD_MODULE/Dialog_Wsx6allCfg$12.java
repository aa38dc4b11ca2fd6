/*
 * Defines the "Physical" category, which the dialog keeps in its physical field. Its content is a
 * single inline group, Dialog_Wsx6allCfg$13.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_Wsx6allCfg$12 extends CategoryDD
{
    final Dialog_Wsx6allCfg owner;

    Dialog_Wsx6allCfg$12(Dialog_Wsx6allCfg dialog_wsx6allcfg, DialogDD dialogdd, String name, String label, 
            String key)
     throws Exception
    {
        super(dialogdd, name, label, key);
        owner = dialog_wsx6allcfg;
    }

    protected void m$construct()
     throws Exception
    {
        h$setInlineGroup(new Dialog_Wsx6allCfg$13(this, _category));
    }
}
