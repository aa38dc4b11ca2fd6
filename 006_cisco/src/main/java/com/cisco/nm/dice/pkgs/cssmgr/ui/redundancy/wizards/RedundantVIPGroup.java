/*
 * Provides the wizard pane for adding and removing redundant VIPs on the IP interface selected in
 * the inherited ipIntTree, with an Add/Remove button row and a RedundantVIPTable on the right of
 * the inherited split pane. Add opens RedundantAddressDlg in mode 2 and, once confirmed, resolves
 * the Vlan through vlans by the selected node's parent alias, attaches the dialog's virtual router
 * when the interface has none with that ID, checks the VIP against the interface's network and
 * then records it in the IPInterface and the table. Remove deletes the table's selected row, and
 * setRight() reloads the table from the selected interface.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantVIP;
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
abstract class RedundantVIPGroup extends RedundancyConfigGroup {

	/**
	 * Index 0 is Add and index 1 is Remove; getButtonGrp fills it before the table whose selection
	 * callback enables buttons[1].
	 */
	ButtonBD[] buttons;
	RedundantVIPTable vipTable;
	RedundantVIPGroup thisScreen = this;
	/**
	 * Maps a circuit name to its Vlan; it stays null when the one-argument constructor is used.
	 */
	Hashtable vlans;

	public RedundantVIPGroup(Device device) {
		super(device);

		// ButtonGroup
		add(getButtonGrp());
		GroupBD tableGroup = new GroupBD();
		// Any row selection enables Remove, which is disabled again after each removal.
		vipTable = new RedundantVIPTable(device) {
			public void g$onSelect() {
				buttons[1].setEnabled(true);
			}
		};
		tableGroup.add(vipTable);
		setRight(tableGroup);
	}

	public RedundantVIPGroup(Device device, Hashtable vlans) {
		super(device);
		this.vlans = vlans;
		// ButtonGroup
		add(getButtonGrp());
		GroupBD tableGroup = new GroupBD();
		vipTable = new RedundantVIPTable(device) {
			public void g$onSelect() {
				buttons[1].setEnabled(true);
			}
		};
		tableGroup.add(vipTable);
		setRight(tableGroup);
	}

	@SneakyThrows
	private ButtonGroupBD getButtonGrp() {
		buttons = new ButtonBD[] {
				new StdButtonBD(ButtonType.ADD) {
					public void m$action() throws Exception {
						RedundantAddressDlg dlg = null;
						try{
							// Unlike the interface group, the dialog gets no circuit; any
							// exception while building it becomes a UIDException asking for a
							// circuit and IP interface.
							dlg = new RedundantAddressDlg(device, 2, thisScreen.ipIntTree.getSelectedNode()._alias);
						}catch(Exception e){
							throw new UIDException("VIP-VIF Redundancy Wizard Error", 
									new DiceException("You must select atleast one circuit, select an IP interface and click Add button."));
						}
						dlg.open();
						// Only action 0 proceeds; other results change nothing.
						if (dlg.getAction() == 0) {
							RedundantVIP vip = dlg.getRedundantVip();
							String cktName = thisScreen.ipIntTree.getSelectedNode()._parent._alias;
							// The circuit is a local resolved on each click, so no state carries
							// over between Add and Remove.
							Vlan circuit = (Vlan)vlans.get(cktName);
							if(circuit==null) return;
							IPInterface ipInt = circuit.getIPInterface(thisScreen.ipIntTree.getSelectedNode()._alias);

							VirtualRouter vr = dlg.getVirtualRouter();
							// Added before the address check, so the VR remains on the interface
							// if the VIP is then rejected.
							if(vr!=null)
								if(ipInt.getVirtualRouter(vr.getID()+"")==null)
									//Add the VR to the IPInterface's collection of VRs.
									ipInt.addVirtualRouter(vr); 

							if (!IPAddress.verifyAddress(new IPAddress(ipInt.getIPAddress()),new Netmask(ipInt.getSubnetMask()), vip.getRedundantAddress())) {
								//The redundant address lies outside the network of its parent IP interface.
								throw new UIDException("VIP-VIF Redundancy Wizard Error", 
										new DiceException("Invalid redundant VIP address for IP Interface "+ipInt.getIPAddress()+"("+ipInt.getSubnetMask()+") Specify a valid VIP address."));
							}
							// Model first, then the row is appended and the table redrawn.
							ipInt.addRedundantVIP(vip);
							vipTable.addRow(vip);
							vipTable.refresh();
							vipTable.getRowIndexofAddr(vip.getRedundantAddress().toString());
						}
					}
				},

				new ButtonBD() {
					// Resolves the circuit from the current selection and returns silently when
					// the name is not in vlans.
					public void m$action() throws Exception {
						String cktName = thisScreen.ipIntTree.getSelectedNode()._parent._alias;
						Vlan circuit = (Vlan)vlans.get(cktName);
						if(circuit==null) return;
						IPInterface ipInt = circuit.getIPInterface(thisScreen.ipIntTree.getSelectedNode()._alias);
						vipTable.removeRedInt(ipInt);
						buttons[1].setEnabled(false);
					}
				},
		};
		// Labelled here because this button has no standard type; disabled until a row is
		// selected.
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
		// Clearing first leaves the table empty when no circuit resolves.
		clearRightTable();
		Vlan ckt = null;                                                        ;
		String cktName = ""; 
		// A failure reading the selection is caught so the lookup runs with an empty name instead
		// of throwing.
		try{
			cktName = ipIntTree.getSelectedNode()._parent._alias;
		}catch(Exception e) {cktName="";}
		ckt = (Vlan)vlans.get(cktName);
		if(ckt==null) return;                                                     
		IPInterface ipInt = ckt.getIPInterface(ipIntTree.getSelectedNode()._alias);
		// Fills address, range, VRID and shared columns; a null or empty array leaves the table
		// empty.
		vipTable.updateDetails(ipInt.getRedundantVips());
	}

	public void setButtons(){
	}

	/**
	 * Empties all four columns and redraws.
	 */
	public void clearRightTable() {
		vipTable.clearTable();
		vipTable.refresh();
	}
}
