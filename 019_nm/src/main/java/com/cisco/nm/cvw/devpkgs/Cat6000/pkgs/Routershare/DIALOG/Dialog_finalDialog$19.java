/*
 * Category labelled "SDLC Address Table", created only for type 17. Its m$construct installs a
 * DialogFinalDialogClosure20 inline group and passes it this category and its _category element;
 * the owning dialog is kept in dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_finalDialog$19 extends CategoryDD
{
    final Dialog_finalDialog dialog;
    
    Dialog_finalDialog$19(Dialog_finalDialog dialog_finalDialog, DialogDD dialogdd, String name, String label, String key) throws Exception {
        super(dialogdd, name, label, key);
        this.dialog = dialog_finalDialog;
    }
    
    protected void m$construct() throws Exception {
        this.h$setInlineGroup(new DialogFinalDialogClosure20(this, this._category));
    }
}
