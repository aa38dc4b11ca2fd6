/*
 * Category labelled "Frame Relay - DLC", created only for type 32. Its m$construct installs a
 * Dialog_finalDialog$12 group, which reads the interface index through this category's
 * package-private ownerDialog field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_finalDialog$11 extends CategoryDD
{
    final Dialog_finalDialog ownerDialog;
    
    Dialog_finalDialog$11(Dialog_finalDialog dialog_finalDialog, DialogDD dialogdd, String name, String label, String key) throws Exception {
        super(dialogdd, name, label, key);
        this.ownerDialog = dialog_finalDialog;
    }
    
    protected void m$construct() throws Exception {
        this.h$setInlineGroup(new Dialog_finalDialog$12(this, this._category));
    }
}
