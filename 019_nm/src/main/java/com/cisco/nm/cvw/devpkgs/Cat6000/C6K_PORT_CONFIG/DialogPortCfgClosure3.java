/*
 * Opens the port aggregation dialog for this port's ifIdx. It reuses dialog.portaggDlg while
 * Device.getDialog still finds it and otherwise creates a new one and stores it there.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.Aggregator.Dialog_PortAggregator;

class DialogPortCfgClosure3
    extends ActionCategoryDD
{

    protected void m$action()
        throws Exception
    {
        // Only ifIdx is passed, so the created dialog is tied to the interface index and not to
        // the slot and port.
        if(dialog.portaggDlg == null || Device.getDialog(dialog.portaggDlg) == null)
            dialog.portaggDlg = Dialog_PortAggregator.create(dc(), dialog.ifIdx);
        Device.openDialog(dialog.portaggDlg, false);
    }

    private final Dialog_PortCfg dialog;

    DialogPortCfgClosure3(Dialog_PortCfg dialog, DialogDD dialogDD, String name, String label, String tooltip)
        throws Exception
    {
        super(dialogDD, name, label, tooltip);
        this.dialog = dialog;
    }
}
