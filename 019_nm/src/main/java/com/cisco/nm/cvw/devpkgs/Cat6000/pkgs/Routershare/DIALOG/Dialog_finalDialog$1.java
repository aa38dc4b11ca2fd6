/*
 * Builds the category that Dialog_finalDialog labels "Interface" and creates for every interface
 * type. When m$construct runs, it installs a DialogFinalDialogClosure2 inline group and passes it
 * this category and its _category element; the owning dialog is kept in the dialog field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_finalDialog$1 extends CategoryDD
{
    final Dialog_finalDialog dialog;
    
    Dialog_finalDialog$1(Dialog_finalDialog dialog_finalDialog, DialogDD dialogdd, String name, String label, String key) throws Exception {
        super(dialogdd, name, label, key);
        this.dialog = dialog_finalDialog;
    }
    
    protected void m$construct() throws Exception {
        this.h$setInlineGroup(new DialogFinalDialogClosure2(this, this._category));
    }
}
