/*
 * Lists the device's circuits in a two-column table of name and operational status, showing either
 * the redundant circuits or the non-redundant ones. The constructor waits for the circuits model
 * to be constructed and then adds the columns. Each update method clears both columns, scans every
 * VLAN from the model, appends one value to each column for each matching circuit, and refreshes.
 * Because the columns are filled side by side, each row needs one append to each column.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/**
 * This class implements the table tab of the redundant circuit details
 *
 */
public class RedundantCircuitsTable extends TableBD {

    Device device; //stored the device info
    CircuitsController cdm;
    StringColumnBD cktName;
    ImgTxtColumnBD status;
    /**
     * Index 1 is picked only for an active circuit; every other status gets index 0.
     */
    String[] statusImages = {"down.gif", "up.gif", "down.gif"};

    public RedundantCircuitsTable(Device deviceInfo) {
        this.device = deviceInfo;
        cdm = (CircuitsController) device.getModel(CircuitsController.class);
        // A failed wait is ignored, so the columns are still built.
        try {
            cdm.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e) {
        }
        construct();
    } /*constructor*/

    /**
     *
     * This method adds the circuit name and status columns to the table
     */
    private void construct() { // add the columns
        cktName = new StringColumnBD();
        cktName.setLabel("Circuit");
        status = new ImgTxtColumnBD();
        status._options.incl(ColumnOption.IMAGE_LEADING);
        status.setLabel("Oper Status");

        add(cktName);
        add(status);

    }//construct

    /**
     * fills the table with the redundant circuits
     */
    void updateRedundantCircuits() {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        clearTable();
        Vlan[] circuits = cdm.getVLANs();
        int size = circuits.length;
        for (int i = 0; i < size; i++) {
            Vlan circuit = circuits[i];
            if (circuit.isRedundant()) {
                cktName.appVal(circuit.getName());
                String statusImage = statusImages[0];
                // For example, a circuit whose status is not active keeps down.gif beside its
                // status description.
                if (circuit.getStatus() == CircuitStatus.active) {
                    statusImage = statusImages[1];
                }
                status.appVal(Util.getImageTxt(circuit.getStatus().getDescr(), statusImage));
            }
        }//for loop
        // Redraws the table after the rows are appended so the new values show.
        refresh();
    } //updateRedundantCircuits

    /* fills the table with the non-redundant circuits
     */
    void updateNonRedundantCircuits() {
        clearTable();
        Vlan[] circuits = cdm.getVLANs();
        int size = circuits.length;
        for (int i = 0; i < size; i++) {
            Vlan circuit = circuits[i];
            // Only the test differs from the redundant update: circuits without redundancy set are
            // listed here.
            if (!circuit.isRedundant()) {
                cktName.appVal(circuit.getName());
                String statusImage = statusImages[0];
                if (circuit.getStatus() == CircuitStatus.active) {
                    statusImage = statusImages[1];
                }
                status.appVal(Util.getImageTxt(circuit.getStatus().getDescr(), statusImage));
            }
        }//for loop
        refresh();
    } //updateNonRedundantCircuits
    /*
     Clears the table
     */

    void clearTable() {
        // Both columns are cleared together so their row counts stay matched.
        cktName.clear();
        status.clear();
    }
}
