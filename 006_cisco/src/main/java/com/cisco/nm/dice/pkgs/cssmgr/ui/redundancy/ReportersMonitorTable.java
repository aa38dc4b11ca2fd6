/*
 * Shows reporters in a four-column table of name, type, monitored virtual routers and status. The
 * constructor builds the columns first, then looks up the device's CircuitsController and waits
 * for it to reach CONSTRUCTED. Clearing empties every column without redrawing, so callers pair it
 * with refresh.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

class ReportersMonitorTable extends TableBD
{
    Device device;
    StringColumnBD name;
    StringColumnBD type;
    StringColumnBD monitoredVRs;
    ImgTxtColumnBD status;
    CircuitsController dm;
    /**
     * Class of the circuits controller, resolved on first use by loadClass and then shared by
     * every instance.
     */
    static Class circuitsControllerClass;

    public ReportersMonitorTable(Device deviceInfo)
    {
        device = deviceInfo;
        construct();
        dm = (CircuitsController)device.getModel(circuitsControllerClass != null ? circuitsControllerClass : (circuitsControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController")));
        try
        {
            // Any exception from the wait is caught, and the constructor returns normally.
            dm.waitForState(ModelState.CONSTRUCTED);
        }
        catch(Exception e) { }
    }

    void construct()
    {
        name = new StringColumnBD();
        name.setLabel("Name");
        type = new StringColumnBD();
        type.setLabel("Type");
        monitoredVRs = new StringColumnBD();
        monitoredVRs.setLabel("Monitored Virtual Routers");
        status = new ImgTxtColumnBD();
        status.setLabel("Status");
        add(name);
        add(type);
        add(monitoredVRs);
        add(status);
    }

    public void clearTable()
    {
        name.clear();
        type.clear();
        monitoredVRs.clear();
        status.clear();
    }

    public void updateDetails(String reporters[])
    {
        // A null array empties all four columns and redraws the table.
        if(reporters == null)
        {
            clearTable();
            refresh();
            return;
        }
        int size = reporters.length;
        for(int i = 0; i < size; i++);
    }

    /**
     * Resolves a class by name and turns ClassNotFoundException into NoClassDefFoundError, keeping
     * the original as its cause.
     */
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
