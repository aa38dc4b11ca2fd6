/*
 * Defines the IP Pool Group Statistics monitor dialog for one index string. The create methods
 * build it and return what Device.getEffDialogDD gives back. m$construct sets the descriptor, the
 * title and a single category keyed monitor:IP_Pool_Group_Statistics, whose group ($1 then $2)
 * binds the free and in-use address properties to index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_IPPoolGroupMon extends DialogDD
    implements GeneratedIf
{

    public static DialogDD create(DeviceContext dc, String p$index)
        throws Exception
    {
        return Device.getEffDialogDD(new Dialog_IPPoolGroupMon(dc, p$index));
    }

    public static DialogDD create(String p$index)
        throws Exception
    {
        return Device.getEffDialogDD(new Dialog_IPPoolGroupMon(null, p$index));
    }

    public Dialog_IPPoolGroupMon(DeviceContext dc, String p$index)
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
        _title = (new StringBuffer()).append(dc().ipAddress()).append((new StringBuffer()).append(":").append("IP Pool Group Statistics").toString()).toString();
        h$setCategories(new CategoryDD[] {
            new Dialog_IPPoolGroupMon$1(this, _dialog, "", "IP Pool Group Statistics", "monitor:IP_Pool_Group_Statistics")
        });
        return Dialog_IPPoolGroupMon.this;
    }

    private static final boolean isADP = false;
    public String index;
}
