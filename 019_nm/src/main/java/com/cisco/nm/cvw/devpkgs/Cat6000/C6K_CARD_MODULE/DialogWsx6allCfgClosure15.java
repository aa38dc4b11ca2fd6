/*
 * Adds an action to the configuration dialog that opens a save-configuration dialog for the same
 * slot. The created dialog is stored in the parent's saveDlg field, so repeated actions share one
 * instance instead of building a new one each time.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.SaveConfig.Dialog_SaveConfigDlg;

class DialogWsx6allCfgClosure15 extends ActionCategoryDD
{
    private final Dialog_Wsx6allCfg parentDialog;

    DialogWsx6allCfgClosure15(final Dialog_Wsx6allCfg parentDialog, final DialogDD container, final String name, final String label, final String key) throws Exception {
        super(container, name, label, key);
        this.parentDialog = parentDialog;
    }
    
    protected void m$action() throws Exception {
        // Reuse the save dialog unless it was never created or has been closed
        if (this.parentDialog.saveDlg == null || Device.getDialog(this.parentDialog.saveDlg) == null) {
            // Built from the parent's newDc and slotNo; storing it on the parent is what lets the
            // next action find it again.
            this.parentDialog.saveDlg = Dialog_SaveConfigDlg.create(this.parentDialog.newDc, this.parentDialog.slotNo);
        }
        Device.openDialog(this.parentDialog.saveDlg, false);
    }
}
