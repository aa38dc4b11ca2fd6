/*
 * Provides a VLAN Group menu button whose Assign and Unassign items act on the rows selected in
 * the page's VLAN group table. Each item reads the selected group ids and asks for confirmation.
 * It then calls the firewall module object and, on success, refreshes the table, reselects the
 * rows and repopulates the service details. Assign first validates the VLANs of the chosen groups
 * together with those already assigned. That validation is a multiple-VLAN check between MSFC and
 * firewall that may ask the user or abort with a DiceException, then a per-VLAN check that reports
 * non-recommended VLANs and stops the assign. A DiceException is shown in an error dialog and
 * skips the table update.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.MultipleVlanException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ValidationUtils;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;
import java.util.Iterator;

/**
 * Menu button that holds the two action items and the module and page they work on.
 */
class AssignBtn extends MenuButtonBD {



	C6KFWSM _fwsm;
	FWSMPage _page;
	/**
	 * Reset to false at the start of each Assign and set to true only when the user accepts
	 * multiple VLANs between MSFC and firewall in validateConfigForVG.
	 */
	boolean _allowMultipleVlans = false; 
	ActionMenuItemBD _assign;
	ActionMenuItemBD _unassign;
	
	AssignBtn(C6KFWSM fwsm, FWSMPage page) {
		_fwsm = fwsm;
		_page = page;
		setLabel("VLAN Group   ");

		_assign = new ActionMenuItemBD() {
			public void m$action() {
				_allowMultipleVlans = false;
				// getSelectedRow returns -1 when nothing is selected, so the action does nothing.
				if (_page._vgAssignGroup._table.getSelectedRow() == -1) {
					return;
				}
				int[] rows = _page._vgAssignGroup._table.getSelectedRows();
				int  [] vgArr = new int[_page._vgAssignGroup._table.getSelectedRowCount()];

				String vgs = "";
				int vg = 0;
				// Builds the id array in selection order plus a comma list for the prompt; rows
				// holding groups 3 and 7 give vgArr {3,7} and vgs "3,7".
				for (int i = 0; i < rows.length; i++) {
					vg = _page._vgAssignGroup._vgId.getVal(rows[i]);
					vgArr[i] = vg;
					if (i != 0) {
						vgs = vgs + "," + vg;
					}
					else {
						vgs = String.valueOf(vg);
					}
				}

				Object[] errArgs = { vgs };
				UIDMessageDialog messagebox = new UIDMessageDialog(
				    UIDMessageDialog.QUESTION, null, "Assign VLAN Group(s)",
				    "Assign VLAN Group(s) " + vgs + "?");

				// Only an explicit No cancels; any other return value goes ahead.
				if (messagebox.getReturnValue() == UIDMessageDialog.NO_CLICKED) {
					return;
				}
				try {
					// true means a non recommended configuration was reported
					if(validateConfig(vgArr)) {
						return;
					}
					// Reached only when validation reported nothing; a DiceException from
					// validation or from the assign jumps to the catch and skips the table update.
					_fwsm.assignVGs(vgArr);
					_page._vgAssignGroup.addRows(vgArr,rows);
				} catch (DiceException ex) {
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
					    _engine.getMainFrame(), "VLAN Group Assign Error",
					    ex.getMessage());
					return;
				}
				// Reselects the same row indices after the refresh, then updates the details for
				// that selection.
				_page._vgAssignGroup._table.refresh();
				_page.selectRowsInVGTable(rows);
				_page.populateServiceDetails();
			}
		};
		_assign._alias = "Assign";
		_unassign = new ActionMenuItemBD() {
			public void m$action() {
				// Same selection and confirmation flow as Assign, but no configuration validation
				// is run before unassigning.
				if (_page._vgAssignGroup._table.getSelectedRow() == -1) {
					return;
				}

				int[] rows = _page._vgAssignGroup._table.getSelectedRows();
				int  [] vgArr = new int[_page._vgAssignGroup._table.getSelectedRowCount()];



				int vg = 0;
				String vgs = "";
				for (int i = 0; i < rows.length; i++) {
					vg = _page._vgAssignGroup._vgId.getVal(rows[i]);
					vgArr[i] = vg;
					if (i != 0) {
						vgs = vgs + "," + vg;
					}
					else {
						vgs = String.valueOf(vg);
					}
				}

				Object[] errArgs = { vgs };
				UIDMessageDialog messagebox = new UIDMessageDialog(
				    UIDMessageDialog.QUESTION, null, "Unassign VLAN Group(s)",
				    "Unassign VLAN Group(s) " + vgs + "?");

				if (messagebox.getReturnValue() == UIDMessageDialog.NO_CLICKED) {
					return;
				}
				try {
					_fwsm.unAssignVGs(vgArr);
					// Uses the same addRows call as Assign to update the selected rows after
					// unassigning.
					_page._vgAssignGroup.addRows(vgArr,rows);
				} catch (DiceException ex) {
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
					    "Unassign VLAN Group", ex.getMessage());
					return;
				}

				_page._vgAssignGroup._table.refresh();
				_page.selectRowsInVGTable(rows);
				_page.populateServiceDetails();
			}
		};
		
		_unassign._alias = "Unassign";

		// Assign is the first item and Unassign the second in the button's drop-down menu.
		ActionMenuItemBD[] menuList = new ActionMenuItemBD[2];
		menuList[0] = _assign;
		menuList[1] = _unassign;

		//vlan create menu creation
		MenuBD vlanCreateMenu = new MenuBD();
		vlanCreateMenu._items = menuList;
		_menu = vlanCreateMenu;
	}

	 
	 
	 /**
	  * Collects the VLANs of the given VLAN groups together with those of
	  * the groups already assigned to the module.
	  */
	 private IntSet collectAllVlans(int[] arr) throws DiceException
	    {
	        IntSet collectedVlans = new IntSet();
		 VlanGroup temp ;
	        for(int i=0 ; i < arr.length ; i++)
	        {
	            // Ids with no matching VlanGroup are skipped without error.
	            temp = _fwsm.getServices().getVGFromVGId(arr[i]);
	            if(temp != null)
	                collectedVlans.add(temp.getVlans());
	        }
	        
	        // Already assigned groups are included so the checks see every VLAN the module would
	        // carry after the assignment, not only the new groups.
	        VlanGroup[] vgArr = _fwsm.getAssignedVlanGroups();
	        if(vgArr != null)
	        {
	            for(int i =0; i < vgArr.length; i++) 
	            {
	                collectedVlans.add(vgArr[i].getVlans());
	            }
	        }
	        if(Descr.service)
	            Log.println("*******Collected VLANs are " + collectedVlans.toString()  );
	        return collectedVlans;
	    }
	 
	 /**
	  * @return true if the resulting configuration is not recommended
	  */
	 private boolean validateConfig(int[] arr) throws DiceException
	    { 
	       IntSet collectedVlans = this.collectAllVlans(arr);
	       // Wraps the combined VLAN list in one VlanGroup so the multiple-VLAN check runs once
	       // over all of them.
	       VlanGroup dummy = new VlanGroup(13000, collectedVlans.toString());
	       // The multiple-VLAN check aborts by throwing, while the non-recommended check reports
	       // by returning true.
	       validateConfigForVG(dummy);
	       return checkForNonRecConfig(collectedVlans);
	    }
	 
	 
	    private void validateConfigForVG(VlanGroup vg) throws DiceException
	    {
	        try
	        {
	            // When the services already allow multiple MSFC-firewall VLANs, no check is made.
	            if(! _fwsm.getServices().areMultipleC6KMSFCFWSMAllowed())
	            {

	                VLANConnInfo vc = new VLANConnInfo(_fwsm.getServices());
	                vc.checkWithDM(false);
	                // The warning is raised as MultipleVlanException and caught just below, so
	                // every warning case is handled in one place.
	                if(vc.shouldWarnForMultipleC6KMSFCFwsmVLANs(_fwsm,vg,false))
	                    throw new MultipleVlanException();
	            }
	        }
	        catch(MultipleVlanException mex )
	        {
	            Object[] errArgs = { vg.getVlanList() };
	            IntSet iSet = new IntSet();
	            iSet.add(vg.getVlanList());
	            String message = MessageFormat.format("Configuring VLAN {0} will result in multiple VLANs between MSFC and Firewall. "
	                    + "Enabling multiple VLAN interfaces may result in traffic bypassing the Firewall module. Use with caution.\nDo you " +
	                            "want to allow multiple VLANs betwen MSFC and Firewall?",errArgs);
	            
	            // If multiple VLANs cannot be allowed at all, the assign is refused at once with
	            // the VLAN set as the message argument.
	            if(!_fwsm.getServices().isMultipleVlanCommandAllowed())
	                
	                throw new DiceException("These VLANs {0} will result in multiple VLANs between MSFC and Firewall. This is not allowed in " +
	                        "this IOS version. Please select some other VLANs."
	                        ,iSet);
	            
	            int returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, _engine.getMainFrame(), "Multiple VLANs Warning"
	                    ,  message.toString()
	                    );
	            // Any answer other than Yes aborts with a DiceException, which the Assign action
	            // shows as an error; Yes records the choice and lets validation go on.
	            if(returnVal != UIDMessageDialog.YES_CLICKED)
	               throw new DiceException("Configuration cannot be performed unless multiple VLANs are allowed between MSFC and Firewall modules.");
	            else
	                _allowMultipleVlans = true;
	        }
	    }
	    
	    /**
	     * @return true if any VLAN gives a non recommended configuration
	     */
	    private boolean checkForNonRecConfig(IntSet iSet) throws DiceException
	    {
	       boolean error = false;
	       String vlanStr = "";
	       // The details dialog and its two-column table are built before the scan so each
	       // offending VLAN can be appended as a row.
	       DialogBD dialog = new DialogBD();
	       TableBD table = new TableBD();
	       StringColumnBD vlan = new StringColumnBD();
	       vlan.setLabel("VLAN ID");
	       vlan.setWidth("VLAN Id");
	       vlan._options.incl(ColumnOption.SORTABLE);
	       table.add(vlan);
	       StringColumnBD reason = new StringColumnBD();
	       reason.setLabel("Reason");
	       table.add(reason);
	       
	       String reasonText;
	       dialog._title = "VLAN Group Assign Error";
	       Iterator itr = iSet.iterator();
	       int vID ;
	       
	       
	       while(itr.hasNext())
	       {
	           vID = ((Integer)itr.next()).intValue();
	           // A null reason means the VLAN passes; otherwise the VLAN and its reason go into
	           // the table and into vlanStr, which keeps a trailing comma, as in "5,9,".
	           reasonText = ValidationUtils.getNonRecReason(_fwsm.getServices()._device,_fwsm ,vID);
	           if(reasonText != null)
	           {
	               vlan.appVal(String.valueOf(vID));
	               reason.appVal(reasonText);
	               vlanStr += vID + "," ;
	               
	               error = true;
	           }
	       }
	       LabelBD label = new LabelBD();
	       label.setImage(Descr.getInstance().getResource("images/warning10.gif"));
	       label.setText("Following VLANs in the selected VLAN Groups will result in a non recommended " +
	       "\nConfiguration. Please select some other VLANs");
	       dialog.add(label);
	       
	       dialog._buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK)};
	       dialog.add(table);
	       
	       // Sorts the collected rows by VLAN ID before the dialog can be opened.
	       vlan.sort(table,true);
	       dialog.setSize(400,300);
	        // The Details button passed to the error message opens the table dialog built above.
	        ButtonBD buttons[] = new ButtonBD[] {
	                
	                new ButtonBD() {
	                    public void m$action() {
	                        dialog.open();
	                    }
	                    
	                }
	                };
	            buttons[0].setLabel("Details...");
	       // The message is shown only when at least one VLAN had a reason; otherwise nothing is
	       // displayed.
	       if(error)
	       {
	           UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(),true , "VLAN Group Assign Error", "VLANs " + vlanStr +
	                   " in VLAN Groups will result in a non recommended " +
	           "\nConfiguration. Please select some other VLANs",buttons);
	       }
	       
	       // Returning true makes the Assign action stop before assigning anything.
	       return error;
	    }
}
