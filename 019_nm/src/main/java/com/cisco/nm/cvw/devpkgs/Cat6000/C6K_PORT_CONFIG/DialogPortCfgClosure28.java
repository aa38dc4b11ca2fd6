/*
 * Opens the voice port configuration dialog for this slot and port, creating it only when none is
 * cached or the cached one is no longer found.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.VoicePortConfig.Dialog_Dialog;

class DialogPortCfgClosure28
    extends ActionCategoryDD
{

    protected void m$action()
        throws Exception
    {
        // The created dialog is kept in dialog.voiceDlg so that repeated actions open the same
        // instance while Device.getDialog still finds it.
        if(dialog.voiceDlg == null || Device.getDialog(dialog.voiceDlg) == null)
            dialog.voiceDlg = Dialog_Dialog.create(dc(), dialog.slotNo, dialog.portNo);
        Device.openDialog(dialog.voiceDlg, false);
    }

    private final Dialog_PortCfg dialog;

    DialogPortCfgClosure28(Dialog_PortCfg dialog, DialogDD dialogDD, String name, String label, String tooltip)
        throws Exception
    {
        super(dialogDD, name, label, tooltip);
        this.dialog = dialog;
    }
}
