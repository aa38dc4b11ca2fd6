/*
 * Builds the closed RP registration statistics dialog for the single PCF named by index. The
 * factories wrap a new instance with Device.getEffDialogDD. The constructor stores the index and
 * marks the dialog as a monitor. m$construct installs two categories, $1 and $3, each with its own
 * monitor key, and together they split twelve counters into two pages of six, all reading the
 * index through their owner field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_crpPerPcfMon extends DialogDD implements GeneratedIf {
    private static final boolean isADP = false;
    public static DialogDD create(DeviceContext dc, String p$index) throws Exception
    { return Device.getEffDialogDD(new Dialog_crpPerPcfMon(dc, p$index)); }

    public static DialogDD create(String p$index) throws Exception
    { return Device.getEffDialogDD(new Dialog_crpPerPcfMon(null, p$index)); }

    public Dialog_crpPerPcfMon(DeviceContext dc, String p$index) throws Exception { super(dc); index = p$index; _isMonitor= true; }
/**
 * PCF index string, handed unchanged to every counter on both pages. It is never parsed or checked
 * here.
 */
public String index;

protected DialogDD m$construct() throws Exception {
_descriptor = Descriptor._Object;
_dialog = this;
_isMonitor= true;
_title = dc().ipAddress() + " : CDMA PDSN Closed RP Registration Statistics";
// The two categories differ in title suffix and monitor key (the keys end in _1 and _2), so each
// page is tracked under a separate key.
h$setCategories(new CategoryDD[] {
    new Dialog_crpPerPcfMon$1(this,_dialog, "","CDMA PDSN Closed RP Registration Statistics - 1", "monitor:cdma_pdsn_closed_rp_reg_stat_1"
    ),
    new Dialog_crpPerPcfMon$3(this,_dialog, "","CDMA PDSN Closed RP Registration Statistics - 2", "monitor:cdma_pdsn_closed_rp_reg_stat_2"
    )
});
return this;

}

}
