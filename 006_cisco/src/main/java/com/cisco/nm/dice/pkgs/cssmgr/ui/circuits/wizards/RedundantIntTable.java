/*
 * Two-column table that lists redundant interface addresses with their VRIDs, filled either from
 * the circuits controller or from a given array, and edited row by row by its group. A row exists
 * only as matching positions in the addr and vrid columns, so every method appends to or clears
 * both columns together.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.circuits.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantInterface;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

class RedundantIntTable extends TableBD
{
    public static final String SHARED = "Shared";
    public static final String VRID = "VRID";
    public static final String RANGE = "Range";
    public static final String REDUNDANT_INT_ADDR = "Redundant Interface";
    Device device;
    IPAddressColumnBD addr;
    StringColumnBD vrid;
    CircuitsController dm;
  
    public RedundantIntTable(Device deviceInfo)
    {
        this.device = deviceInfo;
        dm = (CircuitsController) device.getModel(CircuitsController.class);
        try
        {
            // A failed or interrupted wait is ignored, so the columns are still built.
            dm.waitForState(ModelState.CONSTRUCTED);
        }
        catch (Exception e)
        {
            // Ignore and continue..
        }

        this.construct();
    }

    void construct()
    {
        // Only the address column is made sortable.
        addr = new IPAddressColumnBD();
        addr.setLabel(REDUNDANT_INT_ADDR);
        addr._options.incl(ColumnOption.SORTABLE);

        vrid = new StringColumnBD();
        vrid.setLabel(VRID);

        this.add(addr);
        this.add(vrid);
    }

    /**
     * Clears without redrawing, because the updateDetails methods refill the columns before
     * refreshing.
     */
    void clearTable()
    {
        addr.clear();
        vrid.clear();
    }

    public void clearTableAndRefresh()
    {
        addr.clear();
        vrid.clear();
        this.refresh();
    }

    /**
     * Asks the controller for the redundant interfaces of the given IP address. A null result
     * leaves an empty table that is still refreshed.
     */
    void updateDetails(String ipAddr)
    {
        clearTable();

        RedundantInterface rInts[] = dm.getRedInterfaces(ipAddr);
        if (rInts == null)
        {
            this.refresh();
            return;
        }

        int size = rInts.length;

        for (int i = 0; i < size; i++)
        {
            RedundantInterface rInt = rInts[i];
            addr.appVal(rInt.getRedundantAddress());
            // The VRID is turned into text by string concatenation, so 12 shows as 12.
            vrid.appVal(rInt.getVrid() + "");
        }
        this.refresh();

    }

    /**
     * Fills the table the same way as the String overload, but from the supplied array instead of
     * a controller lookup.
     */
    void updateDetails(RedundantInterface[] rInts)
    {
        clearTable();

        if (rInts == null)
        {
            this.refresh();
            return;
        }

        int size = rInts.length;

        for (int i = 0; i < size; i++)
        {
            RedundantInterface rInt = rInts[i];
            addr.appVal(rInt.getRedundantAddress());
            vrid.appVal(rInt.getVrid() + "");
        }

        this.refresh();

    }

    public int getRowIndexofAddr(String ipIntAddr)
    {
        return addr.getRowIndex(ipIntAddr);
    }

    /**
     * Appends one row without refreshing, so the caller must redraw.
     */
    public void addRow(RedundantInterface rInt)
    {

        addr.appVal(rInt.getRedundantAddress());

        vrid.appVal(rInt.getVrid() + "");

    }

    /**
     * Returns without change if the table is empty or no row is selected.
     */
    public void removeRedInt(IPInterface ipInt) throws DiceException
    {
        int index = this.getSelectedRow();
        int rowCount = this.getRowCount();
        if (rowCount == 0)
        {
            return;
        }
               
        if(index < 0)
        {
            return;
        }
        // The selected row's address text is the key the interface uses to drop the entry. If that
        // call throws, the row stays in the table.
        String redInt = addr.getVal(index).toString();
        ipInt.removeRedundantInterface(redInt);
        
        this.removeRow(index);
        this.refresh();
        // Moves the selection: removing row 0 while other rows remain keeps row 0 selected, and
        // otherwise the preceding row is selected, so removing row 3 selects row 2.
        if (index == 0 && rowCount > 1)
        {
            this.setSelectedRow(0);
        }
        else
        {
            this.setSelectedRow(index - 1);
        }
    }
}
