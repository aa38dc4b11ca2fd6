/*
 * Builds the VRF page: a labelled group holding a VRFSummaryTable of the model's VRFs above a row
 * of Add, Edit and Delete buttons. The buttons are created before the table because its
 * constructor receives them and enables or disables Edit and Delete by selection. Add and Edit
 * open a VRFDlg and, when it returns action 0, write the dialog's VRF into the table, while Delete
 * removes the selected VRFs from the VrfModel and the table together. Both the Edit button and
 * activating a table row go through editVRF, which works on the single selected row.
 */
package com.cisco.nm.dice.pkgs.features.vrf.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRF;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

/**
 * This class represents the table component in the VRF Main Window
 * 
 */
public class VRFTableGrp extends GroupBD
{
    VRFSummaryTable _vrfTbl;
    VrfModel _vrfModel;
    
    /**
     * Constructor - Creates a new instance of VRFTableGrp
     */
    public VRFTableGrp (VrfModel vrfModel)
    {
    	_vrfModel = vrfModel;
	setHelpTag ("vrf_view");

	// Button Group
	ButtonGroupBD btnGroup = new ButtonGroupBD(Orientation.HORIZONTAL);

	// Buttons for the Group

	// Edit
	ButtonBD edit = new StdGroupButtonBD(ButtonType.EDIT)
	    {
		public void m$action() {

		    editVRF ();
		}
	    };

	// Add
	ButtonBD add = new StdGroupButtonBD(ButtonType.ADD)
	    {
		public void m$action() 
		    {
			// Opens a VRFDlg to create a new VRF
			VRFDlg createDlg 
			    = new VRFDlg (_vrfModel, null, false, true); 
			createDlg.open ();
			
			// gets the status of the VRF Create Dialog
			int action = createDlg.getAction ();
			
			// Action 0 means the dialog was confirmed; the new row is appended at index
			// getRowCount(), then the name column is sorted, so its final index is looked up by
			// name before it is selected.
			if (action == 0) {
			    int curRow = _vrfTbl.getRowCount();
			    _vrfTbl.addRow (createDlg._vrf, curRow);
			    _vrfTbl._vrfName.sort (_vrfTbl, true);
			    _vrfTbl.refresh();
			    _vrfTbl.setSelectedRow(_vrfTbl._vrfName.getRowIndex (createDlg._vrf.getName ()));
			}
		    }
	    };

	// Delete
	ButtonBD delete = new StdGroupButtonBD(ButtonType.DELETE)
	    {
		public void m$action()  
		    {
			if (_vrfTbl.getSelectedRow () == -1)
			    return;
			
			int[] rows = _vrfTbl.getSelectedRows ();
			
			String []vrfNameArr = 
			    new String[_vrfTbl.getSelectedRowCount()];
			
			String vrfNames = "";
			String intWarning = "";
			
			// Joins the selected names with commas for the prompt and, for each VRF still found in
			// the model, gathers the interfaces with IP addresses that deleting it will clear; an
			// empty result adds nothing to the warning.
			for (int i =0; i < rows.length; i++) {
			    String tempName =_vrfTbl._vrfName.getVal (rows[i]);
			    vrfNameArr[i] = tempName;
			    VRF vrf = _vrfModel.getVRF (tempName);
			    if (vrf != null) {
				if (intWarning.length () == 0)
				    intWarning = vrf.getIntsWithIPAsStr ();
				else {
				    String tmp = vrf.getIntsWithIPAsStr ();
				    if (tmp.length () > 0)
					intWarning = intWarning + ", " + tmp;
				}				    
			    }
			    
			    if (i != 0)
				vrfNames = vrfNames + ", " + tempName;
			    else
				vrfNames = tempName;
			}
			
			// Confirmation Dialog
			Object[] errArgs = {vrfNames};
			String errStr = "Delete VRF(s) "+vrfNames+" ?\n";
			if (intWarning.length () > 0) 
			    errStr = errStr + "IP Addresses on interfaces " + intWarning + " in these " +
				"VRF(s) will be cleared as a result of this operation.\n";
			
			errStr = errStr + "Are you sure you want to contrinue ?";
			UIDMessageDialog messagebox = 
			    new UIDMessageDialog(UIDMessageDialog.QUESTION, null, 
			       "Delete VRF(s)", errStr);
                int ret = messagebox.getReturnValue();
                // A return value of 1 abandons the delete before the model or table is changed.
                if(ret == 1)
                {
                    return;
		        }

			int selectedRow = _vrfTbl.getSelectedRow ();
			// maxRow is the last valid index once the rows are gone, e.g. 6 rows with 2 deleted
			// gives 3; a selection beyond it is pulled back to it at the end.
			int maxRow = _vrfTbl.getRowCount () - rows.length - 1;
			
			try {
			    for (int i = 0; i < vrfNameArr.length; i++) {
				_vrfModel.deleteVRF (vrfNameArr[i]);
				// Each earlier removal shifts later rows up by one, so the i-th index is lowered
				// by i; with rows {1, 3} this removes row 1 and then row 2, which holds when
				// getSelectedRows lists rows in ascending order.
				_vrfTbl.removeRow (rows[i]-i);
			    }
			} catch (DiceException ex) {
			    // VRFs removed before the failure stay removed, and the method returns without
			    // resorting or reselecting.
			    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Delete VRF", ex.getMessage ());
			    return;
			}
			
			_vrfTbl._vrfName.sort (_vrfTbl, true);
			_vrfTbl.refresh ();
			_vrfTbl.setSelectedRow (maxRow < selectedRow ? maxRow : selectedRow);
		    }
	    };

	
	// Table
	
	// Creates a group component called  'VRF Instances'
	GroupBD tableGroup = new GroupBD();
	tableGroup.setLabel("VRF Instances");

	// Creates a table component that opens the edit dialog when a row is activated
	_vrfTbl = new VRFSummaryTable (add, edit, delete, _vrfModel)
	    {
		public void m$action()
		    {
			editVRF ();
		    }
	    };

	tableGroup.add(_vrfTbl);


	// Adding to Button Group 'btnGroup'
	ButtonBD []buttonList = {add, edit, delete};

	btnGroup.add(buttonList);
	tableGroup.add(btnGroup);

	add(tableGroup);
    } 

    void editVRF ()
    {
	if (_vrfTbl.getSelectedRow () == -1)
	    return;
	
	int selRow = _vrfTbl.getSelectedRow ();
	
	String vrf = _vrfTbl._vrfName.getVal (selRow);
	VRF vrfObj = _vrfModel.getVRF (vrf);

	// A name no longer found in the model opens no dialog.
	if (vrfObj == null)
	    return;
			    
	VRFDlg editDlg = new VRFDlg (_vrfModel, vrfObj, true, true);
	editDlg.open ();

	if (editDlg.getAction () == 0) {
	    // addRow writes into the existing selRow, so the edited VRF overwrites that row's cells in
	    // place instead of adding a row.
	    _vrfTbl.addRow (editDlg._vrf, selRow);
	    _vrfTbl.refresh();
	    _vrfTbl.setSelectedRow(selRow);
	}
    }
    
}
