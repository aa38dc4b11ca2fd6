/*
 * Monitor dialog for throughput between a GGSN and one SGSN path, keyed by a String index rather
 * than an int. The create methods build an instance, with or without a DeviceContext, and return
 * the result of Device.getEffDialogDD. m$construct sets the descriptor and title and installs one
 * category, whose group passes index to each property.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_SgsnPaththruputDlg
    extends DialogDD
    implements GeneratedIf
{

    private static final boolean isADP = false;
    public String index;

    public static DialogDD create(DeviceContext dc, String $index)
        throws Exception
    {
        return Device.getEffDialogDD(new Dialog_SgsnPaththruputDlg(dc, $index));
    }

    public static DialogDD create(String $index)
        throws Exception
    {
        return Device.getEffDialogDD(new Dialog_SgsnPaththruputDlg(null, $index));
    }

    public Dialog_SgsnPaththruputDlg(DeviceContext dc, String $index)
        throws Exception
    {
        super(dc);
        index = $index;
    }

    protected DialogDD m$construct()
        throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
        // This is the same title text as in Dialog_SgsnthruputDlg; the category key ending in _mon
        // tells the two dialogs apart.
        _title = (new StringBuilder(String.valueOf(dc().ipAddress()))).append(":GGSN - SGSN Throughput Statistics").toString();
        h$setCategories(new CategoryDD[] {
            new Dialog_SgsnPaththruputDlg$1(this, _dialog, "", "GGSN - SGSN Throughput Statistics", "monitor:ggsn_sgsn_stat_mon")
        });
        return this;
    }

}
