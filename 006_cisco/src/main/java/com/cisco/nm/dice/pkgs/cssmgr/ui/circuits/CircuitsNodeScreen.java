/*
 * Builds the main circuits panel: a Circuit Setup button, a circuits table with Edit and Delete
 * buttons, and a tabbed Circuit Details area holding an interfaces table and an IP interfaces
 * table. Selecting a circuit row repopulates both detail tabs for that circuit. The constructor
 * first builds every widget, then gets the CircuitsController, waits for it to reach CONSTRUCTED
 * and registers a VlansListener. The listener keeps the table in step with VLANs the model adds or
 * removes and broadcasts an ALL_GUI change. Delete runs several checks; each failing check shows
 * an error dialog and throws NullException, and only then is the user asked to confirm removeVlan.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.circuits;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.VlansListener;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.circuits.wizards.CircuitSetupWizard;
import com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces.InterfacesTable;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.ServiceListTableGroup;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.collections.Checkpoint;

public class CircuitsNodeScreen extends GroupBD {

    /**
     * Device whose models back this screen; the setup wizard and the edit dialog also receive it.
     */
    Device device;

    // Main Group
    GroupBD mainGroup;
    StringFieldBD name;
    StringFieldBD billingInfo;

    // Circuits
    CircuitsTable cktTbl;

    // Interfaces
    GroupBD ifTblGroup;
    InterfacesTable ifTbl;
    
    // IP Interfaces
    IPInterfaceTableGroup ipIfTblGroup;    
    
    // Services List
    ServiceListTableGroup svcTbleGroup;
    GroupBD cktDetailsGroup;
    
    // Device Model
    CircuitsController dm;
    
    
    //Collection of buttons used in this screen
    ButtonBD buttons[];

    String ownName;
    TreeBD circuitTree;
    int currentGrouping;
    
    /**
     * construct() runs before the listener is registered, so cktTbl, ifTbl and ipIfTblGroup
     * already exist when any listener callback or button action uses them.
     */
    public CircuitsNodeScreen(Device deviceInstance, TreeBD tree) {
        device = deviceInstance;
        circuitTree = tree;

        // Do all of the visual construction
        construct();

        // Obtain the Data Model used in this screen, block
        // until model is in the CONSTRUCTED state, and add
        // a listener to be notified of model changes
        dm = (CircuitsController) device.getModel(
                com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController.class);
        try {
            // Blocks until the circuits model is constructed; an exception from the wait is caught
            // and the constructor still goes on to register the listener.
            dm.waitForState(ModelState.CONSTRUCTED);
        } catch(Exception e) {}
        setHelpTag("viewing_circuits_main");
        // Model callbacks are how the table learns of VLAN changes, whether they come from the
        // wizard, the dialogs or the Delete button's removeVlan call.
        _listener = new VlansListener() {

            public void elementAdded(Vlan vlan) {

                cktTbl.updateCktTable();
                // Rebuilds the whole table, then selects the new VLAN's row by looking its name up
                // in the name column.
                cktTbl.setSelectedRow(cktTbl.name.getRowIndex(vlan.getName()));
                
                // Notify change
                dm.notifyChange(CircuitsController.ALL_GUI);
            }

            public void elementRemoved(Vlan vlan) {

                // Only the row whose name matches is removed, not the whole table rebuilt;
                // refresh() then redraws the view.
                cktTbl.removeRow(cktTbl.name.getRowIndex(vlan.getName()));
                // Force refresh
                cktTbl.refresh();
                
                // Notify change
                dm.notifyChange(CircuitsController.ALL_GUI);
            }

            // Returning allowQuietly from both check methods means this screen never blocks a VLAN
            // add or remove.
            public Checkpoint checkAddElement(Vlan vlan) {
                return Checkpoint.allowQuietly();
            }

            public Checkpoint checkRemoveElement(Vlan vlan) {
                return Checkpoint.allowQuietly();
            }

        };

        // Registered only after the wait above, so callbacks come from a constructed model.
        dm.addListener(_listener);
        
    }

    
    /**
     * Holds the listener created in the constructor and added to dm.
     */
    VlansListener _listener;

    /**
     * Lays out three rows in mainGroup: the setup button at row 0, the table with its buttons at
     * row 1, and the details tabs at row 2.
     */
    void construct() {

        ButtonBD setupBtn =
            new ButtonBD() {
                // An action value of 0 is taken as a completed wizard. The table is rebuilt and
                // the new circuit selected, unless getRowIndex returns -1 because its name is not
                // in the table.
                public void m$action() throws Exception {
                    CircuitSetupWizard wiz = new CircuitSetupWizard(device);
                    wiz.open();
                    if (wiz.getAction() == 0) {
                        cktTbl.updateCktTable();
                        int index = cktTbl.name.getRowIndex(wiz.circuit.getName()); 
                        if(index!=-1) {
                            cktTbl.setSelectedRow(index);
                        }
                    }

                }
            };

        setupBtn.setLabel("Circuit Setup");

        // Circuits
        ButtonGroupBD buttonGroup = getButtonGrp();
        cktTbl = new CircuitsTable(device) {
            // Reads the name from column 0 of the selected row; any exception, such as when no row
            // is selected, returns before either detail table is touched.
            public void g$onSelect() {
                String cktName = null;
                try {
                	cktName = cktTbl.getSelectedRowValue()[0].toString();
                }catch(Exception e) {
                	return;
                }
                if (cktName == null ) {
                    ifTbl.populate(cktName);
                } else {
                    // When the controller knows the VLAN, the interfaces tab is filled for that
                    // circuit name; otherwise it is populated with a null name array. The IP
                    // interfaces tab is updated for the name in both cases.
                    Vlan ckt = cktCntrl.getVLAN(cktName);
                    String[] ifNames = null;
                    if (ckt == null ) {
                        ifTbl.populate(ifNames);
                    } else {
                        ifTbl.populate(cktName, true);
                    }
                    // Populate IP Interfaces table
                    ipIfTblGroup.updateIPIfTable(cktName);
                }
            }
        };
        
        // Group to hold button sub group, circuits table
        GroupBD topGroup = new GroupBD();

        // The table sits at grid (0,0) and takes all spare space. The Edit/Delete group sits at
        // (0,1), stretched horizontally, anchored east and spanning two columns.
        topGroup.add(cktTbl, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
        topGroup.add(buttonGroup, 
                GBCHelper.getGBC(0, 1, 1.0, 0.0,FillType.HORIZONTAL).
                                setAnchor(AnchorType.EAST).setGridwidth(2));
        

        // Interfaces
        ifTbl = new InterfacesTable(device);

        ifTblGroup = new GroupBD();
        ifTblGroup.add(ifTbl);
        ifTblGroup.setLabel("Interfaces");
        
        // IP Interfaces
        ipIfTblGroup = new IPInterfaceTableGroup(device);

        // Circuit Details
        VariantBD cktDetails = new VariantBD();
        // TAB makes the variant show its groups as tabs: Interfaces first, then the IP interfaces
        // group.
        cktDetails._type = VariantType.TAB;
        cktDetails._groups = new GroupBD[]{ifTblGroup, 
                                           ipIfTblGroup};
        cktDetailsGroup = new GroupBD();
        cktDetailsGroup.setLabel("Circuit Details");
        cktDetailsGroup.setBorderDepressed(true);        
        cktDetailsGroup.add(cktDetails, 
                GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));

        // top level panel will contain the setup button, the circuits table and the details tabs
        mainGroup = new GroupBD();

        // Main screen setup
        mainGroup.setLabel("Circuits");
        // Fill NONE with an east anchor keeps the setup button at its natural size at the right of
        // the top row.
        mainGroup.add(setupBtn, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.NONE).
                                            setAnchor(AnchorType.EAST));
        mainGroup.add(topGroup, GBCHelper.getGBC(0, 1, 1.0, 1.0,FillType.BOTH)); 
        mainGroup.add(cktDetailsGroup, GBCHelper.getGBC(0, 2,1.0,1.0,FillType.BOTH)); 
        // The whole panel fills this group, with a 4-unit left inset.
        add(mainGroup,
                GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH)
                .setInsets(0, 4, 0, 0));
    }

    /**
     * Builds the Edit and Delete buttons, stores them in the buttons field and returns them in a
     * horizontal ButtonGroupBD.
     */
    private ButtonGroupBD getButtonGrp() {
    	buttons = new ButtonBD[] {
                new StdButtonBD(ButtonType.EDIT) {
                    public void m$action () throws Exception {
                        // Edits the circuit named in column 0. When the dialog returns action 0,
                        // both detail tabs are reloaded using the VLAN name the dialog reports.
                        String cktName = cktTbl.getSelectedRowValue()[0].toString();
                        CircuitEditDlg dlg = new CircuitEditDlg(device, cktName);
                        dlg.open();
                        if(dlg.getAction() == 0) {
                            ifTbl.populate(dlg.getVlanName());
                            ipIfTblGroup.updateIPIfTable(dlg.getVlanName());
                        }                    
                    }
                },
                new StdButtonBD(ButtonType.DELETE) {
                    public void m$action () throws Exception {
                        // Row index and row count are taken before anything is deleted, because
                        // the selection chosen after removal depends on them.
                        int index = cktTbl.getSelectedRow();
                        int rowCount = cktTbl.getRowCount();
                        String cktName = cktTbl.getSelectedRowValue()[0].toString();
                        
                        // If the selected VLAN is the default admin VLAN (VLAN1), throw an error message
                        if (cktName.equals("VLAN1")) {
                            UIDMessageDialog.showErrorDialog(
                                    UIDMessageDialog.ERROR,
                                    this.getEngineIf().getMainFrame(), 
                                    "Circuit Error",
                                    "Cannot delete administrative circuit VLAN1.");
                            throw new NullException();
                        }
                        
                        // Refused while the interface controller reports trunk interfaces on this
                        // circuit.
                        if(dm._interfaceController.checkForTrunkInterfaces(cktName)) {
                            String str = "Cannot delete " + cktName 
                                + ". \nYou must remove trunk interfaces from " +
                                        "this circuit before performing " +
                                        "this operation.";
                            UIDMessageDialog.showErrorDialog(
                                    UIDMessageDialog.ERROR,
                                    this.getEngineIf().getMainFrame(), 
                                    "Circuit Error",
                                    str);
                            throw new NullException();
                        }
                        
                        // Refused while the controller reports a virtual router on this circuit
                        // associated with a reporter.
                        if(dm.checkForVRAssociatedWithRep(cktName)){
                            String str = "Cannot delete " + cktName 
                            + ". \nYou cannot delete a circuit when " +
                                    "a virtual router is associated with " +
                                    "a reporter. You must remove the " +
                                    "virtual router, deliver and then perform " +
                                    "this operation.";
                         
		                    UIDMessageDialog.showErrorDialog(
		                            UIDMessageDialog.ERROR,
		                            this.getEngineIf().getMainFrame(), 
		                            "Circuit Error",
		                            str);                                    
		                    throw new NullException();
                        }
                        
                        // Refused while the controller reports active redundant VIPs on this
                        // circuit.
                        if (dm.checkForActiveRedundantVIP(cktName)) {
                            String str = "Cannot delete " + cktName 
                            + ". \nYou cannot delete when redundant VIPs are active " +
                            		"on the VLAN. You must suspend all the active " +
                            		"redundant VIPs on this circuit, deliver " +
                            		"and then perform this operation.";
                                         
                            UIDMessageDialog.showErrorDialog(
                                    UIDMessageDialog.ERROR,
                                    this.getEngineIf().getMainFrame(), 
                                    "Circuit Error",
                                    str);                                    
                            throw new NullException();                            
                        }
                        
                        //Check if it would result in disconnection of the application from the device
                        String[] cvdmIP = device.getDAARepository().getDeviceIDs();
                        for(int i=0; i < cvdmIP.length; i++) {
                            Vlan circuit = dm.getVLAN(cktName);
                            if (circuit.getIPInterface(
                                    cvdmIP[i]) != null) { 
                                String str = "Cannot delete " + cktName 
                                + ". \nThe application is connected to the " +
                                		"device through " +
                                		"IP address " + cvdmIP[i] + ". " +
                                		"Deletion of this circuit will close the " +
                                		"application.";
                        			
                                UIDMessageDialog.showErrorDialog(
                                        UIDMessageDialog.ERROR,
                                        this.getEngineIf().getMainFrame(), 
                                        "Circuit Error",
                                        str);                                    
                                throw new NullException();
                            }
                        }
                        
                        String str = "Are you sure whether you want to delete " +
                        		"this circuit " + cktName + "?";
                    	// Question dialog; its return value says which button the user clicked.
                    	int action = UIDMessageDialog.showErrorDialog(
	                            UIDMessageDialog.QUESTION,
	                            this.getEngineIf().getMainFrame(), 
	                            "Circuit Error",
	                            str);                                    

                    	// 1 means the user cancelled the confirmation
                    	if (action == UIDMessageDialog.NO_CLICKED) {
                            return;
                        } else {
                        	dm.removeVlan(cktName);
                            // Moves the selection next to the deleted row. Deleting index 0 of 3
                            // rows selects index 0, which now holds the next row. Deleting index 2
                            // selects index 1. Deleting the only row (index 0, count 1) sets no
                            // selection.
                            if (index == 0 && rowCount > 1) {
                                cktTbl.setSelectedRow(index);
                            } else if (index > 0) {                            
                                cktTbl.setSelectedRow(index-1);
                            }
                        }
                    }                    
                },
            };                

        ButtonGroupBD btnGrp =
                new ButtonGroupBD(Orientation.HORIZONTAL);
        btnGrp.add(buttons);
        return btnGrp;
    }

    
    
}
