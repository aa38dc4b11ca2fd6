package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.VirtualRouter;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;

/**
 * The configuration dialog to assign critical services to a VirtualRouter.
 * Usage:
 * {@code
 * AssignCriticalServicesDlg gui = new AssignCriticalServicesDlg(device, vr);
 * gui.open();
 * gui.save();
 *}
 */
public class AssignCriticalServicesDlg extends DialogBD {
    public static final String ASSIGN_CRITICAL_SERVICES = "Assign Critical Services";
    Device device;
    ServicesTable svcsTbl;
    VirtualRouter vRouter;
    String[] newSvcsList;
    String[] originalSvcsList;

    /**
     * Loads the current critical services of the virtual router and builds the dialog.
     */
    public AssignCriticalServicesDlg(Device dev, VirtualRouter vr) {
        vRouter = vr;
        device = dev;
        // The critical services are read once here, before construct() builds the table from them.
        originalSvcsList = vRouter.getCriticalServices();
        construct();
        _buttons = new ButtonBD[] {
                new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL)
        };
        _title = ASSIGN_CRITICAL_SERVICES;
        setSize(480, 350);
    }

    /**
     * Constructs the critical services table and adds it to the panel.
     * The first button is disabled when the table has no rows.
     */
    void construct() {
        GroupBD services = new GroupBD();
        svcsTbl = new ServicesTable(device,originalSvcsList);
        if(svcsTbl.getRowCount()==0)  _buttons[0].setEnabled(false);
        services.add(svcsTbl, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
        add(services);
    }

    /**
     *  Returns the services selected to be assigned to the vr.
     */
    public String[] getSelectedServices() {
        // Returns null until save() has run.
        return newSvcsList;
    }

    /**
     * Sets the selected services as critical.
     */
    public void save() throws UIDException {
        try {
            // This is assigned before the router is updated, so it holds the table selection even
            // if addCriticalService throws.
            newSvcsList = svcsTbl.getSelectedServices();
            vRouter.addCriticalService(newSvcsList);
        } catch (DiceException de) {
        }
    }
}
