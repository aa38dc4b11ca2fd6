/*
 * Category that installs Dialog_finalDialog$4 as its inline group when constructed and exposes the
 * outer dialog through a package-visible field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogFinalDialogClosure3 extends CategoryDD
{
    final Dialog_finalDialog dialog;
    
    DialogFinalDialogClosure3(Dialog_finalDialog dialog, DialogDD dialogDD, String name, String label, String key) throws Exception {
        super(dialogDD, name, label, key);
        this.dialog = dialog;
    }
    
    /**
     * Passes this so the group can reach the instance through its parent's dialog.inst.
     */
    protected void m$construct() throws Exception {
        this.h$setInlineGroup(new Dialog_finalDialog$4(this, _category));
    }
}
