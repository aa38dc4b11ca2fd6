/*
 * Monitor dialog for GGSN - SGSN throughput that takes no index. The create methods build an
 * instance, with or without a DeviceContext, and return the result of Device.getEffDialogDD.
 * m$construct sets the descriptor, a title of the device address followed by ":GGSN - SGSN
 * Throughput Statistics", and one category keyed "monitor:ggsn_sgsn_stat".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_SgsnthruputDlg
    extends DialogDD
    implements GeneratedIf
{

    private static final boolean isADP = false;

    public static DialogDD create(DeviceContext dc)
        throws Exception
    {
        return Device.getEffDialogDD(new Dialog_SgsnthruputDlg(dc));
    }

    public static DialogDD create()
        throws Exception
    {
        return Device.getEffDialogDD(new Dialog_SgsnthruputDlg(null));
    }

    public Dialog_SgsnthruputDlg(DeviceContext dc)
        throws Exception
    {
        // Only the device context is stored; unlike the other dialogs here, this one has no index
        // field.
        super(dc);
    }

    protected DialogDD m$construct()
        throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
        _title = (new StringBuilder(String.valueOf(dc().ipAddress()))).append(":GGSN - SGSN Throughput Statistics").toString();
        h$setCategories(new CategoryDD[] {
            new Dialog_SgsnthruputDlg$1(this, _dialog, "", "GGSN - SGSN Throughput Statistics", "monitor:ggsn_sgsn_stat")
        });
        return this;
    }

}
