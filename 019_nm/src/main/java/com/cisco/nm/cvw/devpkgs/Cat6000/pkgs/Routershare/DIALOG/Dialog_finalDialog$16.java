/*
 * Action category labelled "Frame Relay Circuits...", created only for type 32. Its m$action opens
 * a separate Dialog_frameRelayCircDlg on this device context for the owning dialog's inst, passing
 * false to Device.openDialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;

class Dialog_finalDialog$16 extends ActionCategoryDD {
    private final Dialog_finalDialog ownerDialog;

    Dialog_finalDialog$16(Dialog_finalDialog dialog_finalDialog,
            DialogDD dialog, String name, String title, String infoUrl) throws Exception {
        super(dialog, name, title, infoUrl);
        this.ownerDialog = dialog_finalDialog;
    }

    protected void m$action() throws Exception {
        Device.openDialog(Dialog_frameRelayCircDlg.create(dc(), this.ownerDialog.inst), false);
    }
}
