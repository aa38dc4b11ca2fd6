/*
 * Builds a form for entering a redundant interface: an IP interface chosen through a selection
 * dialog (or read-only when type is 3), a redundant interface address, and a VRID filled only from
 * a menu that either creates a new virtual router or selects an existing one. Constructors store
 * device, type and circuit before calling construct(), because construct() and the menu actions it
 * creates read them. getRedundantInterface validates the fields in order and builds the result
 * from the address and the parsed VRID.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.VirtualRouter;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;

class AddRedundantIntGroup extends GroupBD
{
	Device device;
	/**
	 * Gives the anonymous menu actions a way to read this group's type.
	 */
	AddRedundantIntGroup thisScreen;
	SelectorFieldBD	ipInterface;
	IPAddressFieldBD intAddress;
	SelectorFieldBD	vrid; 
	BooleanFieldBD preempt;
	IntegerFieldBD priority;
	/**
	 * Stays 0 with the one-argument constructor. Value 3 makes the IP interface read-only; value 4
	 * makes the new-router dialog receive circuit.
	 */
	int type;
	/**
	 * Set only by the four-argument constructor.
	 */
	Vlan circuit;
	/**
	 * Set only when the New Virtual Router dialog is confirmed; otherwise it stays null.
	 */
	VirtualRouter vr;

	public AddRedundantIntGroup( Device deviceInfo )
	{
	   device = deviceInfo;
	   thisScreen = this;
	   construct();
	}

	public AddRedundantIntGroup( Device deviceInfo, int type )
	{
	   device = deviceInfo;
	   thisScreen = this;
	   this.type = type;
	   construct();
	}

	public AddRedundantIntGroup( Device deviceInfo, int type , String ipInterface )
	{
	   device = deviceInfo;
	   thisScreen = this;
	   this.type = type;
	   construct();
	   // This has to come after construct(), which creates the ipInterface field.
	   this.ipInterface.setVal( ipInterface )	  ;
	}

	public AddRedundantIntGroup( Device deviceInfo, int type , String ipInterface, Vlan circuit)
	{
	   device = deviceInfo;
	   this.type = type;
	   thisScreen = this;
	   this.circuit = circuit;
	   construct();
	   this.ipInterface.setVal( ipInterface )	  ;
	}
	
	void construct()
	{
		MenuButtonBD ipInterfaceMenu = new MenuButtonBD()
		{
			public void m$action() 
			{
				IPInterfaceSelectionDlg dlg = new IPInterfaceSelectionDlg(device);
				dlg.open();
				
				// An action value of 0 counts as confirmation in every dialog here; any other
				// value leaves the fields unchanged.
				if( dlg.getAction() == 0 )
				{
					String prevIPInterface = ipInterface.getVal();
				    ipInterface.setVal(  dlg.ipIntAddress );	
				    // a different interface invalidates the chosen virtual router
				    if( prevIPInterface != null && !prevIPInterface.equals( dlg.ipIntAddress ))
				      vrid.setVal(null);
				}
			}			
		};
		ipInterfaceMenu.setLabel( "..." );
		
		
		ipInterface = new SelectorFieldBD();
		ipInterface.setAlias("IP Interface");
		// With type 3 the interface has no menu button, so it keeps the value the constructor set.
		// Otherwise typing is blocked and the "..." button fills the field.
		if(type == 3)
			ipInterface._options.incl( FieldOption.READONLY );
		else
		{ 
			ipInterface._options.incl( FieldOption.UNEDITABLE );
		    ipInterface._menuBtn = ipInterfaceMenu;
		}
		
		intAddress = new IPAddressFieldBD();
		intAddress.setAlias("Interface Address");

		GroupBD vipDetails = new GroupBD();
		vipDetails.setLabel("Virtual IP Address Details" );
		vipDetails.add( intAddress, GBCHelper.getGBC( 0, 0, 1.0, 0.0) );
		
		MenuButtonBD vrMenu = new MenuButtonBD()
		{
			public void m$action() 
			{								
			}			
		};

		ActionMenuItemBD[] menuItems = new ActionMenuItemBD[2];
		menuItems[0] = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				// Nothing happens until an interface is chosen, because the dialog is opened for
				// that interface.
				if( ipInterface.getVal( ) == null)
					return;
				
				VirtualRouterDlg dlg = null;
				if( thisScreen.type == 4)
				{
				  dlg = new VirtualRouterDlg( device, ipInterface.getVal(), circuit);
				}
				else
				{
			      dlg = new VirtualRouterDlg( device, ipInterface.getVal());
				}
				dlg.open();
				
				if( dlg.getAction() == 0 )
				{
					// The created router is kept for getVirtualRouter as well as having its VRID
					// shown in the field.
					vr = dlg.getVirtualRouter();
					vrid.setVal( dlg.getVRID() );
				}
			}			
		};
		menuItems[0].setLabel( "New Virtual Router" );
		menuItems[0].setAlias( "New Virtual Router" );

		menuItems[1] = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				VirtualRouterSelectionDlg dlg = new VirtualRouterSelectionDlg( device, ipInterface.getVal());
				dlg.open();

				// Choosing an existing router changes only the VRID; vr keeps any router created
				// earlier.
				if( dlg.getAction() == 0 )
					vrid.setVal( dlg.getSelectedVR());
			}			
		};

		menuItems[1].setLabel( "Select an existing Virtual Router" );
		menuItems[1].setAlias( "Select an existing Virtual Router" );

		MenuBD menu = new MenuBD();
		menu._items = menuItems;
		vrMenu._menu = menu;
		vrMenu.setLabel("...");
		
		vrid = new SelectorFieldBD();
		vrid.setAlias("VRID");  
		vrid._menuBtn = vrMenu;
		// VRID can't be typed; it is filled by the two menu items or cleared when the interface
		// changes.
		vrid._options.incl( FieldOption.UNEDITABLE );
		vrid.setWidth( "XXXX" );

		preempt = new BooleanFieldBD();
		preempt.setAlias("Preempt");

		priority = new IntegerFieldBD();
		priority.setAlias("Priority");
		priority.setWidth( "XXXX" );
		
		GroupBD vrGroup = new GroupBD();
		vrGroup.setLabel( "Virtual Router" );		

		vrGroup.add( vrid, GBCHelper.getGBC( 0, 0, 1.0, 0.0) );
		
		// The interface goes in row 0 and the address in row 1. The router group in row 2 spans
		// two columns and takes all the vertical weight.
		add( ipInterface, GBCHelper.getGBC( 0, 0, 1.0, 0.0) );
		add( intAddress, GBCHelper.getGBC( 0, 1, 1.0, 0.0));
		add( vrGroup, GBCHelper.getGBC( 0, 2, 1.0, 1.0).setGridwidth(2).setFill( FillType.HORIZONTAL )
		);
	}
	
	public RedundantInterface getRedundantInterface() throws DiceException	
	{
		RedundantInterface redInt;
		// The checks run in order and the first one that fails throws. For example, an interface
		// and an address given as the same string pass the first two checks and fail the third. A
		// VRID that isn't numeric makes Integer.parseInt throw NumberFormatException.
		if( ipInterface.getVal() == null || ipInterface.getVal().toString().trim().length() == 0 )
			throw new DiceException("IP Interface Address is not entered. Specify a valid IP Interface address.");
		else
		if( intAddress.getVal() == null || intAddress.getVal().toString().trim().length() == 0 )
			throw new DiceException("Redundant Address is not entered. Specify a valid redundant interface address.");
		else
		if( ipInterface.getVal().equals( intAddress.getVal().toString() ))
			throw new DiceException("IPInterface address and redundant interface Address cannot be same. Specify a valid redundant interface address.");
		else
		if( vrid.getVal() == null || vrid.getVal().trim().length() == 0 )
			throw new DiceException("Specify a valid virtual router ID.");
		else
			redInt = new RedundantInterface( intAddress.getVal().toString(), Integer.parseInt( vrid.getVal()) );
		
		return( redInt );			
	}

	public String getIPInterfaceStr()
	{
		// The raw field value, null if no interface was chosen or set.
		return (ipInterface.getVal() );
	}

	public VirtualRouter getVirtualRouter()
	{
		return vr;
	}	
}
