/*
 * Top-level DFP agent dialog for one table entry, chosen by index. The static create methods build
 * it and pass it to Device.getEffDialogDD. m$construct sets the title from the device context's IP
 * address and installs a single category, whose table filters rows by calling back into filterRow.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_DFPAgentDlg extends DialogDD
    implements GeneratedIf
{

    public static DialogDD create(DeviceContext dc, int indx)
        throws Exception
    {
        return Device.getEffDialogDD(new Dialog_DFPAgentDlg(dc, indx));
    }

    public static DialogDD create(int indx)
        throws Exception
    {
        // Passes null as the DeviceContext to the constructor.
        return Device.getEffDialogDD(new Dialog_DFPAgentDlg(null, indx));
    }

    protected DialogDD m$construct()
        throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
        // The title is the device context's IP address followed by ":DFP Agent Details".
        _title = (new StringBuffer()).append(dc().ipAddress()).append(":DFP Agent Details").toString();
        h$setCategories(new CategoryDD[] {
            new DialogDFPAgentDlgClosure1(this, _dialog, "", "DFP Agent Info", "config:DFP_Agent_Info")
        });
        return this;
    }

    /**
     * Returns true only when the first index component equals this dialog's index. For example,
     * with index 4 a row indexed {4} passes and a row indexed {7} is rejected. An empty array
     * throws ArrayIndexOutOfBoundsException.
     */
    boolean filterRow(int indx[])
    {
        boolean flag = false;
        if(indx[0] == index)
            flag = true;
        return flag;
    }

    public Dialog_DFPAgentDlg(DeviceContext dc, int indx)
        throws Exception
    {
        super(dc);
        index = indx;
    }

    private static final boolean isADP = false;
    public int index;
}
