/*
 * Top-level DFP real server dialog for one entry, chosen by index. The static create methods wrap
 * it with Device.getEffDialogDD. m$construct titles it with the device context's IP address and
 * installs a single category, which in turn builds the group and the real server table.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_DFPRealServerDlg extends DialogDD
    implements GeneratedIf
{

    public static DialogDD create(DeviceContext dc, int indx)
        throws Exception
    {
        return Device.getEffDialogDD(new Dialog_DFPRealServerDlg(dc, indx));
    }

    public static DialogDD create(int indx)
        throws Exception
    {
        // Passes null as the DeviceContext to the constructor.
        return Device.getEffDialogDD(new Dialog_DFPRealServerDlg(null, indx));
    }

    protected DialogDD m$construct()
        throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
        _title = (new StringBuffer()).append(dc().ipAddress()).append(":DFP Real Server Details").toString();
        h$setCategories(new CategoryDD[] {
            new DialogDFPRealServerDlgClosure1(this, _dialog, "", "DFP Real Server Info", "config:DFP_Real_Server_Info")
        });
        return this;
    }

    public Dialog_DFPRealServerDlg(DeviceContext dc, int indx)
        throws Exception
    {
        super(dc);
        // The weight and row-status descriptors read this value as category.dialog.index when the
        // group is constructed.
        index = indx;
    }

    private static final boolean isADP = false;
    public int index;
}
