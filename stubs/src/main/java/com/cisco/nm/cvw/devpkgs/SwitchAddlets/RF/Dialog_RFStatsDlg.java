package com.cisco.nm.cvw.devpkgs.SwitchAddlets.RF;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 * Stand-in for a dialog of the host's SwitchAddlets base package: it opens as an empty dialog
 * with the package's name for it.
 */
public class Dialog_RFStatsDlg extends DialogDD {

    public static DialogDD create(DeviceContext dc, Object... args) throws Exception {
        return Device.getEffDialogDD(new Dialog_RFStatsDlg(dc));
    }

    public Dialog_RFStatsDlg(DeviceContext dc) {
        super(dc);
        _title = "RF.Dialog_RFStatsDlg";
    }
}
