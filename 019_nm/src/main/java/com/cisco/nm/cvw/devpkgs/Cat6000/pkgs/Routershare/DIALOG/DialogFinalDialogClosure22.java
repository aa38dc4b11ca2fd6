package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;

/**
 * Menu action that opens the link station monitor dialog for the same row instance.
 */
class DialogFinalDialogClosure22 extends ActionCategoryDD
{
    private final Dialog_finalDialog dialog;
    
    DialogFinalDialogClosure22(Dialog_finalDialog dialog, DialogDD x0, String x1, String x2, String x3) throws Exception {
        super(x0, x1, x2, x3);
        this.dialog = dialog;
    }
    
    /**
     * The false argument to openDialog is kept from the call as written; the new dialog shares
     * this dialog's inst.
     */
    protected void m$action() throws Exception {
        Device.openDialog(Dialog_sdlcMonLinkStationDlg.create(this.dc(), this.dialog.inst), false);
    }
}
