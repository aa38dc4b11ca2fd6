/*
 * Builds a "Port Membership" tab with a VLAN ID field above linked AvailableCircuits and
 * SelectedCircuits lists. The constructors differ in how the ID is filled: from a bare number
 * string, from the characters after the first four of a Vlan's name, or not at all; a filled ID is
 * made read-only. setVlanID is the validation step: for a new VLAN it rejects an ID that already
 * exists, writes the ID into circuit, then requires at least one selected interface.
 * getMemberInterfaces and getVlanID read the results back.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.circuits;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.dapi.UIDException;

/**
* Manages port memebership in a circuit.
*/

public class CircuitPortMembershipGroup extends GroupBD
{
	public static final String INVALID_VLAN_ID = "Invalid VLAN ID. A valid VLAN ID is a value in the range from 1 to 4094.";
	public static final String NO_INTERFACES_SELECTED = "You must select atleast one interface.";
	public static final String VLAN_ID = "Vlan ID";
	public static final String PORT_MEMBERSHIP = "Port Membership";

	//Communication
	Device device;
	
	String vlan;
	Vlan circuit;
	ButtonBD[] buttons;
	GroupBD mainGroup;

	// The circuits controller.
	CircuitsController dm;

	IntegerFieldBD vlanId;
	AvailableCircuits availableCkts;
	SelectedCircuits selectedCkts;

	public CircuitPortMembershipGroup (Device device)
	{
		this.device = device;
		construct();
		setLabel (PORT_MEMBERSHIP);
	}

	public CircuitPortMembershipGroup (Device device, String vlan)
	{
		this.device = device;
		this.vlan = vlan;
		construct();
		setLabel (PORT_MEMBERSHIP);
		// Here vlan must be a bare number such as "12"; a name like "VLAN12" makes parseInt throw
		// NumberFormatException.
		vlanId.setVal(Integer.parseInt(vlan));
		vlanId._options.incl (FieldOption.READONLY);

		dm = (CircuitsController)device.getModel(CircuitsController.class);
		try
		{
			dm.waitForState(ModelState.CONSTRUCTED);
		}
		catch (Exception e){}
	}

	public CircuitPortMembershipGroup (Device device, Vlan circuit)
	{
		this.device = device;
		setLabel (PORT_MEMBERSHIP);
		// circuit must be set before construct(), which hands it to both interface lists; the
		// other two constructors pass null there.
		this.circuit = circuit;
		construct();
		
		if (circuit!= null && circuit.getName() != null)
		{
			vlan = circuit.getName();
			// Names are "VLAN" plus the number: "VLAN12".substring(4) gives "12", so the field
			// shows 12.
			vlanId.setVal(Integer.parseInt(vlan.substring(4)));
			vlanId._options.incl (FieldOption.READONLY);
		}

		dm = (CircuitsController)device.getModel(CircuitsController.class);
		try
		{
			dm.waitForState(ModelState.CONSTRUCTED);
		}
		catch (Exception e){}
	}

	void construct()
	{

		vlanId = IntegerFieldBD.create(VLAN_ID, null);
		vlanId.setWidth("XXXX");


		availableCkts = new AvailableCircuits(device, circuit);
		// SelectedCircuits receives availableCkts, which links the two lists.
		selectedCkts = new SelectedCircuits(device, availableCkts, circuit);

		GroupBD intGroup = new GroupBD();

		intGroup.add(availableCkts, GBCHelper.getGBC(0,0, 0.5, 1.0, FillType.BOTH));
		intGroup.add(selectedCkts, GBCHelper.getGBC(1,0, 0.5, 1.0, FillType.BOTH));


		add(vlanId, GBCHelper.getGBC(0,0, 1.0, 0.0));
		add(intGroup, GBCHelper.getGBC(0,1, 1.0, 1.0, FillType.BOTH).setGridwidth(4));
	}

	public String [] getMemberInterfaces()
	{
		return selectedCkts.getInterfaces();
	}

	public void updateDetails()
	{
	}

	public void setVlanID() throws UIDException
	{
		// vlan is null only when no existing VLAN was supplied: the Device-only constructor, or a
		// Vlan without a name.
		if (vlan == null) //if a new vlan is being created, check for existance'
		{
			// For example an ID of 12 looks up "VLAN12"; finding it means the ID is taken.
			Vlan _existingVLAN = dm.getVLAN("VLAN" + vlanId.getVal());
			if (_existingVLAN!= null)
			{
				//throw UIDException
				throw new UIDException ("Circuits Wizard Error.", new DiceException ("The circuit already exists. Specify a valid VLAN ID."));
			}
		}

		// Each catch below turns a failure from reading or setting the ID into a UIDException
		// carrying the 1 to 4094 range message.
		try
		{
			circuit.setID(vlanId.getVal());
		}

		catch (NumberFormatException ne)
		{
			//catch the NumberFormatException.
			throw new UIDException ("Circuit Wizard Error", new DiceException (INVALID_VLAN_ID));
		}

		catch(NullPointerException de)
		{
			//throw UIDException
			throw new UIDException("Circuits Wizard Error.", new DiceException ("Invalid VLAN ID. A valid VLAN ID is a value in the range from 1 to 4094."));
			
		}

		catch (Exception de)
		{
			//catch the vlan exception.
			throw new UIDException ("Circuits Wizard Error.", new DiceException (INVALID_VLAN_ID));
		}

		// This check runs after the ID has been written, so a failure here leaves circuit with the
		// new ID already set.
		if (selectedCkts.getInterfaces() == null || selectedCkts.getInterfaces().length == 0)
		{
			//throw UIDException
			throw new UIDException ("Circuit Wizard Error", new DiceException (NO_INTERFACES_SELECTED));
		}
	}

	public String getVlanID()
	{
		// Gives the bare number as text, such as "12", not the "VLAN12" name.
		return vlanId.getVal().toString();
	}

}
