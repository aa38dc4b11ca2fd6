/*
 * Category that installs Dialog_finalDialog$6 as its inline group when constructed and exposes the
 * outer dialog through a package-visible field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogFinalDialogClosure5 extends CategoryDD
{
    final Dialog_finalDialog dialog;
    
    DialogFinalDialogClosure5(Dialog_finalDialog dialog, DialogDD dialogDD, String name, String label, String key) throws Exception {
        super(dialogDD, name, label, key);
        this.dialog = dialog;
    }
    
    protected void m$construct() throws Exception {
        // Passes this so the group can reach the instance through its parent's dialog.inst.
        this.h$setInlineGroup(new Dialog_finalDialog$6(this, _category));
    }
}
