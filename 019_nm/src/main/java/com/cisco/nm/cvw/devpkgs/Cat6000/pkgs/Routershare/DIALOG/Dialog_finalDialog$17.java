/*
 * Category labelled "SDLC", created only for type 17. Its m$construct installs a
 * Dialog_finalDialog$18 group, which binds its six SDLC port properties to ownerDialog.inst read
 * through this category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_finalDialog$17 extends CategoryDD
{
    final Dialog_finalDialog ownerDialog;
    
    Dialog_finalDialog$17(Dialog_finalDialog dialog_finalDialog, DialogDD dialogdd, String name, String label, String key) throws Exception {
        super(dialogdd, name, label, key);
        this.ownerDialog = dialog_finalDialog;
    }
    
    protected void m$construct() throws Exception {
        this.h$setInlineGroup(new Dialog_finalDialog$18(this, this._category));
    }
}
