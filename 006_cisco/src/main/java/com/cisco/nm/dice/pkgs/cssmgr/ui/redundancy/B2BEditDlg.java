/*
 * Shows and edits box-to-box redundancy settings for one device: redundancy status, master mode,
 * the VRRP backup timer, and which IP interfaces carry the redundancy-protocol flag. The
 * constructor builds the widgets, looks up the circuits and interface controllers, waits for both
 * to be constructed, then loads current values into the widgets. The Add and Remove buttons set or
 * clear the flag directly on IPInterface objects held by the circuits controller, and the table
 * re-reads those flags. save runs checks against the ISC ports and the controllers' _backup
 * snapshots, writes a new B2BRedundancy, and writes the timer only after confirmation.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.B2BRedundancy;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundancyStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundancyStatusField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class B2BEditDlg extends DialogBD
{
    /**
     * Timer value captured at load time; save compares against it to decide whether the change
     * needs a confirmation prompt.
     */
    private int initialTimer;
	Device device;
	CircuitsController dm;
	InterfaceController intfCtrl;
	GroupBD mainGroup;
  	VariantBD types;
  	ButtonBD[] buttons;
  	RedundancyStatusField redundancyStatus;
	BooleanFieldBD master;
	SelectorFieldBD ipInterfaceAddr;
	IntegerFieldBD vrrpTimer;
	VariantBD failover = new VariantBD();
	RedundantCircuitsTable cktsTable;
	RedundantPhyLinks phyTable;
	ASRServiceTable uplinkTable;
	RedundancyProtocolTable table;

    public B2BEditDlg(Device di)
    {
    	super();
    	this.device = di;
    	// Runs before dm and intfCtrl are assigned; nothing built here reads them, and the table
    	// looks up its own controller.
    	construct();
    	this.setSize(330, 400);

 		 // Dialog-level OK, Cancel and Help buttons; index 2 is Help and receives the help tag
 		 // below.
 		 _buttons   = new ButtonBD[] {    new StdButtonBD(ButtonType.OK),
	                                    new StdButtonBD(ButtonType.CANCEL),
	                                    new StdButtonBD(ButtonType.HELP) };

       _buttons[2].setHelpTag("box_to_box_redundancy_edit");

    	_title = "Edit - Box to Box Redundancy";

    	dm = (CircuitsController) device.getModel(CircuitsController.class);
    	intfCtrl =  (InterfaceController) device.getModel(InterfaceController.class);

    	// Values are read only after both models reach CONSTRUCTED; any exception from waiting is
    	// ignored and loading continues.
    	try {
    		dm.waitForState(ModelState.CONSTRUCTED);
    		intfCtrl.waitForState(ModelState.CONSTRUCTED);
    	} catch(Exception e){}

    	 // Must come after dm is assigned, because it reads all of its values from dm.
    	 updateRedundancyGroup();
    }


	void construct() {

		mainGroup = new GroupBD();
		mainGroup.add(createRedundancyGroup(), GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));

		add(mainGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));

	}

    public void validate() throws UIDException
    {
    }

    /**
     * Builds the shared buttons array, with index 0 as Add and index 1 as Remove, which the status
     * field's onChange and the table's onSelect also toggle.
     */
    private ButtonGroupBD getButtonGrp() {

    	buttons = new ButtonBD[] {    new StdButtonBD(ButtonType.ADD)
			{	public void m$action() throws Exception {

    				  		      		IPInterfaceSelectionDlg dlg = new IPInterfaceSelectionDlg(device);

    				                  	dlg.open();

  								    	// The chosen circuit and interface address are read from
  								    	// the selection dialog's fields after open returns.
  								    	String selectedCkt = dlg.ckt;
  								    	String selectedIntf = dlg.ipIntAddress;

  									    // Get reference to the IPInterface object
  									    Vlan _vlan = dm.getVLAN(selectedCkt);
  									    IPInterface intf = _vlan.getIPInterface(selectedIntf);

  									    //Add the selected IP Interface to the redundancy protocol ip interface
  									    intf.setRedundancyProtocol(true);

  							        	table.updateTable();


			}},
	         new ButtonBD()
			{	public void m$action() throws Exception {

				                // The row index is taken before removal so that a neighbouring row
				                // can be selected afterwards.
				                int row = table.getSelectedRow();

				                //Get the selected IP Interface from the table
				                String selectedCkt = table.getSelectedRowValue()[0].toString();
				                String selectedIntf = table.getSelectedRowValue()[1].toString();

				                Vlan _vlan = dm.getVLAN(selectedCkt);
							    IPInterface intf = _vlan.getIPInterface(selectedIntf);

				                //Remove selected IP Interface from the redundancy protocol ip interface
							    intf.setRedundancyProtocol(false);

				                table.removeRow(row);
						      	table.refresh();
				                int max_row = table.getRowCount();

				                // For example, with 3 rows, removing row 2 leaves max_row 2, which
				                // equals row, so row 1 is selected; removing row 0 keeps index 0,
				                // which now holds the next row. An empty table disables Remove.
				                if (max_row == 0) {
				                    this.setEnabled(false);
				                } else if (row ==  max_row) {
				                    table.setSelectedRow(--row);
				                } else {
				                    table.setSelectedRow(row);
				                }
				      }}

 		  					};


	    // Remove starts disabled and is enabled only when a table row is selected.
	    buttons[1].setEnabled(false);
	    buttons[1].setLabel("Remove");

	    ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
     	btnGrp.add(buttons);

		return btnGrp;

	}

	GroupBD createRedundancyGroup() {

		GroupBD group = new GroupBD();

		redundancyStatus = new RedundancyStatusField() {
			// Choosing disabled forces master mode off, empties the displayed table and disables
			// both buttons. Any other status re-reads the table and enables only Add, because
			// Remove waits for a selection.
			public void g$onChange() throws Exception {

                if(getVal().equals(RedundancyStatus.disabled)){
    				master.setVal(false);
    				master.setEnabled(false);

    				table.clearTable();

    				buttons[0].setEnabled(false);
  	                buttons[1].setEnabled(false);

                }else{
                	master.setEnabled(true);
                	table.updateTable();
                	buttons[0].setEnabled(true);
                }
			}
		};
		redundancyStatus.setAlias("Redundancy");

		master = new BooleanFieldBD();
        master.setAlias("Master Mode");

        GroupBD redGroup = new GroupBD();
        redGroup.setLabel("Redundancy");
        redGroup.add(redundancyStatus, GBCHelper.getGBC(0, 0, 1.0, 0, FillType.NONE));
		redGroup.add(master, GBCHelper.getGBC(0, 1, 1.0, 0, FillType.NONE));

		// Selecting any row enables the Remove button.
		table = new RedundancyProtocolTable(device) {
			public void g$onSelect() {
			   buttons[1].setEnabled(true);
			}};

		ButtonGroupBD btn = getButtonGrp();

        vrrpTimer = new IntegerFieldBD();
        vrrpTimer.setAlias("VRRP Backup Timer");
        vrrpTimer.setUnits("3-120");
        vrrpTimer._max = 120;
        vrrpTimer._min = 0;

        GroupBD redProtocol = new GroupBD();
        redProtocol._label = "Redundancy Protocol";
        redProtocol.add(vrrpTimer , GBCHelper.getGBC(0, 0, 1.0, 0, FillType.NONE));
        // The table spans two grid columns and takes all extra space; the button group is added
        // without constraints.
        redProtocol.add(table,
                        GBCHelper.getGBC(0, 1, 2, 1, 1.0, 1.0, FillType.BOTH));
        redProtocol.add(btn);

		group.add(redGroup, GBCHelper.getGBC(0, 0, 1.0, 0, FillType.HORIZONTAL));
		group.add(redProtocol, GBCHelper.getGBC(0, 1, 1.0, 1.0, FillType.BOTH));

		return group;
	}

	/**
	 * Loads the model's current redundancy settings into the widgets and records the timer
	 * baseline used by save.
	 */
	private void updateRedundancyGroup() {
		B2BRedundancy b2b = dm.getB2BRedundancy();
		dm.getRedProtolIPInterface();

		redundancyStatus.setVal(b2b.getRedundancyStatus());
		this.master.setVal(b2b.is_masterMode());
		table.updateTable();
    	this.initialTimer = dm.getVrrpBackupTimer();
		vrrpTimer.setVal(new Integer(this.dm.getVrrpBackupTimer()));

		// Sets up the controls for the disabled state so that they match the loaded status.
		if (b2b.getRedundancyStatus().equals(RedundancyStatus.disabled)) {
			master.setEnabled(false);
			buttons[0].setEnabled(false);
  	        buttons[1].setEnabled(false);
		}

	}


    /**
     * Checks run in order and the first failure throws. Enabling is refused while either ISC port
     * is configured. Any ISC port present in the backup snapshot but now absent blocks saving
     * whatever the status. Enabling is also refused when the backup had virtual routers and the
     * current model has none.
     */
    public void save()
        throws UIDException
    {
    	B2BRedundancy b2bRedundancy = null;
            try
            {
            	if (	(intfCtrl.getIfTable().getISCPort1()!=null ||
        				intfCtrl.getIfTable().getISCPort2()!=null) &&
            			this.redundancyStatus.getVal().equals(RedundancyStatus.enabled))
            		throw new DiceException("You cannot configure box to box redundancy when ISC ports are configured.");
            	else if (	(intfCtrl._backup.getIfTable().getISCPort1()!=null &&
            				intfCtrl.getIfTable().getISCPort1()==null) ||
            				(intfCtrl._backup.getIfTable().getISCPort2()!=null &&
            				intfCtrl.getIfTable().getISCPort2()==null))
            		throw new DiceException("Cannot enable box to box redundancy.\nYou have removed Interswitch communication(ISC) port.\nYou must deliver and then perform this operation.");
            	else if (this.redundancyStatus.getVal().equals(RedundancyStatus.enabled) &&
            				(dm._backup.hasVirtualRouters() && !dm.hasVirtualRouters()))
            			throw new DiceException("Cannot enable box to box redundancy.\nYou have removed virtual router(s).\nYou must deliver and then perform this operation.");
            	// A new B2BRedundancy holding only master mode and status replaces the
            	// controller's existing one.
            	b2bRedundancy = new B2BRedundancy();
            	b2bRedundancy.setMasterMode(master.getVal());
            	b2bRedundancy.setRedundancyStatus(redundancyStatus.getVal());
               dm.setB2BRedundancy(b2bRedundancy);
				// The timer is written only when it differs from the loaded value and the user
				// clicks OK; otherwise it keeps its old value while the other settings stay saved.
				if (initialTimer != vrrpTimer.getVal().intValue()) {
                    // Ask for confirmation before changing the timer
                    int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.INFORMATION, getEngineIf().getMainFrame(), "Box to Box Redundancy", "Changing vrrp-backup-timer will reissue the redundancy-protocol command on their correspond circuits.");
                    if (action == UIDMessageDialog.OK_CLICKED) {
                        dm.setVrrpBackupTimer(vrrpTimer.getVal());
                    }
                }

        } catch (DiceException de) {
        	// Wraps DiceException so the validation message reaches the caller as a UIDException.
        	throw new UIDException("Box to Box Redundancy Error", de);
        }

        // Reached only when no check threw, so listeners are notified only after a save that
        // passed its checks.
        this.dm.notifyChange(CircuitsController.ALL_GUI);

    }

	 /**
	  * Lists, for every circuit, the IP interfaces whose redundancy-protocol flag is set,
	  * rebuilding its rows from the controller on each update.
	  */
	 class RedundancyProtocolTable extends TableBD {

		    StringColumnBD cktName;
		    StringColumnBD ipInterface;
		    StringColumnBD redundancy;
		    Device device;
		    CircuitsController cdm;



		    public RedundancyProtocolTable(Device d)
		    {
		    	this.device = d;
		    	try {
		    		// A failed lookup is ignored here; updateTable then relies on cdm.
		    		cdm = (CircuitsController)device.getModel(CircuitsController.class);
		    	} catch (Exception e) { }
		        construct();
		        updateTable();
		    }

		    void construct() {

		    	cktName = new StringColumnBD();
		    	cktName._label = "Circuit";
		    	ipInterface = new StringColumnBD();
		    	ipInterface._label = "IP Interface";
		    	redundancy = new StringColumnBD();
		    	redundancy._label = "Redundancy Protocol";

		    	add(cktName);
		    	add(ipInterface);
		    }

		    /**
		     * Clears the rows, then walks each circuit name and its IP interfaces, adding one row
		     * per flagged interface. A null circuit list returns with the rows cleared but without
		     * calling refresh.
		     */
		    public void updateTable() {

		    	clearRows();
		    	String[] cktNames = cdm.getVLANList();
		    	if(cktNames == null) return;

		    	for (int i = 0; i < cktNames.length; i++) {
		    		IPInterface[] ipIntf = cdm.getIPInterfaces(cktNames[i]);
		    		if (ipIntf != null) {
		    			for(int j = 0; j < ipIntf.length; j++) {
		    				IPInterface intf = ipIntf[j];
		    				if(intf.isRedundancyProtocolSet())
		    					addRow(intf.getIPAddress(), cktNames[i], intf.isRedundancyProtocolSet());
		    			}
		    		}

		    	}
		    	refresh();

		    }

		    public void clearTable() {
		        clearRows();
		        refresh();
		    }

		    /**
		     * Appends one value to each column, so both columns stay the same length; a null
		     * address adds nothing to either column, and the boolean is not stored.
		     */
		    void addRow(String intf, String ckt, boolean red) {

		    	if (intf==null) return;

		    	ipInterface.appVal(intf);
		    	cktName.appVal(ckt);
		    }
		}
}
