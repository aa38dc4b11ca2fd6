/*
 * Category labelled "Frame Relay Circuits", created only for type 32. Its m$construct installs a
 * Dialog_finalDialog$14 group, whose table reads ownerDialog.inst through this category to filter
 * circuit rows.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_finalDialog$13 extends CategoryDD
{
    final Dialog_finalDialog ownerDialog;
    
    Dialog_finalDialog$13(Dialog_finalDialog dialog_finalDialog, DialogDD dialogdd, String name, String label, String key) throws Exception {
        super(dialogdd, name, label, key);
        this.ownerDialog = dialog_finalDialog;
    }
    
    protected void m$construct() throws Exception {
        this.h$setInlineGroup(new Dialog_finalDialog$14(this, this._category));
    }
}
