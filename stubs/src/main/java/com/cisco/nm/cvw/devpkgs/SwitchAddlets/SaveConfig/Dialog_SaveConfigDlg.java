package com.cisco.nm.cvw.devpkgs.SwitchAddlets.SaveConfig;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 * Stand-in for a dialog of the host's SwitchAddlets base package: it opens as an empty dialog
 * with the package's name for it.
 */
public class Dialog_SaveConfigDlg extends DialogDD {

    public static DialogDD create(DeviceContext dc, Object... args) throws Exception {
        return Device.getEffDialogDD(new Dialog_SaveConfigDlg(dc));
    }

    public Dialog_SaveConfigDlg(DeviceContext dc) {
        super(dc);
        _title = "SaveConfig.Dialog_SaveConfigDlg";
    }
}
