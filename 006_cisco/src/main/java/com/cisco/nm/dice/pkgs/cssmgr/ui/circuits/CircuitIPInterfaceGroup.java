/*
 * Builds an "IP Interface" tab that shows a VLAN's IP interfaces in a two-column table (address,
 * netmask) and lets the user add or remove them. Every constructor runs the Device-only one first,
 * which fetches the circuits controller, waits for its constructed state and builds the widgets;
 * the other two then set circuit and fill the table, either from the controller's VLAN or from a
 * Vlan passed in. Add and Remove change circuit and the table together, so the table mirrors what
 * circuit holds.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.circuits;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

/**
* This tab panel allows you to add/remove IP interface on the circuits.
*/

public class CircuitIPInterfaceGroup extends GroupBD
{
	Device device;
	String vlan;	// expected to be "VLAN" followed by the VLAN number.
	Vlan circuit;
	
	TableBD ipIntTable;
	IPAddressColumnBD ipAddressCol;
	StringColumnBD maskCol;

	IPAddressFieldBD ipAddr;
	ComboFieldBD mask;
	ButtonBD removeBtn;

	// The circuits controller.
	CircuitsController dm;


	/**
	 * Builds the widgets only. Add and Remove act on circuit, which the other constructors set.
	 */
	public CircuitIPInterfaceGroup (Device device)
	{
		this.device = device;

		// Get the Circuits Controller.
		dm = (CircuitsController)device.getModel(CircuitsController.class);
		// Any exception from the wait is swallowed, so construction goes on even if the controller
		// never reaches the constructed state.
		try
		{
			// Wait for the constructed state...
			dm.waitForState(ModelState.CONSTRUCTED);
		}
		catch (Exception e){}


		// construct() must run here, before the other constructors call updateDetails, because it
		// creates the columns that updateDetails appends to.
		construct();
		setLabel ("IP Interface");
	}

	public CircuitIPInterfaceGroup (Device device, String vlan)
	{
		this(device);
		this.vlan = vlan;
		// Add and Remove edit the controller's VLAN that updateDetails() shows.
		this.circuit = dm.getVLAN(vlan);
		// updateDetails() looks vlan up in the controller again, so it shows the same VLAN object
		// that circuit now points to.
		updateDetails();
	}

	public CircuitIPInterfaceGroup (Device device, Vlan circuit)
	{
		this(device);
		this.circuit = circuit;
		this.vlan = circuit.getName();
		// Fills the table from the given Vlan itself, so a clone passed in is both shown and
		// edited without touching the controller's copy.
		updateDetails(circuit);
	}

	void construct()
	{
		ipAddr = new IPAddressFieldBD();
		ipAddr.setAlias("IP Interface");

		mask = new ComboFieldBD();
		// The blank entry comes first so the combo starts empty; it is also the value restored
		// after each successful add.
		mask.add(new String[] {"", "255.0.0.0", "255.255.0.0", "255.255.255.0"});
		mask.setAlias("Netmask");
		mask.setWidth("255.255.255.255");

		ButtonBD editBtn = new ButtonBD()
		{
			public void m$action() throws UIDException
			{
				if (ipAddr.getVal() == null)
				{
					throw new UIDException("Circuit Error", new DiceException("Invalid IP Interface address. Please enter a valid IP Interface address."));
				}
			
				if (!Netmask.isLegalWildcardNetmask(mask.getStringVal()))
				{
					throw new UIDException("Circuit Error", new DiceException("Invalid Mask. Please enter a valid IP Interface address."));
				}

				try
				{
					// The model is updated before the table; if addIPInterface throws, the
					// DiceException is rethrown as a UIDException and no row is appended, so table
					// and circuit stay in step.
					circuit.addIPInterface(ipAddr.getVal(), new Netmask(mask.getStringVal()), dm);
				}
				catch (DiceException de)
				{
					throw new UIDException("Circuit Error", de);
				}

				// One value goes to each column, which keeps the address and mask of the new row
				// aligned.
				ipAddressCol.appVal(ipAddr.getVal());
				maskCol.appVal(mask.getStringVal());

				ipAddr.setVal(null);
				mask.setVal("");

				ipIntTable.refresh();
			}
		};
		editBtn.setLabel("Add");
		ButtonGroupBD editBtnGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
		editBtnGroup.add(editBtn);

		GroupBD topGroup = new GroupBD();
		topGroup.add(ipAddr, GBCHelper.getGBC(0,0,1.0,0.0));
		topGroup.add(mask, GBCHelper.getGBC(0,1,1.0,0.0));
		topGroup.add(editBtnGroup, GBCHelper.getGBC(2,1,1.0,0.0).setAnchor(AnchorType.EAST));


		ipAddressCol = new IPAddressColumnBD();
		ipAddressCol.setLabel("IP Interface");

		maskCol = new StringColumnBD();
		maskCol.setLabel("Netmask");

		ipIntTable = new TableBD()
		{
			// Remove is only usable once a row is selected; it is disabled again after each
			// removal.
			public void g$onSelect()
			{
				removeBtn.setEnabled(true);
			}
		};
		ipIntTable.add(ipAddressCol);
		ipIntTable.add(maskCol);

		removeBtn = new ButtonBD()
		{
			public void m$action()
			{
				int index = ipIntTable.getSelectedRow();
				// The selected row's address, as a string, identifies the interface in circuit;
				// the row is removed afterwards so the index still points at it.
				circuit.removeIPInterface(ipAddressCol.getVal(index).toString());
				ipIntTable.removeRow(index);

				ipIntTable.refresh();

				removeBtn.setEnabled(false);
			}
		};
		removeBtn.setLabel("Remove");
		removeBtn.setEnabled(false);
		ButtonGroupBD removeBtnGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
		removeBtnGroup.add(removeBtn);

		add(topGroup, GBCHelper.getGBC(0,0,1.0, 0.0));
		add(ipIntTable, GBCHelper.getGBC(0,1,1.0, 1.0, FillType.BOTH));
		add(removeBtnGroup, GBCHelper.getGBC(0,2,1.0,0.0).setAnchor(AnchorType.EAST));
	}


	////////////////////////
	//     Details 
	////////////////////////

	public void updateDetails()
	{
		Vlan ckt = dm.getVLAN(vlan);
		if (ckt == null)
		{
			return;
		}

		IPInterface[] ipInts = ckt.getIPInterfaces();
		if (ipInts == null)
		{
			return;
		}

		int size = ipInts.length;
		// Rows are appended to whatever the table already holds, one row per interface.
		for (int i = 0; i < size; i++)
		{
			IPInterface ipInt = ipInts[i];
			ipAddressCol.appVal(new IPAddress(ipInt.getIPAddress()));
			maskCol.appVal(ipInt.getSubnetMask());
		}
	}

	/**
	 * Same as updateDetails() but reads the given Vlan rather than looking vlan up in the
	 * controller; a null Vlan or a null interface array leaves the table unchanged.
	 */
	public void updateDetails(Vlan ckt)
	{
		if (ckt == null)
		{
			return;
		}

		IPInterface[] ipInts = ckt.getIPInterfaces();
		if (ipInts == null)
		{
			return;
		}

		int size = ipInts.length;
		for (int i = 0; i < size; i++)
		{
			IPInterface ipInt = ipInts[i];
			ipAddressCol.appVal(new IPAddress(ipInt.getIPAddress()));
			maskCol.appVal(ipInt.getSubnetMask());
		}
	}

}
