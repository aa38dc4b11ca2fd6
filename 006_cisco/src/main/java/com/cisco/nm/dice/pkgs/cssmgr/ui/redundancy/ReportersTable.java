/*
 * Lists reporters from the device's ReportersController in a three-column table of name, type and
 * an image-plus-text status. Both constructors wait for the circuits and reporters models to be
 * constructed, then build the columns. The updateDetails overloads do one of four things: rebuild
 * the whole table, append one row, overwrite a given row, or show a chosen list of names.
 * filterAndUpdateDetails shows every reporter that is not in an exclusion list. Each row gets the
 * active image when its status equals ReporterStatus.active and the suspend image otherwise.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Reporter;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReporterStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReportersController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class ReportersTable extends TableBD
{
    Device device;
    CircuitsController dm;
    ReportersController repCtrl;
    StringColumnBD name;
    StringColumnBD type;
    ImgTxtColumnBD status;
    /**
     * Status icons chosen by position: the row builders pick entry 0 for an active reporter and
     * entry 3 for any other status.
     */
    private final String imageNames[] = {
        "images/status/active16.gif", 
        "images/status/down16.gif", 
        "images/status/dying16b.gif", 
        "images/status/suspend16.gif"
    };
    /**
     * Controller classes are resolved lazily by loadClass and cached in these static fields after
     * the first lookup.
     */
    static Class circuitsControllerClass;
    static Class reportersControllerClass;

    public ReportersTable(Device device)
    {
        this.device = device;
        dm = (CircuitsController)device.getModel(circuitsControllerClass != null ? circuitsControllerClass : (circuitsControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController")));
        repCtrl = (ReportersController)device.getModel(reportersControllerClass != null ? reportersControllerClass : (reportersControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReportersController")));
        // Any exception from either wait is caught, so the columns are still built when a wait
        // fails.
        try
        {
            dm.waitForState(ModelState.CONSTRUCTED);
            repCtrl.waitForState(ModelState.CONSTRUCTED);
        }
        catch (Exception e) { }
        construct();
    }

    public ReportersTable(Device device, String existingReporters[])
    {
        this.device = device;
        dm = (CircuitsController)device.getModel(circuitsControllerClass != null ? circuitsControllerClass : (circuitsControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController")));
        repCtrl = (ReportersController)device.getModel(reportersControllerClass != null ? reportersControllerClass : (reportersControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReportersController")));
        try
        {
            dm.waitForState(ModelState.CONSTRUCTED);
            repCtrl.waitForState(ModelState.CONSTRUCTED);
        }
        catch (Exception e) { }
        construct();
    }

    void construct()
    {
        name = new StringColumnBD();
        name.setLabel("Name");
        type = new StringColumnBD();
        type.setLabel("Type");
        status = new ImgTxtColumnBD();
        // Draws the status icon before its text.
        status._options.incl(ColumnOption.IMAGE_LEADING);
        status.setLabel("Status");
        add(name);
        add(type);
        add(status);
    }

    /**
     * Empties all three columns together so their rows stay aligned. Unlike clearTableAndRefresh,
     * it does not redraw.
     */
    void clearTable()
    {
        name.clear();
        type.clear();
        status.clear();
    }

    public void clearTableAndRefresh()
    {
        name.clear();
        type.clear();
        status.clear();
        refresh();
    }

    public void updateDetails()
    {
        clearTable();
        // Rebuilds the table from every reporter. When the controller returns null, the table is
        // left cleared but not refreshed.
        Reporter reporters[] = repCtrl.getReporters();
        if(reporters == null)
            return;
        int size = reporters.length;
        for(int i = 0; i < size; i++)
        {
            Reporter r = reporters[i];
            name.appVal(r.getName());
            type.appVal(r.getType().getTypeStr());
            if(r.getStatus().equals(ReporterStatus.active))
                status.appVal(Util.getImageTxt(r.getStatus().getDescr(), imageNames[0]));
            else
                status.appVal(Util.getImageTxt(r.getStatus().getDescr(), imageNames[3]));
        }

        refresh();
        // Selects the first row only when at least one reporter was added. For example, three
        // reporters give rows 0 to 2, with row 0 selected.
        if(size > 0)
            setSelectedRow(0);
    }

    /**
     * Appends one reporter below the existing rows without clearing them. An unknown name leaves
     * the table and display unchanged.
     */
    public void updateDetails(String reporterName)
    {
        Reporter r = repCtrl.getReporter(reporterName);
        if(r == null)
            return;
        name.appVal(r.getName());
        type.appVal(r.getType().getTypeStr());
        if(r.getStatus().equals(ReporterStatus.active))
            status.appVal(Util.getImageTxt(r.getStatus().getDescr(), imageNames[0]));
        else
            status.appVal(Util.getImageTxt(r.getStatus().getDescr(), imageNames[3]));
        refresh();
    }

    /**
     * Overwrites the cells of the given row in place, then redraws and selects that row. The row
     * is expected to be an existing row index.
     */
    public void updateDetails(int row, Reporter r)
    {
        if(r == null)
            return;
        name.setVal(row, r.getName());
        type.setVal(row, r.getType().getTypeStr());
        if(r.getStatus().equals(ReporterStatus.active))
            status.setVal(row, Util.getImageTxt(r.getStatus().getDescr(), imageNames[0]));
        else
            status.setVal(row, Util.getImageTxt(r.getStatus().getDescr(), imageNames[3]));
        refresh();
        setSelectedRow(row);
    }

    public void updateDetails(String reporterNames[])
    {
        // Shows only the named reporters, in the order given. Names the controller does not know
        // are skipped, so there can be fewer rows than names.
        clearTable();
        if(reporterNames == null)
        {
            refresh();
            return;
        }
        int listlength = reporterNames.length;
        for(int i = 0; i < listlength; i++)
        {
            Reporter r = repCtrl.getReporter(reporterNames[i]);
            if(r == null)
                continue;
            name.appVal(r.getName());
            type.appVal(r.getType().getTypeStr());
            if(r.getStatus().equals(ReporterStatus.active))
            {
                status.appVal(Util.getImageTxt(r.getStatus().getDescr(), imageNames[0]));
                // Skips the non-active append below, so each reporter gets exactly one status
                // cell.
                continue;
            }
            status.appVal(Util.getImageTxt(r.getStatus().getDescr(), imageNames[3]));
        }

        refresh();
    }

    /**
     * Shows every reporter whose name is not in existingreps, and a null list excludes nothing.
     * For example, reporters r1, r2 and r3 with existingreps {"r2"} give rows r1 and r3.
     */
    public void filterAndUpdateDetails(String existingreps[])
    {
        clearTable();
        Reporter reporters[] = repCtrl.getReporters();
        if(reporters == null)
        {
            refresh();
            return;
        }
        int existingrepsSize = 0;
        if(existingreps != null)
            existingrepsSize = existingreps.length;
        int size = reporters.length;
        for(int i = 0; i < size; i++)
        {
            Reporter r = reporters[i];
            boolean insert = true;
            // Searches the exclusion list linearly for this reporter's name. The first match stops
            // the search and drops the reporter.
            for(int j = 0; j < existingrepsSize; j++)
            {
                if(!existingreps[j].equals(r.getName()))
                    continue;
                insert = false;
                break;
            }

            if(insert)
            {
                name.appVal(r.getName());
                type.appVal(r.getType().getTypeStr());
                if(r.getStatus().equals(ReporterStatus.active))
                {
                    // The status text here is the fixed label Active or Suspend, not the status
                    // description used by the other update methods.
                    status.appVal(Util.getImageTxt("Active", imageNames[0]));
                    continue;
                }
                status.appVal(Util.getImageTxt("Suspend", imageNames[3]));
            }
        }

        refresh();
    }

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }

}
