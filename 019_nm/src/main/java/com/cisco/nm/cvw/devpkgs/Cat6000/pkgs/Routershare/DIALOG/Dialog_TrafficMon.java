/*
 * Builds a monitor dialog for the table row given by one index. Each factory method constructs it
 * and returns what Device.getEffDialogDD yields for it. m$construct titles it with the device
 * address and adds one category, whose group reads index back through its outer chain to bind its
 * counters.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_TrafficMon extends DialogDD implements GeneratedIf
{
    private static final boolean isADP = false;

    /**
     * Read by Dialog_TrafficMonGroup through outer.outer and passed to every property it builds.
     */
    public int index;

    public static DialogDD create(DeviceContext _$dc, int tableIndex) throws Exception
    {
        return (Device.getEffDialogDD(new Dialog_TrafficMon(_$dc, tableIndex)));
    }

    public static DialogDD create(int tableIndex) throws Exception
    {
        // Passes a null DeviceContext, yet m$construct calls dc().ipAddress(), so dc() must return
        // a context by then.
        return (Device.getEffDialogDD(new Dialog_TrafficMon(null, tableIndex)));
    }

    public Dialog_TrafficMon(DeviceContext _$dc, int tableIndex) throws Exception
    {
        super(_$dc);
        this.index = tableIndex;
        // Set at construction so the flag is true before m$construct, which sets it again.
        _isMonitor = true;
    }

    protected DialogDD m$construct() throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
        _isMonitor = true;
        _title = new StringBuffer().append(dc().ipAddress()).append(":Traffic Monitor").toString();
        h$setCategories((new CategoryDD[]
        {
            new Dialog_TrafficMonCategory(this, _dialog, "", "Traffic Monitor", "monitor:Traffic_Monitor")
        }));
        return this;
    }
}
