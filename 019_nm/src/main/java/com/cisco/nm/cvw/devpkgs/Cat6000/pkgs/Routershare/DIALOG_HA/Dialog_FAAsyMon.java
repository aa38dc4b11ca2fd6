/*
 * Defines the Foreign Agent Asymmetric Link Support monitor dialog for one index. The create
 * methods build it and return whatever Device.getEffDialogDD yields. m$construct then sets the
 * title and the dialog's one category, whose inline group ($1 then $2) binds a property to index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_FAAsyMon extends DialogDD
    implements GeneratedIf
{

    public static DialogDD create(DeviceContext dc, String p$index)
        throws Exception
    {
        return Device.getEffDialogDD(new Dialog_FAAsyMon(dc, p$index));
    }

    public static DialogDD create(String p$index)
        throws Exception
    {
        return Device.getEffDialogDD(new Dialog_FAAsyMon(null, p$index));
    }

    public Dialog_FAAsyMon(DeviceContext dc, String p$index)
        throws Exception
    {
        super(dc);
        index = p$index;
        _isMonitor = true;
    }

    protected DialogDD m$construct()
        throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
        _isMonitor = true;
        _title = (new StringBuffer()).append(dc().ipAddress()).append((new StringBuffer()).append(":").append("Foreign Agent Asymmetric Link Support").toString()).toString();
        h$setCategories(new CategoryDD[] {
            new Dialog_FAAsyMon$1(this, _dialog, "", "Foreign Agent Asymmetric Link Support", "monitor:FA_Asymmetric")
        });
        return Dialog_FAAsyMon.this;
    }

    private static final boolean isADP = false;
    /**
     * Public because the category's group reads it when it builds the property, where it serves as
     * the row key for the value shown.
     */
    public String index;
}
