package com.cisco.nm.dice.pkgs.cssmgr.ui.circuits;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.IfTable;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.L2Interface;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Cloner;

/**
 * Edits a deep copy of one VLAN in two tabs. The controller's own VLAN is changed only when save()
 * succeeds.
 */
public class CircuitEditDlg extends DialogBD
{
	// The Circuits devce wrapper.
	Device device;

	// the tab groups
	CircuitPortMembershipGroup ifMemberShipGroup;
	CircuitIPInterfaceGroup cktIPInterfaceGroup;

	// A copy of the circuit that should be updated.
	Vlan circuit = null;
	String vlanName;

	CircuitsController cdm;
	InterfaceController idm;

	public CircuitEditDlg(Device deviceInfo, String vlan) throws UIDException
	{
		// Bookkeeping
		this.device = deviceInfo;
		vlanName = vlan;

		// Get the Circuits Controller.
		cdm = (CircuitsController)device.getModel(CircuitsController.class);
		idm = (InterfaceController)device.getModel(InterfaceController.class);
		// Exceptions from the waits are swallowed, so the dialog is built even if a model never
		// reaches CONSTRUCTED.
		try
		{
			// Wait for the constructed state...
			cdm.waitForState(ModelState.CONSTRUCTED);
			idm.waitForState(ModelState.CONSTRUCTED);
		}
		catch (Exception e){}

		// Deep clone a copy of the circuit that we're going to edit.
		try
		{
			// Both tabs edit this clone, so Cancel leaves the controller's VLAN untouched.
			circuit = (Vlan) Cloner.deepClone(cdm.getVLAN(vlan));
		}
		catch (Exception e){}

		if (circuit == null)
		{
			throw new UIDException("Circuit Edit Error", new DiceException("The circuit {0} could not be loaded for editing.", vlanName));
		}

		// the root group
		GroupBD tabGroup = new GroupBD();

		// Instantiate the port membership group
		ifMemberShipGroup = new CircuitPortMembershipGroup(device, circuit);

		// Instantiate the IP interface group
		cktIPInterfaceGroup = new CircuitIPInterfaceGroup(device, circuit);

		VariantBD var = new VariantBD();
		var._type = VariantType.TAB;
		var._groups = new GroupBD[] {ifMemberShipGroup, cktIPInterfaceGroup};
		tabGroup.add(var);

		add(tabGroup);

		_buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP)};

		_buttons[2].setHelpTag("edit_circuit_details");

		_title = "Edit Circuit";

		setSize(450,450);
	}

	/**
	 * Compares the edited interface list with the controller's current one and moves only the
	 * ports that differ before committing the clone.
	 */
	public void save() throws UIDException
	{

		//replace the Vlan object, with modified Vlan object - clone
		String[] newList = circuit.getInterfaces();

		Vlan originalCircuit = cdm.getVLAN(circuit.getName());
		String [] oldList = originalCircuit.getInterfaces();

		IfTable ifTab = idm.getIfTable();

		// Check if the new list is valid.
		if (newList == null || newList.length == 0)
		{
			// The empty-list check runs before any port is moved, so a rejected save changes
			// nothing.
			throw new UIDException("Circuit Edit Error", new DiceException("Cannot remove all the interfaces from the circuit {0}. \nYou must delete the circuit if you want to remove all the interfaces.", circuit.getName()));
		}

		// Iterate over the oldList of interfaces and move
		// the interface to the default VLAN if it's not included in the new
		// interfaces list.
		for (int i = 0; i < oldList.length; i++ )
		{
			// If a port was removed...
			if (!circuit.containsInterface(oldList[i]))
			{
				L2Interface l2Int = ifTab.getL2Interface(oldList[i]);

				// Move it to default
				l2Int.setVlanNumber(1);
			}
		}

		// Iterate over the new list of interfaces and move the ones that were added.
		for (int i = 0; i < newList.length; i++)
		{
			// If a port was added...
			if (!originalCircuit.containsInterface(newList[i]))
			{
				L2Interface l2Int = ifTab.getL2Interface(newList[i]);

				// Move it to this VLAN.
				String vName = circuit.getName();
				// Circuit names are "VLAN" plus the number, so "VLAN12" gives 12.
				l2Int.setVlanNumber(Integer.parseInt(vName.substring(4)));
			}
		}

		// Re-populate the Vlan to find the newest interfaces
		// after the operation above.
		cdm.populateVlanInterfaces();			

		// Commit...
		cdm.replaceVlan(circuit.getName(), circuit);
		// Keeps getVlanName() in step with the committed circuit.
		vlanName = circuit.getName();
	}

	public String getVlanName()
	{
		return vlanName;
	}
}
