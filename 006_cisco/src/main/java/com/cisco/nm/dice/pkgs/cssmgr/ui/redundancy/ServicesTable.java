/*
 * Presents every service known to the device's ServiceController as a checkbox table of selection,
 * name, type and status. The checkboxes are preset from a given list of names. The constructor
 * builds the columns, waits for the service model, then fills the table. getSelectedServices later
 * reads back the names of the ticked rows.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;

import java.util.Vector;

class ServicesTable extends TableBD
{
    public static final String NO_CONTENT_SERVICE_SELECTED = "No content service selected. Select one or many services and click ok";
    public static final String SERVICE_SELECTION_ERROR = "Service Selection Error";
    Device device;
    BooleanColumnBD selection;
    StringColumnBD name;
    StringColumnBD type;
    ImgTxtColumnBD status;
    ServiceController dm;
    static Class serviceControllerClass;

    public ServicesTable(Device deviceInstance, String svcList[])
    {
        device = deviceInstance;
        // The columns must exist before updateSvcTable fills them at the end of the constructor.
        construct();
        dm = (ServiceController)device.getModel(serviceControllerClass != null ? serviceControllerClass : (serviceControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController")));
        try
        {
            dm.waitForState(ModelState.CONSTRUCTED);
        }
        catch(Exception e) { }
        updateSvcTable(svcList);
    }

    void construct()
    {
        selection = new BooleanColumnBD();
        selection.setLabel("Selection");
        // The column is editable so the user can tick or untick rows, and getSelectedServices
        // reads those values.
        selection._options.incl(ColumnOption.EDITABLE);
        selection.setWidth("Selection");
        name = new StringColumnBD();
        name._options.incl(ColumnOption.SORTABLE);
        // The table is sorted by name, so the displayed row order can differ from the order
        // returned by getAllServiceNames.
        name.sort(this, true);
        name.setAlias("Name");
        name.setLabel("Name");
        type = new StringColumnBD();
        type.setAlias("Type");
        type.setLabel("Type");
        type.setWidth("XXXXXXXXXXXXXX10");
        status = new ImgTxtColumnBD();
        status._options.incl(ColumnOption.IMAGE_LEADING);
        status.setAlias("Status");
        status.setLabel("Status");
        status.setWidth("SuspendedXXX");
        add(selection);
        add(name);
        add(type);
        add(status);
    }

    public void clearSvcTable()
    {
        selection.clear();
        name.clear();
        type.clear();
        status.clear();
    }

    public void updateSvcTable(String svcList[])
    {
        // Rebuilds all rows. A null service list leaves the table cleared but not refreshed.
        clearSvcTable();
        String services[] = dm.getAllServiceNames();
        int svcRemovableSize = 0;
        if(svcList != null)
            svcRemovableSize = svcList.length;
        if(services == null)
            return;
        for(int i = 0; i < services.length; i++)
        {
            Service svc = dm.getService(services[i]);
            boolean isSelected = false;
            // Ticks a service when its name appears in svcList. For example, svcList {"s2"} with
            // services s1 and s2 ticks only s2, and a null svcList ticks nothing.
            for(int j = 0; j < svcRemovableSize; j++)
            {
                if(!services[i].equals(svcList[j]))
                    continue;
                isSelected = true;
                break;
            }

            selection.appVal(isSelected);
            name.appVal(svc.getSvcName());
            type.appVal(svc.getSvcType().getDescr());
            // Both the icon and the state text come from the service status through Util.
            status.appVal(new ImgTxt(Util.getSvcImage(svc.getSvcStatus()), Util.getSvcState(svc.getSvcStatus()), true));
        }

        refresh();
    }

    /**
     * Returns the names of the ticked rows, or null rather than an empty array when none are
     * ticked.
     */
    public String[] getSelectedServices()
        throws UIDException
    {
        Vector selectedSvc = new Vector();
        int rowSize = getRowCount();
        for(int i = 0; i < rowSize; i++)
            if(selection.getVal(i))
                selectedSvc.addElement(getValueAt(i, 1).toString());

        String svcs[] = new String[selectedSvc.size()];
        selectedSvc.toArray(svcs);
        if(selectedSvc.size() == 0)
            return null;
        return svcs;
    }

    /**
     * Resolves a class by name and rethrows ClassNotFoundException as NoClassDefFoundError with
     * the cause attached.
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
