/*
 * Shows a dialog that lists the device's circuits not yet marked redundant, in a table where
 * several non-contiguous rows can be selected. The constructor waits for the circuits model and
 * then builds the table. save marks each selected circuit as redundant in the model, and
 * B2BNodeScreen reloads its circuits table when the dialog's action is 0.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;

public class CircuitsSelectionDlg extends DialogBD{
	
	Device device;
	CircuitsController dm;
    RedundantCircuitsTable cktTable;
    
	public CircuitsSelectionDlg(Device deviceInfo){
			device = deviceInfo;
		    setSize(350,250);
		    _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL) };
		    _title = "Select Circuits";
	        dm = (CircuitsController) device.getModel(CircuitsController.class);
	        // Wait for the circuits model before loading the table. Failures are reported to the caller.
	        try {
	            dm.waitForState(ModelState.CONSTRUCTED);
	        } catch (Exception ex) {
	            if (ex instanceof InterruptedException) {
	                // The interrupt flag is restored before wrapping, so code further up the stack
	                // can still see the interruption.
	                Thread.currentThread().interrupt();
	            }
	            throw new IllegalStateException("Circuits model is not ready", ex);
	        }
	        construct();
	    }
	    
	void construct(){
	       GroupBD grp = new GroupBD();
	       LabelBD info = new LabelBD();
	       info._image = Util.getImageURL("info_16.gif");
	       info.setText("Select an circuit to configure it as redundant circuit.");
	       cktTable = new RedundantCircuitsTable(device);
	       cktTable._selectionMode = SelectionMode.MULTI_INTERVAL;
	       // Only non-redundant circuits are listed, so a circuit that is already redundant cannot
	       // be picked again here.
	       cktTable.updateNonRedundantCircuits();
	       grp.add(info, GBCHelper.getGBC(0,0,1.0,0.0, FillType.HORIZONTAL));
	       grp.add(cktTable, GBCHelper.getGBC(0,1,1.0,1.0, FillType.BOTH));
	       add(grp);
	}
	
    public void save() throws UIDException {
    	String errorTitle = "Box to Box Redundancy Error";
    	int[] selRows = cktTable.getSelectedRows();
    	// A null selection array counts as nothing selected and is rejected with a box-to-box
    	// error. An empty array passes through the loop and changes nothing.
    	if (selRows == null) {
    		throw new UIDException(errorTitle, new DiceException("You must select circuit(s) and click Ok button."));
    	} else {
    		int size = selRows.length;
    		for (int i=0; i<size; i++) {
    			int index = selRows[i];
    			// Column 0 holds the circuit name used to look up the Vlan. With rows 0 and 2
    			// selected, exactly those two circuits get redundancy turned on.
    			Vlan ckt = dm.getVLAN(cktTable.getValueAt(index, 0).toString());
    			ckt.setRedundancy(true);
    		}
    	}
    }
}
