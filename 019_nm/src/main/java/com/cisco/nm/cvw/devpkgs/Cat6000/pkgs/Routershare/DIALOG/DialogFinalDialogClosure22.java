/*
 * Action category whose m$action opens Dialog_sdlcMonLinkStationDlg for the same instance as the
 * enclosing Dialog_finalDialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;

class DialogFinalDialogClosure22 extends ActionCategoryDD
{
    private final Dialog_finalDialog dialog;
    
    DialogFinalDialogClosure22(Dialog_finalDialog dialog, DialogDD dialogDD, String name, String label, String key) throws Exception {
        super(dialogDD, name, label, key);
        this.dialog = dialog;
    }
    
    /**
     * The instance comes from the stored dialog, so the opened dialog targets whatever instance
     * that dialog carries; dialog must be non-null when the action runs.
     */
    protected void m$action() throws Exception {
        Device.openDialog(Dialog_sdlcMonLinkStationDlg.create(this.dc(), this.dialog.inst), false);
    }
}
