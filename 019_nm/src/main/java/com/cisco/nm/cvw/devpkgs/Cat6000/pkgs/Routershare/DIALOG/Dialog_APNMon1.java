/*
 * Monitor dialog for one GGSN access point, given by a single index that the access point page
 * hands to each of its seven counter elements. m$construct sets the descriptor and the monitor
 * flag, then installs that one page.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_APNMon1
    extends DialogDD
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public static DialogDD create(DeviceContext pDC, int pIndex) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_APNMon1(pDC, pIndex));
    }

    public static DialogDD create(int pIndex) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_APNMon1(null, pIndex));
    }


    public Dialog_APNMon1(DeviceContext pDC, int pIndex) throws Exception
    {
        super(pDC);
        index = pIndex;
        _isMonitor = true;
    }

    /**
     * Access point index; APNAccessPointGroup reads it when it builds its elements.
     */
    public int index;


    /**
     **  Construct the monitor
     **/

    protected DialogDD m$construct() throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
        _isMonitor = true;
         h$setCategories(
                new CategoryDD[] {
                    new APNAccessPointCategory(this, _dialog, "", "GGSN Access Point", "monitor:GGSN_Access_Point_Info")
                 });
        return this;
    }

}
