/*
 * Configuration dialog that shows the details of one server farm, chosen by the int index given to
 * create or to the constructor. m$construct sets the descriptor and title and installs one
 * category, whose group builds a table. That table calls filterRow for each row, so only the farm
 * that matches index is listed.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_ServerFarmDlg
    extends DialogDD
    implements GeneratedIf
{

    private static final boolean isADP = false;
    public int index;

    public static DialogDD create(DeviceContext dc, int $index)
        throws Exception
    {
        return Device.getEffDialogDD(new Dialog_ServerFarmDlg(dc, $index));
    }

    public static DialogDD create(int $index)
        throws Exception
    {
        return Device.getEffDialogDD(new Dialog_ServerFarmDlg(null, $index));
    }

    public Dialog_ServerFarmDlg(DeviceContext dc, int $index)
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
        _title = (new StringBuilder(String.valueOf(dc().ipAddress()))).append("Server Farm Details").toString();
        h$setCategories(new CategoryDD[] {
            new Dialog_ServerFarmDlg$1(this, _dialog, "", "Server Farm Info", "config:SLB_Server_info")
        });
        return this;
    }

    // Keeps only the table rows whose first index is this dialog's server farm.
    boolean filterRow(int tableindex[])
    {
        boolean flag = false;
    // Only element 0 is compared. With index 4, a row index of {4, 1} passes and {2, 4} does not.
    // The array must hold at least one element.
    if(tableindex[0] == index)
         flag = true;
         return flag;
     }


}
