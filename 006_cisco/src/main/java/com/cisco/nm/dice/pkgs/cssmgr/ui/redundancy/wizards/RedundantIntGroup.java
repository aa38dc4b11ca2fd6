/*
 * Provides the wizard pane for adding and removing redundant interfaces on the IP interface
 * selected in the inherited ipIntTree, with an Add/Remove button row and a RedundantIntTable
 * placed on the right of the inherited split pane. Add opens RedundantAddressDlg and, once
 * confirmed, resolves the Vlan by the selected node's parent alias in vlans, validates the address
 * and records it in both the IPInterface and the table. Remove deletes the table's selected row
 * from the IPInterface. The buttons, vlans and circuit fields are shared by the constructors, the
 * button actions and setRight().
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.VirtualRouter;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.RedundantAddressDlg;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import java.util.Hashtable;

import lombok.SneakyThrows;

@SuppressWarnings("unused")
abstract class RedundantIntGroup extends RedundancyConfigGroup {

	/**
	 * Index 0 is Add and index 1 is Remove; the table's selection callback enables buttons[1], so
	 * getButtonGrp must fill this array before the table is built.
	 */
	ButtonBD[] buttons;
	RedundantIntTable redIntTab;
	/**
	 * Lets the anonymous button classes read the group's inherited ipIntTree selection.
	 */
	RedundantIntGroup thisScreen = this;
	/**
	 * Maps a circuit name, matched against the selected tree node's parent alias, to its Vlan; it
	 * stays null when the one-argument constructor is used.
	 */
	Hashtable vlans;
	/**
	 * Circuit passed to the Add dialog. It is fixed in the constructor when VLAN selection is
	 * disabled and reassigned by every confirmed Add and every Remove.
	 */
	Vlan circuit ;

	public RedundantIntGroup(Device device) {
		super(device);

		// ButtonGroup
		add(getButtonGrp());
		// Selecting any row enables Remove; Remove disables it again after each removal.
		redIntTab = new RedundantIntTable(device) {
			public void g$onSelect() {
				buttons[1].setEnabled(true);
			}
		};
		GroupBD tableGroup = new GroupBD();
		tableGroup.add(redIntTab);
		setRight(tableGroup);
	}

	public RedundantIntGroup(Device device, Hashtable vlans) {
		super(device);
		this.vlans = vlans;
		// ButtonGroup
		add(getButtonGrp());
		redIntTab = new RedundantIntTable(device) {
			public void g$onSelect() {
				buttons[1].setEnabled(true);
			}
		};
		GroupBD tableGroup = new GroupBD();
		tableGroup.add(redIntTab);
		setRight(tableGroup);
	}

	public RedundantIntGroup(Device device, Hashtable vlans, boolean disableVlanSelection) {
		super(device);
		this.vlans = vlans;
		// ButtonGroup
		add(getButtonGrp());
		redIntTab = new RedundantIntTable(device) {
			public void g$onSelect() {
				buttons[1].setEnabled(true);
			}
		};
		GroupBD tableGroup = new GroupBD();
		tableGroup.add(redIntTab);
		setRight(tableGroup);
		if(disableVlanSelection) {
			// Takes the first value in the Hashtable's iteration order, so an empty map throws
			// here; the circuit name is then fixed in ckts, its menu button hidden and the tree
			// built for that circuit alone.
			circuit =(Vlan) vlans.values().toArray()[0];
			ckts.setVal(circuit.getName());
			ckts.setMenuBtnVisible(false);
			createTreeNodes(circuit);
		}
	}

	@SneakyThrows
	private ButtonGroupBD getButtonGrp() {
		buttons = new ButtonBD[] {
				new StdButtonBD(ButtonType.ADD) {
					public void m$action() throws Exception {
						// Dialog mode passed to RedundantAddressDlg; the VIP group opens the same
						// dialog with 2.
						int type = 3;
						RedundantAddressDlg dlg = null;
						// Any exception while building the dialog is rethrown as a UIDException
						// asking the user to select a circuit and an IP interface first.
						try {
							dlg = new RedundantAddressDlg(device,type, thisScreen.ipIntTree.getSelectedNode()._alias, circuit);
						}catch(Exception e){
							throw new UIDException("VIP-VIF Redundancy Wizard Error", 
									new DiceException("You must select atleast one circuit, select an IP interface and click Add button to add redundant interface."));
						}
						dlg.open();
						// Only action 0 proceeds; any other dialog result leaves the model and the
						// table unchanged.
						if (dlg.getAction() == 0) {
							RedundantInterface rInt = dlg.getRedundantInterface();
							String cktName = thisScreen.ipIntTree.getSelectedNode()._parent._alias;
							circuit = (Vlan)vlans.get(cktName);
							// An unknown circuit name returns silently, before anything is added
							// to the interface.
							if(circuit==null) return;
							IPInterface ipInt = circuit.getIPInterface(thisScreen.ipIntTree.getSelectedNode()._alias);

							VirtualRouter vr = dlg.getVirtualRouter();
							// This runs before the address check, so a VR added here stays on the
							// interface even when the address is then rejected.
							if(vr!=null)
								if(ipInt.getVirtualRouter(vr.getID()+"")==null)
									//Add the VR to the IPInterface's collection of VRs.
									ipInt.addVirtualRouter(vr); 

							if (!IPAddress.verifyAddress(new IPAddress(ipInt.getIPAddress()),new Netmask(ipInt.getSubnetMask()), rInt.getRedundantAddress())) {
								//The redundant address lies outside the network of its parent IP interface.
								throw new UIDException("VIP-VIF Redundancy Wizard Error", 
										new DiceException("Invalid redundant VIP address for IP Interface "+ipInt.getIPAddress()+"("+ipInt.getSubnetMask()+") Specify a valid VIP address."));
							}
							// The model is updated first, then the row is appended at the end of
							// the table and the table is redrawn.
							ipInt.addRedundantInterface(rInt);
							redIntTab.addRow(rInt);
							redIntTab.refresh();
							redIntTab.getRowIndexofAddr(rInt.getRedundantAddress().toString());
						}
					}
				},

				new ButtonBD() {
					// Reassigns the shared circuit field from the current selection, then removes
					// the table's selected row from that interface.
					public void m$action() throws Exception {
						String cktName = thisScreen.ipIntTree.getSelectedNode()._parent._alias;
						// The circuit is always taken from the selected node's parent.
						circuit = (Vlan)vlans.get(cktName);
						if(circuit==null) return;
						 
						IPInterface ipInt = circuit.getIPInterface(thisScreen.ipIntTree.getSelectedNode()._alias);
						redIntTab.removeRedInt(ipInt);
						buttons[1].setEnabled(false);
					}
				},
		};
		// The second button has no standard type, so its label is set here; it starts disabled
		// until a table row is selected.
		buttons[1].setLabel("Remove");
		buttons[1].setEnabled(false);

		ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
		btnGrp.add(buttons);
		return btnGrp;
	}

	/**
	 * The constructors use this to put the table group on the right of the inherited split pane.
	 */
	public void setRight(ComponentBD comp) {
		splitPane.setRight(comp);
	}

	//Update the right side pane with redundant IPI information.
	public void setRight() {
		// Clearing first leaves the table empty whenever no circuit resolves below.
		clearTableAndRefresh();
		//Get the vlan that is currently selected in the tree from the vlans table.
		Vlan ckt = null;                                                        ;
		String cktName = ""; 
		// A failure reading the selected node or its parent is caught, so the lookup below runs
		// with an empty name instead of throwing.
		try{
			cktName = ipIntTree.getSelectedNode()._parent._alias;
		}catch(Exception e) {cktName="";}
		ckt = (Vlan) vlans.get(cktName);
		if(ckt == null) return;                                                     
		IPInterface ipInt = ckt.getIPInterface(ipIntTree.getSelectedNode()._alias);
		// updateDetails treats a null or empty array as no rows and still refreshes.
		redIntTab.updateDetails(ipInt.getRedundantIPInt());
	}

	public void setButtons(){
	}

	/**
	 * Empties both columns and redraws; setRight() calls this before every reload.
	 */
	public void clearTableAndRefresh() {
		redIntTab.clearTable();
		redIntTab.refresh();
	}
}
