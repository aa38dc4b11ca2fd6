/*
 * Lays out a fixed MSFC form as a group of three horizontal rows: an interface caption beside a
 * bold fixed VLAN label, an IP address field and a subnet mask field. The device and module array
 * are stored, and the UI is built as soon as the panel is constructed.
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

/**
 * This class provides UI for configuring a MSFC.
 */
public class MSFC_Config_Panel extends GroupBD
{
	//////////////////////
	// Instance Variables
	//////////////////////
	Device _device;
    ServiceModuleNode[] _modules;

	///////////////
	// Constructors
	///////////////
	public MSFC_Config_Panel(Device dev, ServiceModuleNode[] modules){
		_device = dev;
        _modules = modules;
		constructUI();
	}//end of constructor

	/**
	 * Construct the UI.
	 */
	public void constructUI(){
		// The slot in the group label is fixed text, not taken from the module array.
		setLabel(" MSFC: Slot1");
		
        LabelBD intLbl  = new LabelBD();
        intLbl.setText("Interface");
		LabelBD intFld  = new LabelBD();
		intFld.setText("<html><b>VLAN 300</b></html>");
		LabelBD ipLbl   = new LabelBD();
		ipLbl.setText("IP Address");
		StringFieldBD ipFld= new StringFieldBD();
		LabelBD snMaskLbl=new LabelBD();
		snMaskLbl.setText("Subnet Mask");
		StringFieldBD snMaskFld= new StringFieldBD();

		GroupBD intGrp = new GroupBD();
		GroupBD ipGrp  = new GroupBD();
		GroupBD snMaskGrp = new GroupBD();

		// Horizontal layout puts each caption beside its field; the rows are then added in the
		// order interface, IP address, subnet mask.
		intGrp._layoutMode = Orientation.HORIZONTAL;
		ipGrp._layoutMode  = Orientation.HORIZONTAL;
		snMaskGrp._layoutMode = Orientation.HORIZONTAL;

		intGrp.add(intLbl);intGrp.add(intFld);
		ipGrp.add(ipLbl);  ipGrp.add(ipFld);
		snMaskGrp.add(snMaskLbl);snMaskGrp.add(snMaskFld);

		add(intGrp);
		add(ipGrp);
		add(snMaskGrp);
	}//end of constructUI routine

    /**
     * Builds one-cell grid constraints that stretch horizontally with weight 1.0, take no extra
     * vertical space, anchor to the south-west, fill as requested and use insets of 10, 10, 0, 0.
     */
    private LayoutConstraints getConstraints(int gridx,
                                int gridy, FillType fillType)
    {
		LayoutConstraints constraints = new
							LayoutConstraints();
		constraints.setGridx(gridx);
		constraints.setGridy(gridy);
		constraints.setGridwidth(1);
		constraints.setGridheight(1);
		constraints.setWeightx(1.0);
		constraints.setWeighty(0.0);
		constraints.setAnchor(AnchorType.SOUTHWEST);
		constraints.setFill(fillType);
		constraints.setInsets(10,10,0,0);
		return constraints;
	}
}//end of the class
