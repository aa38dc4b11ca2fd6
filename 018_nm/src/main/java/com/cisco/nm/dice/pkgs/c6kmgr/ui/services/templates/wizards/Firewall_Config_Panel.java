/*
 * Builds a fixed form for one firewall interface: a group titled with slot 1 that holds four
 * side-by-side label rows, namely the bold "outside" interface name, then empty text fields for IP
 * address, subnet mask and security level. The constructor stores the device and module nodes and
 * then builds the form. The text fields are local to constructUI, so this class keeps no reference
 * for reading them back.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ServiceModuleNode;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;

public class Firewall_Config_Panel extends GroupBD 
{
	Device 						_device;
	ServiceModuleNode[] _modules;
	
	public Firewall_Config_Panel( Device device, ServiceModuleNode[] modules )
	{
		_device = device;
		_modules = modules;
		constructUI();
	}
	
	public void constructUI()
	{
		// The title always reads slot 1; it is not taken from _modules.
		setLabel( "Firewall: Slot1" );
		
		LabelBD intLbl = new LabelBD();
		intLbl.setText( "Interface" );
		
		LabelBD intFld = new LabelBD();
		// HTML markup shows the name in bold; because it is a label, the name cannot be edited.
		intFld.setText( "<html><b>outside</b></html>" );
		
		LabelBD ipLbl = new LabelBD();
		ipLbl.setText( "IP Address" );
		
		StringFieldBD ipFld = new StringFieldBD();
		
		LabelBD snMaskLbl = new LabelBD();
		snMaskLbl.setText( "Subnet Mask" );
		
		StringFieldBD snMaskFld = new StringFieldBD();
		
		LabelBD secLvlLbl = new LabelBD();
		secLvlLbl.setText( "Security Level (0-100)" );
		
		StringFieldBD secLvlFld = new StringFieldBD();
		
		GroupBD intGrp = new GroupBD();
		GroupBD ipGrp = new GroupBD();
		GroupBD snMaskGrp = new GroupBD();
		GroupBD secLvlGrp = new GroupBD();
		
		intGrp._layoutMode = Orientation.HORIZONTAL;
		ipGrp._layoutMode = Orientation.HORIZONTAL;
		snMaskGrp._layoutMode = Orientation.HORIZONTAL;
		secLvlGrp._layoutMode = Orientation.HORIZONTAL;
		
		intGrp.add( intLbl );
		intGrp.add( intFld );
		
		ipGrp.add( ipLbl );
		ipGrp.add( ipFld );
		
		snMaskGrp.add( snMaskLbl );
		snMaskGrp.add( snMaskFld );
		
		secLvlGrp.add( secLvlLbl );
		secLvlGrp.add( secLvlFld );
		
		add( intGrp );
		add( ipGrp );
		add( snMaskGrp );
		add( secLvlGrp );		
	}
	
	/**
	 * Builds a one-cell grid constraint at (gridx, gridy). The cell takes extra width but no extra
	 * height, is anchored bottom-left, and uses insets of 10, 10, 0, 0.
	 */
	private LayoutConstraints getConstraints( int gridx, int gridy, FillType fillType )
	{
		LayoutConstraints constraints = new LayoutConstraints();
		
		constraints.setGridx(gridx);
		constraints.setGridy(gridy);
		constraints.setGridwidth(1);
		constraints.setGridheight(1);
	  constraints.setWeightx( 1.0 );
		constraints.setWeighty( 0.0 );
		constraints.setAnchor( AnchorType.SOUTHWEST );
		constraints.setFill( fillType );
		constraints.setInsets( 10, 10, 0, 0 );
		return constraints;
	}
}
