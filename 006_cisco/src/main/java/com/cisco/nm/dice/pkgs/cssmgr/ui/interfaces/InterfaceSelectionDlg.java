/*
 * Dialog that shows an InterfacesTable and, when saved, records the name of the chosen interface
 * for getSelectedInterface. Each constructor fills the table a different way. The options are all
 * L2 interfaces, interfaces for reporters from a given list, or interfaces in circuits for given
 * VLAN IDs. The rule-based constructor shows either all L2 interfaces or the VLAN1 ports for a
 * trunk.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.InterfacesList;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class InterfaceSelectionDlg extends DialogBD {
   
    Device device;

    String interfaces;
    InterfacesTable intTable;

    // 1: Display all interfaces
    // 2: Display interfaces in VLAN1
    public static int showAllInterfaces = 1;
    public static int showVLAN1Interfaces = 2;

    public InterfaceSelectionDlg(Device device) {
        // Passes a null list, so the table is filled with all L2 interfaces.
        this(device, null);
    }
    
    public InterfaceSelectionDlg(Device device, InterfacesList interfaces) {
        this.device = device;

        _buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL)};
        intTable = new InterfacesTable(device);
        
        if (interfaces == null)
            intTable.populateL2Interfaces();
        else 
            intTable.populateIfsForReporters(interfaces);

        GroupBD grp = new GroupBD();
        grp.add(intTable);
        add(grp);

        setSize(450,340);
        _title = "Select Interface";
    }

    public InterfaceSelectionDlg(Device device, InterfacesList interfaces, int[] vlanIDs) {
	this.device = device;
	
	_buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL)};
	intTable = new InterfacesTable(device);
	
	// A null vlanIDs array alone selects the full L2 list; the interfaces argument is then not
	// used.
	if (vlanIDs == null)
	    intTable.populateL2Interfaces();
	else 
	    intTable.populateIfsInCkts(interfaces, vlanIDs);

	GroupBD grp = new GroupBD();
	grp.add(intTable);
	add(grp);
	
	setSize(450,340);
	_title = "Select Interface";
    }

    public InterfaceSelectionDlg(InterfaceController ifCntrl, 
                                 int rule) {
        _buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL)};
        intTable = new InterfacesTable(ifCntrl);

        GroupBD infogrp = new GroupBD();
        LabelBD info = new LabelBD();

        // rule matches showAllInterfaces (1) or showVLAN1Interfaces (2); any other value leaves
        // the table unfilled.
        switch (rule) {
            case 1:
                intTable.populateL2Interfaces();
                break;
            case 2:
                // Only rule 2 gives the info label an image and text; for other rules the label is
                // still added below, but empty.
                info.setImage(Util.getImageURL("info_16.gif"));
                info.setText("The table lists all the interfaces in VLAN1. Interswitch communication \n" +
                             "ports will not be shown in the table.");
                infogrp.add(info);
                    
                 intTable.populatePortsForTrunk("VLAN1");
                 break;
            default:
                break;
        }

        GroupBD grp = new GroupBD();
        grp.add(info);
        grp.add(intTable);
        add(grp);

        setSize(450,340);
        _title = "Select an Interface";
    }

    public void save() throws Exception{
        // Get the selected interface from the table
        try {
            // Any exception from reading the selection is shown to the user as a missing selection
            // and rethrown from save as a NullException, leaving interfaces at its earlier value.
            interfaces = intTable.getSelectedInterface(); 
        } catch (Exception e) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Selection Error", "You must select an interface and click Ok button.");
            throw new NullException();            
        }
    }

    /**
     * Returns null until a call to save has read a selection successfully.
     */
    public String getSelectedInterface() {
        return interfaces;
    }
}
