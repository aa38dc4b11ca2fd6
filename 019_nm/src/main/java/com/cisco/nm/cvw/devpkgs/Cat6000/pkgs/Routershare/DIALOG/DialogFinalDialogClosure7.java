package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

/**
 * Category whose content is one inline group, built from this category and its element.
 */
class DialogFinalDialogClosure7 extends CategoryDD
{
    final Dialog_finalDialog outer;
    
    DialogFinalDialogClosure7(Dialog_finalDialog outer, DialogDD dialog, String name, String label, String key) throws Exception {
        super(dialog, name, label, key);
        this.outer = outer;
    }
    
    /**
     * The group is made when the category is constructed, after the outer field has been set.
     */
    protected void m$construct() throws Exception {
        this.h$setInlineGroup(new DialogFinalDialogClosure8(this, _category));
    }
}
