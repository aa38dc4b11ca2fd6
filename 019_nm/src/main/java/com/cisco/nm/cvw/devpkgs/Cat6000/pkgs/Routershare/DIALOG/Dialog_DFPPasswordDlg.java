/*
 * Top-level DFP password dialog for one entry, chosen by index. The static create methods build it
 * and pass it through Device.getEffDialogDD. m$construct titles it with the device context's IP
 * address and installs one category; that category's table asks filterRow which rows to show.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_DFPPasswordDlg extends DialogDD
    implements GeneratedIf
{

    public static DialogDD create(DeviceContext dc, int indx)
        throws Exception
    {
        return Device.getEffDialogDD(new Dialog_DFPPasswordDlg(dc, indx));
    }

    public static DialogDD create(int indx)
        throws Exception
    {
        // Passes null as the DeviceContext to the constructor.
        return Device.getEffDialogDD(new Dialog_DFPPasswordDlg(null, indx));
    }

    protected DialogDD m$construct()
        throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
        _title = (new StringBuffer()).append(dc().ipAddress()).append(":DFP password  Details").toString();
        h$setCategories(new CategoryDD[] {
            new DialogDFPPasswordDlgClosure1(this, _dialog, "", "DFP Password info", "config:DFP_Password_info")
        });
        return this;
    }

    /**
     * Compares only indx[0] with index. For example, with index 2 a row indexed {2} is shown and a
     * row indexed {3} is not. An empty array throws ArrayIndexOutOfBoundsException.
     */
    boolean filterRow(int indx[])
    {
        boolean flag = false;
        if(indx[0] == index)
            flag = true;
        return flag;
    }

    public Dialog_DFPPasswordDlg(DeviceContext dc, int indx)
        throws Exception
    {
        super(dc);
        // Descriptors read index as category.dialog.index, so it is set at construction, before
        // m$construct builds them.
        index = indx;
    }

    private static final boolean isADP = false;
    public int index;
}
