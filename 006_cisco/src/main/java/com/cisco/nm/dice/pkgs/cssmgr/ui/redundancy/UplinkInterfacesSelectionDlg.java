/*
 * A 350 by 250 OK/Cancel dialog that marks chosen interfaces as physically redundant. It shows an
 * info label above a multi-select table of interfaces that are not yet redundant. The constructor
 * fetches the circuits and interface controllers and waits for both before building the table. On
 * save, each selected row's column 0 gives an interface name, which is resolved to an L2Interface
 * and passed to setPhyRedundantSet(true, dm). Any DiceException surfaces as a UIDException titled
 * "Interface Error".
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.L2Interface;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;

public class UplinkInterfacesSelectionDlg extends DialogBD
{
	Device device;
	CircuitsController dm;
	InterfaceController idm;
	RedundantPhyLinks phyTable;
	
	public UplinkInterfacesSelectionDlg(Device deviceInfo)
	{
		device = deviceInfo;
		setSize(350,250);
		_buttons = new ButtonBD [] {
									new StdButtonBD(ButtonType.OK),
									new StdButtonBD(ButtonType.CANCEL)
									};
		_title = "Select Interface";
		dm = (CircuitsController)device.getModel(CircuitsController.class);
		idm = (InterfaceController)device.getModel(InterfaceController.class);
       	try{
        	// Both waits share one try block, so if the first throws, the second wait is skipped.
        	dm.waitForState(ModelState.CONSTRUCTED);
        	idm.waitForState(ModelState.CONSTRUCTED);
       	}
       	catch(Exception e){
       	}
		construct();
	}

	void construct()
	{
		GroupBD grp = new GroupBD();

		LabelBD info = new LabelBD();
		info._image = Util.getImageURL("info_16.gif");
	    info.setText("Select an interface to configure it as redundant interface.");
		
		phyTable = new RedundantPhyLinks(device);		
		// MULTI_INTERVAL allows several rows, not necessarily next to each other, and save()
		// processes every one of them.
		phyTable._selectionMode = SelectionMode.MULTI_INTERVAL;
		phyTable.updateNonRedundantInterfaces();
		
		grp.add(info);
		grp.add(phyTable);
		
		add(grp);
	}
	
	public void save() throws UIDException
	{		
		 String errorTitle = "Interface Error";
		 try
		 { 
		 	int[] selRows = phyTable.getSelectedRows();
		 	// The DiceException raised when nothing is selected is caught below and wrapped like
		 	// any other failure.
		 	if(selRows == null) {
				throw new DiceException("You must select interface(s) and click Ok button.");
		 	}
		 	int size = selRows.length;
		 	
		 	// If one interface fails, the loop stops there; calls already made for earlier rows
		 	// are not undone in this method.
		 	for(int i =0; i<size; i++) {
		 		int index = selRows[i];
		 		L2Interface l2Interface = idm.getIfTable().getL2Interface(phyTable.getValueAt(index,0).toString());
		 		l2Interface.setPhyRedundantSet(true, dm);
			}
		 }
		 catch (DiceException de) 
		 {
		 	throw new UIDException(errorTitle, de);
		 }		
	}
}
