package com.cisco.nm.cvw.devpkgs.SwitchAddlets.NewEtherChannel;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 * Stand-in for a dialog of the host's SwitchAddlets base package: it opens as an empty dialog
 * with the package's name for it.
 */
public class Dialog_ecConf extends DialogDD {

    public static DialogDD create(DeviceContext dc, Object... args) throws Exception {
        return Device.getEffDialogDD(new Dialog_ecConf(dc));
    }

    public Dialog_ecConf(DeviceContext dc) {
        super(dc);
        _title = "NewEtherChannel.Dialog_ecConf";
    }
}
