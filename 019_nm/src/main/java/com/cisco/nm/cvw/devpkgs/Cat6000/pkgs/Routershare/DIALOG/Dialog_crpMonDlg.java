/*
 * Builds the closed RP registration statistics dialog for one device. Each create factory wraps a
 * new instance with Device.getEffDialogDD and returns what that call yields, not necessarily the
 * instance itself. m$construct sets the descriptor, a title that begins with the device context's
 * IP address, and one category, Dialog_crpMonDlg$1, tied to the monitor key
 * cdma_pdsn_closed_rp_reg_stat.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_crpMonDlg extends DialogDD implements GeneratedIf {
    private static final boolean isADP = false;
    public static DialogDD create(DeviceContext dc) throws Exception
    { return Device.getEffDialogDD(new Dialog_crpMonDlg(dc)); }

    /**
     * Same as the factory above, except that the constructor receives a null device context.
     */
    public static DialogDD create() throws Exception
    { return Device.getEffDialogDD(new Dialog_crpMonDlg(null)); }

    public Dialog_crpMonDlg(DeviceContext dc) throws Exception { super(dc); }

protected DialogDD m$construct() throws Exception {
_descriptor = Descriptor._Object;
_dialog = this;
// The title is built from dc().ipAddress(), so a device context must be reachable by the time
// construction runs.
_title = dc().ipAddress() + " : CDMA PDSN Closed RP Registration Statistics";
h$setCategories(new CategoryDD[] {
    new Dialog_crpMonDlg$1(this,_dialog, "","CDMA PDSN Closed RP Registration Statistics", "monitor:cdma_pdsn_closed_rp_reg_stat"
    )
});
return this;

}

}
