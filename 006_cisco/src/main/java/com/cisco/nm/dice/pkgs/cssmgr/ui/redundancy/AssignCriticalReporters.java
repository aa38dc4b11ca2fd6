package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReportersController;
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
 * The configuration dialog to assign critical reporters to a VirtualRouter.
 * Usage:
 * {@code
 * AssignCriticalReporters gui = new AssignCriticalReporters(device, vr);
 * gui.open();
 * gui.save();
 *}
 */
public class AssignCriticalReporters extends DialogBD {
    Device device;
    CriticalReportersTable repTable;
    VirtualRouter vRouter;
    String[] newReportersList;
    String[] originalReportersList;
    ReportersController repCntrl;

    /**
     * Loads the current reporters of the virtual router and builds the dialog.
     */
    public AssignCriticalReporters(Device device, VirtualRouter vr) {
        this.device = device;
        repCntrl = (ReportersController)
                device.getModel(ReportersController.class);
        try {
            // Failures while waiting are ignored, and construction continues with the controller
            // as it is.
            repCntrl.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception ignored) {
        }
        vRouter = vr;
        // The router's reporters are read once here and handed to the table. Later changes to the
        // router are not reflected in this dialog.
        originalReportersList = vr.getReporters();
        construct();
        _buttons = new ButtonBD[] {
                new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL)
        };
        _title = "Assign Critical Reporters";
        setSize(480, 350);
    }

    /**
     * Constructs the critical reporters table and adds it to the panel.
     */
    void construct() {
        GroupBD reporters = new GroupBD();
        repTable = new CriticalReportersTable(device,originalReportersList);
        reporters.add(repTable, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
        add(reporters);
    }

    /**
     *  Returns the reporters selected to be assigned to the vr.
     */
    public String[] getSelectedServices() {
        // Returns null until save() has run.
        return newReportersList;
    }

    /**
     * Sets the selected reporters as critical.
     */
    public void save() throws UIDException {
        try {
            // This is assigned before the router is updated, so it holds the table selection even
            // if addCriticalReporters throws.
            newReportersList = repTable.getSelectedReporters();
            vRouter.addCriticalReporters(newReportersList, repCntrl);
        } catch (DiceException de) {
            // DiceException is rethrown as UIDException, with the original as the cause.
            throw new UIDException("Assigning Critical Reporters Error", de);
        }
    }
}
