/*
 * Builds a monitor dialog for one sticky-object entry, chosen by a table index, an entry index and
 * an entry name. Each factory method constructs the dialog and returns what Device.getEffDialogDD
 * yields for it. m$construct sets the title and adds a single category. That category's group
 * reads the three index fields back through its outer chain to bind two count properties.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_StickyObjectMon extends DialogDD implements GeneratedIf
{
    private static final boolean isADP = false;

    /**
     * The three index fields are public because Dialog_StickyObjectMonGroup reads them through
     * outer.outer and passes all three to each property it builds.
     */
    public int index;

    public int index1;

    public String index2;

    public static DialogDD create(DeviceContext _$dc, int tableIndex, int entryIndex, String entryName) throws Exception
    {
        // Callers get the result of Device.getEffDialogDD rather than the new object itself, so
        // they should treat it only as a DialogDD.
        return (Device.getEffDialogDD(new Dialog_StickyObjectMon(_$dc, tableIndex, entryIndex, entryName)));
    }

    public static DialogDD create(int tableIndex, int entryIndex, String entryName) throws Exception
    {
        // Same as the overload above but with a null DeviceContext; m$construct still calls
        // dc().ipAddress(), so dc() must yield a context by the time it runs.
        return (Device.getEffDialogDD(new Dialog_StickyObjectMon(null, tableIndex, entryIndex, entryName)));
    }

    public Dialog_StickyObjectMon(DeviceContext _$dc, int tableIndex, int entryIndex, String entryName) throws Exception
    {
        super(_$dc);
        this.index = tableIndex;
        this.index1 = entryIndex;
        this.index2 = entryName;
        // Setting the flag here makes it true from construction on; m$construct sets it again.
        _isMonitor = true;
    }

    protected DialogDD m$construct() throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
        _isMonitor = true;
        // The address and the label are joined with a colon.
        _title = new StringBuffer().append(dc().ipAddress()).append(":Monitor:Sticky Objects").toString();
        // One category with an empty name; passing this as its outer is what lets the group reach
        // the index fields.
        h$setCategories((new CategoryDD[]
        {
            new Dialog_StickyObjectMonCategory(this, _dialog, "", "Sticky Object Info", "monitor:Sticky_Objects_Info")
        }));
        return this;
    }
}
