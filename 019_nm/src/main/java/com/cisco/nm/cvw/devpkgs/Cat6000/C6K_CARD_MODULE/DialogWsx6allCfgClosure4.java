/*
 * Builds a dialog category whose only content is the inline group Dialog_Wsx6allCfg$5, which holds
 * the module channel table.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogWsx6allCfgClosure4 extends CategoryDD
{
    private final Dialog_Wsx6allCfg parentDialog;

    DialogWsx6allCfgClosure4(final Dialog_Wsx6allCfg parentDialog, final DialogDD container, final String name, final String label, final String key) throws Exception {
        super(container, name, label, key);
        this.parentDialog = parentDialog;
    }
    
    protected void m$construct() throws Exception {
        // Passing this lets the group keep a link back to its category, and super._category is the
        // container the group is built in.
        this.h$setInlineGroup(new Dialog_Wsx6allCfg$5(this, super._category));
    }
}
