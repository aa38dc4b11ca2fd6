/*
 * Lets the user pick one virtual router from a VirtualRouterTable, built for the whole device, for
 * one interface address, or from an InterfacesList of used VRIDs, depending on the constructor. OK
 * is disabled when the table has no rows. save demands a selected row and copies its first two
 * cells as the interface and router strings that the getters return.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.InterfacesList;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;

public class VirtualRouterSelectionDlg extends DialogBD{

	public static final String SELECT_A_VIRTUAL_ROUTER = "Select a Virtual Router";

	Device device;

    String virtualRouter;
    String ipInterface;

	VirtualRouterTable vrTable;


	public VirtualRouterSelectionDlg(Device device, String ipIntAddress)
	{
		this.device = device;

		_buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
									new StdButtonBD(ButtonType.CANCEL) 
                                  };
		
		// A null address builds the table for the whole device; otherwise the address-specific
		// table is used.
		if(ipIntAddress == null) {
			vrTable = new VirtualRouterTable(device);
		}
		else {
			vrTable = new VirtualRouterTable(device, ipIntAddress);
		}
		// With an empty table there is nothing to choose, so OK is made uneditable.
		if(vrTable.getRowCount() == 0) 
		{
			_buttons[0].setEditable(false); // OK
		}
		GroupBD grp = new GroupBD();
		grp.add(vrTable);

		add(grp);

		setSize(330, 340);

		_title = SELECT_A_VIRTUAL_ROUTER;
	}

    public VirtualRouterSelectionDlg(Device device, InterfacesList usedVRIDs)
    {
		this.device = device;

		_buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
									new StdButtonBD(ButtonType.CANCEL) 
                                  };
				
		vrTable = new VirtualRouterTable(device, usedVRIDs);
		if(vrTable.getRowCount() == 0) 
		{
			_buttons[0].setEditable(false); // OK
		}
		GroupBD grp = new GroupBD();
		grp.add(vrTable);

		add(grp);

		setSize(330, 340);

		_title = SELECT_A_VIRTUAL_ROUTER;
    }

	public void save() throws UIDException 
	{
		// A row index of -1 means nothing is selected; throwing here leaves both result strings
		// unset.
		if(vrTable.getSelectedRow() == -1)
		{
			throw new UIDException("Virtual Router Error", new DiceException("You must select a virtual router and click Ok button."));
		}
        // Cell 1 of the selected row holds the router and cell 0 the interface, both taken through
        // toString.
        virtualRouter = vrTable.getSelectedRowValue()[1].toString();
        ipInterface = vrTable.getSelectedRowValue()[0].toString();
	}

    /**
     * Both getters return null until a save with a selected row has run.
     */
    public String getSelectedVR() { return virtualRouter; }

    public String getSelectedIPInterface() { return ipInterface; }

}
