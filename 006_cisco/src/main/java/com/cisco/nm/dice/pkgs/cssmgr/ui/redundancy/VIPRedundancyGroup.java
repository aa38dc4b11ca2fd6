/*
 * Lists every redundant VIP found on any IP interface of any VLAN in a table, with Add and Delete
 * buttons and a details pane for the virtual router of the selected row. Rows are stored as five
 * parallel columns that share one row index, so addRow and clearTable must always touch all five
 * together. Add and Delete edit the CircuitsController model and then notify the ALL_GUI and
 * B2B_GUI listeners. updateButtons, called from outside, sets b2bMode, which keeps both buttons
 * disabled while box-to-box redundancy is on.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantVIP;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.BooleanColumnBD;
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

class VIPRedundancyGroup extends GroupBD {

	Device     device;
	GroupBD    mainGroup;
	ButtonBD[] buttons;
	CircuitsController dm;
	OwnerRulesController oCtrl;
	SourceGroupController sgCtrl;
	TableBD    vipTable;
	IPAddressColumnBD vipAddress;
	StringColumnBD vipRange ;
	StringColumnBD ipInterface;
	StringColumnBD vrid ;
	BooleanColumnBD shared ;
	VirtualRouterDetailsGroup vrDetails;
	boolean    b2bMode;
	
	public VIPRedundancyGroup(Device deviceInstance) {
		device = deviceInstance;
		// construct() runs before dm, oCtrl and sgCtrl are assigned, so construct must not use
		// them; the button and select handlers only read them later.
		construct();
		dm   = (CircuitsController)device.getModel(CircuitsController.class);
		oCtrl = (OwnerRulesController)device.getModel(OwnerRulesController.class);
		sgCtrl = (SourceGroupController)device.getModel(SourceGroupController.class);
		try {
			dm.waitForState(ModelState.CONSTRUCTED);
			oCtrl.waitForState(ModelState.CONSTRUCTED);
			sgCtrl.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {}
		setLabel("Redundant VIPs");

		// The table is filled only after the controllers have been waited on, since updateDetails
		// reads VLANs from dm.
		updateDetails();
	}

	void construct() {
		//VIP
		vipAddress = new IPAddressColumnBD();
		vipAddress.setLabel("VIP Address");
		//Range
		vipRange= new StringColumnBD();
		vipRange.setLabel("VIP Range");
		
		//IPInterface
		ipInterface = new StringColumnBD();
		ipInterface.setLabel("IP Interface");
		//vrids
        vrid = new StringColumnBD();
        vrid.setLabel("VRID");
        //shared 
        shared = new BooleanColumnBD();
        shared.setLabel("Shared");

        //VIP Table
        vipTable = new TableBD() {		
			// Selecting a row enables Delete outside box-to-box mode. If reading the interface or VRID throws, the details
			// pane is left unchanged. The VRID text is parsed back to an int here.
			public void g$onSelect() {
				buttons[1].setEnabled(!b2bMode);
				int index = vipTable.getSelectedRow();
				String ipInt = null, vid = null;
				try {
					ipInt = ipInterface.getVal(index).toString();
					vid = vrid.getVal(index).toString();
				} catch (Exception e) {}
				if(ipInt != null && vid != null)
					vrDetails.updateDetails(ipInt, Integer.parseInt(vid));
					
			}
		};
		
		// Column order in the table is interface, address, range, VRID, shared.
		vipTable.add(ipInterface);
		vipTable.add(vipAddress);
		vipTable.add(vipRange);
		vipTable.add(vrid);
		vipTable.add(shared);

		//Buttons
		ButtonGroupBD butonGroup = getButtonGrp();

		//Virtual router details
		vrDetails = new VirtualRouterDetailsGroup(device);
		
		add(vipTable, GBCHelper.getGBC(0, 0, 1, 1, FillType.BOTH));
		add(butonGroup, GBCHelper.getGBC(0, 1, 1, 0, FillType.HORIZONTAL));
		add(vrDetails, GBCHelper.getGBC(0, 2, 1, 0, FillType.BOTH));
	}


	/**
	 * Add sits at index 0 and Delete at index 1; onSelect, updateButtons and the Delete handler
	 * refer to them by these indexes, so the array order must not change.
	 */
	private ButtonGroupBD getButtonGrp() {
		buttons = new ButtonBD[] {
				new StdButtonBD(ButtonType.ADD) {
					public void m$action() throws Exception {
						RedundantAddressDlg dlg = new RedundantAddressDlg(device, 0);
						dlg.open();
						// An action of 0 is taken as confirmation; the new row is then appended
						// and found again by its address string so it can be selected.
						if(dlg.getAction() == 0) {
							RedundantVIP vip = dlg.getRedundantVip();
							addRow(dlg.getIpInterfacesAddrStr(), vip);
							vipTable.refresh();
							int index = vipAddress.getRowIndex(vip.getRedundantAddress().toString());
							vipTable.setSelectedRow(index);
							//fire notification to others
							dm.notifyChange(CircuitsController.ALL_GUI);
							dm.notifyChange(CircuitsController.B2B_GUI);
						}
					}
				},
				
				new StdButtonBD(ButtonType.DELETE) {
					public void m$action() throws Exception {
						int index = vipTable.getSelectedRow();
						// The row count is read before removal, so it still includes the row being
						// deleted.
						int rowCount = vipTable.getRowCount();
						String ipInterfaceStr = ipInterface.getVal(index).toString();
						String vipStr = vipAddress.getVal(index).toString();
						// Deletion is refused while any content rule or source group tied to this
						// VIP is active.
						if(oCtrl.isAnyRuleActiveForVIP(vipStr)) {
							UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"VIP Redundancy Error",
									"Cannot delete a redundant VIP when rules associated with this VIP are active."+
									"Suspend the associated rules before deleting the redundant VIP.");
							return ;
						}

						if(sgCtrl.isAnyGroupActiveForVIP(vipStr)) {
							UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"VIP Redundancy Error",
									"Cannot delete a redundant VIP when source group associated with this VIP is active."+
									"Suspend the associated source group before deleting the redundant VIP.");
							return;
						}
						
						int action =UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,getEngineIf().getMainFrame(),"VIP Redundancy Error",
								"Are you sure whether you want to delete this redundant VIP "+vipStr  );
						// Only a No answer cancels; any other result goes on to delete the VIP
						// from its interface.
						if(action == UIDMessageDialog.NO_CLICKED)
							return ;
						IPInterface ipInt = dm.getIPInterface(ipInterfaceStr);
						ipInt.removeRedundantVIP(vipStr);
						vipTable.removeRow(index);
						vipTable.refresh();
						// Delete is disabled after removal and the selection moves to a neighbour:
						// with 3 rows, deleting row 2 selects row 1 and deleting row 0 selects the
						// new row 0. With one row, nothing is selected.
						buttons[1].setEnabled(false);
						if(index == 0 && rowCount > 1) {
							vipTable.setSelectedRow(0);
						}else if(index > 0 && rowCount > 1) {
							vipTable.setSelectedRow(index - 1);
						}
						//fire notification to others						
						dm.notifyChange(CircuitsController.ALL_GUI);
						if(dm.hasRedundantVIP())
							dm.notifyChange(CircuitsController.B2B_GUI);
						else
							dm.notifyChange(CircuitsController.B2B_GUI);
					}
				},

		};

		// Delete starts disabled until a row is selected.
		buttons[1].setEnabled(false);
		ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
		btnGrp.add(buttons);
		return btnGrp;
	}

	void clearTable() {
		vipAddress.clear();
		vipRange.clear();
		vrid.clear();
		shared.clear();
		ipInterface.clear();
	}

	void updateDetails() {
		// Columns are cleared first, so each call rebuilds the table from the model; a null VLAN
		// array leaves it cleared.
		clearTable();
		boolean makeSelection = false;
		Vlan[] vlans = dm.getVLANs();
		if(vlans == null)
			return;
		int size = vlans.length;
		Vlan ckt;
		IPInterface intf;
		for(int i = 0; i < size; i ++) {
			ckt = vlans[ i ];
			IPInterface[] ipInts = ckt.getIPInterfaces();
			int iSize = ipInts.length;
			for(int j = 0; j < iSize; j++) {
				intf = ipInts[ j ];
				RedundantVIP[] vips = intf.getRedundantVips();
				int vSize = vips.length;
				RedundantVIP vip;
				for(int k = 0; k < vSize; k++ ) {
					vip = vips[ k ];
					// makeSelection is true only if at least one VIP was added; for example, two
					// VLANs with 1 and 2 VIPs give 3 rows, and row 0 is selected.
					makeSelection = true;
					addRow(intf.getIPAddress(), vip);
				}
			}
		}
		refresh();
		if(makeSelection)
			vipTable.setSelectedRow(0);
		refresh();
	}


	/**
	 * Range and VRID are stored as text via +""; onSelect parses the VRID back with
	 * Integer.parseInt.
	 */
	void addRow(String ipInt, RedundantVIP vip) {
		vipAddress.appVal(vip.getRedundantAddress());
		vipRange.appVal(vip.getRange()+"");
		vrid.appVal(vip.getVrid() +"");
		shared.appVal(vip.isShared());
		ipInterface.appVal(ipInt);
	}

	void updateButtons(boolean isB2B) {
		b2bMode = isB2B;
		// In box-to-box mode both buttons are disabled; otherwise only Add is re-enabled, and
		// Delete waits for a row selection.
		if(isB2B) {
			buttons[0].setEnabled(false);
			buttons[1].setEnabled(false);
		} else {
			buttons[0].setEnabled(true);
		}
	}
}
