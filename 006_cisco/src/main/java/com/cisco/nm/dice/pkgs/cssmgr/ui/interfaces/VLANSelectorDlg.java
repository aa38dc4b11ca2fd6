/*
 * Shows a dialog listing every VLAN ID from 1 to 4094 with its access and trunk ports, and
 * collects the rows the user selects as a set of VLAN numbers. The constructor takes the interface
 * table and circuit model from the given controller, builds the empty table in construct, then
 * fills it in populate; construct must run first because populate appends to the columns it
 * creates. save turns the selected rows into VLAN IDs and rejects an empty selection, and
 * getAllowedVlans hands back the set that save built.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.IfTable;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IntSet;

public class VLANSelectorDlg extends DialogBD {

	InterfaceController interfaceController;
	CircuitsController cktsController;
	IfTable ifTable;
	TableBD table;
	IntegerColumnBD vlanIDCol;
	StringColumnBD accessPortsCol;
	StringColumnBD trunkPortsCol;
	/**
	 * Null until save runs; save replaces it with a new set each time and getAllowedVlans returns
	 * it.
	 */
	public IntSet selectedVLANs;

	public VLANSelectorDlg(InterfaceController interfaceController) throws Exception {
		super();
		_title = "Select Allowed VLANs";

		this.interfaceController = interfaceController;
		this.ifTable = interfaceController.getIfTable();
		this.cktsController = interfaceController.getBridgeController().getCircuitModel();

		construct();
		setSize(300, 400);
		populate();
	}

	void construct() throws Exception {
		table = new TableBD();
		// Multi-interval selection lets the user pick any mix of single rows and ranges, so save
		// may receive several separate VLAN IDs.
		table._selectionMode = SelectionMode.MULTI_INTERVAL;

		vlanIDCol = new IntegerColumnBD();
		vlanIDCol.setLabel("VLAN ID");

		accessPortsCol = new StringColumnBD();
		accessPortsCol.setLabel("Access Ports");

		trunkPortsCol = new StringColumnBD();
		trunkPortsCol.setLabel("Trunk Interfaces");

		this.table.add(vlanIDCol);
		this.table.add(accessPortsCol);
		this.table.add(trunkPortsCol);
		this.add(this.table);

		_buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL) };
	}

	public void populate() {
		Vlan ckt;

		// One row is appended per ID, whether or not a VLAN exists. A missing circuit named "VLAN"
		// plus the number still gets a row with empty port cells, so every ID can be chosen.
		for (int i = 1; i <= 4094; i++) {
			ckt = cktsController.getVLAN("VLAN" + i);
			if (ckt == null) {
				vlanIDCol.appVal(new Integer(i));
				accessPortsCol.appVal("");
				trunkPortsCol.appVal("");
				continue;
			}
			// For an existing circuit, the ID comes from the Vlan object, and IfTable supplies
			// both port lists as display strings for that ID.
			vlanIDCol.appVal(new Integer(ckt.getVlanId()));
			accessPortsCol.appVal(ifTable.getAccessPortsAsStr(ckt.getVlanId()));
			trunkPortsCol.appVal(ifTable.getTrunkPortsAsStr(ckt.getVlanId()));
		}
	}

	public void save() throws Exception {
		try {
			selectedVLANs = new IntSet();
			// With no rows selected the loop is skipped, the set stays empty, and the check below
			// rejects it.
			int c = this.table.getSelectedRowCount();
			if (c != 0) {
				int[] rows = this.table.getSelectedRows();
				int v = -1;
				for (int i = 0; i < rows.length; i++) {
					v = getVlanNumberAtRow(rows[i]);
					selectedVLANs.add(v);
				}
			}

			if (selectedVLANs.size() == 0) {
				throw new DiceException("You must select a vlan and click Ok button.");
			}
		} catch (Exception ex) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this.getEngineIf().getMainFrame(), "VLAN Error", ex.getMessage());
			throw new NullException();
		}
		return;
	}

	private int getVlanNumberAtRow(int row) {
		// Column 0 is vlanIDCol because construct adds it first. A negative row index yields -1
		// instead of reading the column.
		IntegerColumnBD tempCol = (IntegerColumnBD) this.table._columngroup._columns[0];
		return (row >= 0) ? tempCol.getVal(row).intValue() : -1;
	}

	public IntSet getAllowedVlans() {
		return selectedVLANs;
	}

}
