/*
 * Shows every redundant address configured on the device's IP interfaces in a table, with Add and
 * Delete buttons below it and a details group for the selected row. The constructor builds the
 * widgets, then fetches the circuits model and fills the table through updateDetails. That method
 * walks each VLAN's IP interfaces and their redundant interfaces. Selecting a row hands its IP
 * interface and parsed VRID to the details group. Add and Delete change the model, then post
 * ALL_GUI and B2B_GUI change notices on it. b2bMode is set by updateButtons and read by the
 * selection handler, so button state depends on both.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

/**
 * Summary::Container for the components that drive the redundancy feature for interfaces.
 */

class IPIntRedundancyGroup extends GroupBD {

	/**
	 * Used as this group's label.
	 */
	public static final String REDUNDANT_INTERFACES="Redundant Interfaces";

	Device device;
	GroupBD mainGroup;
	/**
	 * Filled by getButtonGrp during construct; the selection handler, updateDetails and
	 * updateButtons all index into it, so construct must run before any of them.
	 */
	ButtonBD[] buttons;
	CircuitsController dm;
	TableBD intTable;

	IPAddressColumnBD vipAddress;
	StringColumnBD ipInterface,vrid;
	VirtualRouterDetailsGroup vrDetails;
	/**
	 * Set only by updateButtons; while true, selecting a row leaves both buttons disabled.
	 */
	boolean b2bMode;


	public IPIntRedundancyGroup(Device deviceInstance) {
		device=deviceInstance;
		// construct only builds widgets and needs no model; updateDetails reads dm, so it has to
		// come after dm is assigned.
		construct();
		// Resolves the controller class once, caching it in the static circuitsControllerClass,
		// and asks the device for its model of that class.
		dm= (CircuitsController)device.getModel(circuitsControllerClass==null?(circuitsControllerClass=loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController")):circuitsControllerClass);
		try {
			// Waits for the model to reach CONSTRUCTED before updateDetails reads its VLANs.
			dm.waitForState(ModelState.CONSTRUCTED);
		}catch (Exception  te) {
			// ignored; the model is used in whatever state it is in
		}
		setLabel(REDUNDANT_INTERFACES);
		updateDetails();
	}

	void construct() {
		vipAddress = new IPAddressColumnBD();
		vipAddress.setLabel("Redundant Address");
		ipInterface = new StringColumnBD();
		ipInterface.setLabel("IP Interface");
		vrid=new StringColumnBD();
		vrid.setLabel("VRID");
		intTable = new TableBD() {
			public void g$onSelect() {
				// Any selection outside box-to-box mode enables both buttons: index 0 is Add and
				// index 1 is Delete.
				buttons[0].setEnabled(!b2bMode);
				buttons[1].setEnabled(!b2bMode);
				try {
					// The three columns are read at the same index, which relies on addRow keeping
					// them the same length; if reading the row or parsing the VRID throws, the
					// exception is dropped and the details group keeps what it showed.
					int index = intTable.getSelectedRow();
					String ipInt=ipInterface.getVal(index);
					String vid=vrid.getVal(index);
					vrDetails.updateDetails(ipInt,Integer.parseInt(vid));
				}catch(Exception e) {

				}


			}
		};

		// Display order is address, VRID, interface; addRow appends to each column by name, so
		// this order does not affect it.
		intTable.add(vipAddress);
		intTable.add(vrid);
		intTable.add(ipInterface);
		ButtonGroupBD butonGroup=getButtonGrp();
		vrDetails=new VirtualRouterDetailsGroup(device);
		add(intTable,GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH));
		add(butonGroup,GBCHelper.getGBC(0,1,1.0,0.0,FillType.HORIZONTAL));
		add(vrDetails,GBCHelper.getGBC(0,2,1.0,0.0,FillType.BOTH));
	}

	private ButtonGroupBD getButtonGrp() {
		buttons = new ButtonBD[] {
	    	new StdButtonBD(ButtonType.ADD) {
		    	public void m$action()  throws Exception {
			    	RedundantAddressDlg dlg=new RedundantAddressDlg(device,1);
			    	dlg.open();
			    	// Only action 0 adds the row; the new row is then found by its redundant
			    	// address in the address column and selected.
			    	if(dlg.getAction() == 0) {
						RedundantInterface rInterface=dlg.getRedundantInterface();
						addRow(dlg.getIpInterfacesAddrStr(),rInterface);
						int index=vipAddress.getRowIndex(rInterface.getRedundantAddress().toString());
						intTable.setSelectedRow(index);
				    }
                    // These notices are posted whether or not the dialog added anything.
                    dm.notifyChange(CircuitsController.ALL_GUI);
                    dm.notifyChange(CircuitsController.B2B_GUI);
		    	}
	    	},
	    	new StdButtonBD(ButtonType.DELETE) {
		    	public void m$action() throws Exception  {
                    int index = intTable.getSelectedRow();
                    int rowCount=intTable.getRowCount();
					// The interface and address are read before the question is asked, because the
					// row is removed afterwards.
					String ipInterfaceStr=ipInterface.getVal(index).toString();
					String vipStr=vipAddress.getVal(index).toString();
					int action=UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), "VIF Redundancy Error", "Are you sure whether you want to delete this redundant interface "+vipStr);
					// Only NO_CLICKED stops the delete; any other answer goes on.
					if(action==UIDMessageDialog.NO_CLICKED) return;
					// The redundant interface is removed from the model by its address string
					// first, then the table row is dropped.
					IPInterface ipInt=dm.getIPInterface(ipInterfaceStr);
					ipInt.removeRedundantInterface(vipStr);
					intTable.removeRow(index);
					intTable.refresh();
					buttons[1].setEnabled(false);
					// Selection moves to the row now at or above the deleted one: deleting row 0
					// of 3 selects the new row 0, deleting row 2 of 3 selects row 1; deleting the
					// only row selects nothing, so Delete stays disabled.
					if(index==0 && rowCount>1) {
						intTable.setSelectedRow(0);
					}else if(index>0 && rowCount>1) {
						intTable.setSelectedRow(index-1);
					}
                 
                    dm.notifyChange(CircuitsController.ALL_GUI);
                    // notify the B2B view
                    if ( dm.hasRedundantInterface() )
                        dm.notifyChange(CircuitsController.B2B_GUI);
                    else
                        dm.notifyChange(CircuitsController.B2B_GUI);
		    	}
	    	}
		};
		// Delete starts disabled until a row is selected.
		buttons[1].setEnabled(false);
		ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
		btnGrp.add(buttons);
		return btnGrp;
	}

	void clearTable() {
		intTable.clearRows();
		intTable.refresh();
	}

	void updateDetails() {
		clearTable();
		//Set once a row has been added; the first row is then selected.
		boolean isThisFirst=false;

		// One row is added per redundant interface, in VLAN, then IP interface, then
		// redundant-interface order; an IP interface with none adds no row.
		Vlan[] vlans=dm.getVLANs();
		for(int i=0, size=vlans.length ; i<size ; i++) {
			Vlan ckt=vlans[i];
			IPInterface[] ipInts=ckt.getIPInterfaces();
			for(int j=0, iSize=ipInts.length ; j<iSize ; j++) {
				IPInterface ipInt=ipInts[j];
				RedundantInterface[] rIPInts=ipInt.getRedundantIPInt();
				for(int k=0, vSize=rIPInts.length ; k<vSize ; k++) {
					isThisFirst=true;
					RedundantInterface redInt=rIPInts[k];
					addRow(ipInt.getIPAddress(),redInt);
				}
			}
		}
		
		refresh();
		//Make the selection in the table if table/details group is not empty
		if(isThisFirst) {
			intTable.setSelectedRow(0);
		}else {
			// With no rows, Delete is disabled and the details cleared; Add is left as
			// updateButtons set it.
			buttons[1].setEnabled(false);
			vrDetails.clearDetails();
		}
		refresh();
	}

	/**
	 * Appends one value to each column so the rows stay aligned; the VRID is stored as text and
	 * parsed back by the selection handler.
	 */
	void addRow(String ipInt,RedundantInterface rInterface) {
		vipAddress.appVal(rInterface.getRedundantAddress());
		ipInterface.appVal(ipInt);
		vrid.appVal(rInterface.getVrid()+"");
		refresh();
	}


	/**
	 * Leaving b2bMode re-enables only Add, since Delete needs a selected row first.
	 */
	void updateButtons(boolean isB2B) {
		b2bMode = isB2B;
		if(isB2B) {
			buttons[0].setEnabled(false);
			buttons[1].setEnabled(false);
		} else {
			buttons[0].setEnabled(true);
		}
	}

	/**
	 * Wraps Class.forName, turning a ClassNotFoundException into a NoClassDefFoundError that
	 * carries it as the cause.
	 */
	static Class loadClass(String string)
	{
	    try {
	        return Class.forName(string);
	    } catch( ClassNotFoundException e ) {
	        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
	    }
	}
	/**
	 * Lazily filled cache for the class passed to getModel, shared by all instances.
	 */
	static Class circuitsControllerClass;
}
