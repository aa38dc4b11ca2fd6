/*
 * Shows every reporter held by the device's ReportersController as a row with a checkbox, name,
 * type and status icon, and checks the rows whose names appear in a given list. The constructor
 * waits for both device models to be constructed, builds the columns, then fills the rows.
 * updateDetails can be called again to rebuild all rows, and getSelectedReporters reads the
 * checked rows back as reporter names.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Reporter;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReporterStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReportersController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Vector;

/**
 * Displays a table containing a list of all of the reporters
 * known to this device. Reporters that are critical are checked
 * in the first column; each row can be selected by clicking on
 * that checkbox.
 */
 class CriticalReportersTable extends TableBD {
    Device device;
    CircuitsController dm;
    ReportersController repCtrl;

    BooleanColumnBD selection;
    StringColumnBD name;
    StringColumnBD type;
    ImgTxtColumnBD status;  
    /**
     * updateDetails uses entry 0 for active reporters and entry 3 for every other status.
     */
    private final String[] imageNames = {
              "images/status/active16.gif",
              "images/status/down16.gif",
              "images/status/dying16b.gif",
              "images/status/suspend16.gif",
    };

    public CriticalReportersTable(Device deviceInfo, 
				  String[] origRptrsList) {
        device = deviceInfo;
        dm = (CircuitsController)device.getModel(CircuitsController.class);
        repCtrl = (ReportersController)device.getModel(ReportersController.class);
	try {
	    dm.waitForState(ModelState.CONSTRUCTED);
	    repCtrl.waitForState(ModelState.CONSTRUCTED);
	} catch (Exception e) {
	    // Restores the interrupt flag before the exception stops construction, so callers can
	    // still see the interruption.
	    if (e instanceof InterruptedException) Thread.currentThread().interrupt();
	    throw new RuntimeException("Reporter models not constructed", e);
	}
        // Must run before updateDetails, which appends values to the column objects created here.
        construct();
        updateDetails(origRptrsList);
    }
    
    void construct() {
        selection = new BooleanColumnBD();
        selection.setLabel("Selection");
	selection._options.incl(ColumnOption.EDITABLE);

        name = new StringColumnBD();
	name._options.incl(ColumnOption.SORTABLE);
        name.setLabel("Name");

        type = new StringColumnBD();
        type.setLabel("Type");

        status = new ImgTxtColumnBD();
	status._options.incl(ColumnOption.IMAGE_LEADING);
        status.setLabel("Status");

        // The order of adding sets the column indexes, and getSelectedReporters reads names from
        // column 1, so the name column must stay second.
        this.add(selection);
	this.add(name);
	this.add(type);
	this.add(status);
    }

    void clearTable() {
        selection.clear();
	name.clear();
	type.clear();
	status.clear();
    }

    public void updateDetails(String[] repNames) {
	// Clearing first makes repeated calls replace the rows instead of appending to them.
	clearTable();
	Reporter[] reporters = repCtrl.getReporters();
	// With no reporter array, the table is left empty but still refreshed.
	if(reporters == null) {
	    refresh();
	    return;
	}

	Reporter reporter;
	int size = reporters.length;
	for (int i=0;i<size;i++) {
	    boolean isCriticalReporter = false;
	    reporter = reporters[i];
	    // A null list leaves every row unchecked. For example, the list {"r1"} with reporters r1
	    // and r2 gives checkbox values true and false.
	    if(repNames != null) {
		int existingRptrsSize = repNames.length;
		for (int j=0;j<existingRptrsSize;j++) {
		    if(repNames[j].equals(reporter.getName())) 
			{
			    isCriticalReporter = true;
			}
		}
	    }
	    // Each column gets one value per reporter, so row i in every column describes
	    // reporters[i].
	    selection.appVal(isCriticalReporter);
	    name.appVal(reporter.getName());
	    type.appVal(reporter.getType().getTypeStr());
	    if(reporter.getStatus().equals(ReporterStatus.active)) {
		status.appVal(Util.getImageTxt(reporter.getStatus().getDescr(),
					       imageNames[0]));
	    } else {
		status.appVal(Util.getImageTxt(reporter.getStatus().getDescr(),
					       imageNames[3]));
	    }
	}
	refresh();
    }


    public String[] getSelectedReporters() {

	Vector selectedReps = new Vector();
	int rowSize = getRowCount();
	for (int iter=0; iter<rowSize; iter++) {
	    if(selection.getVal(iter)) 
		{
		    selectedReps.addElement((getValueAt(iter,1)).toString());
		}
	}
	String[] reps = new String[selectedReps.size()];

	selectedReps.toArray(reps);
	// Returns null instead of an empty array when no row is checked.
	if(selectedReps.size() == 0) return null;
	return reps;
    }
}
