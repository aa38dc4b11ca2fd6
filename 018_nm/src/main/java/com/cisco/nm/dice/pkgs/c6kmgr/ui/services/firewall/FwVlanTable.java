/*
 * Shows one firewall module's or context's VLANs as table rows, with each row's VLAN name,
 * firewall interface name, optional IP address and mask, security level, and a warning icon when
 * the VLAN is misconfigured. readData builds the rows from the VLANs assigned to the module plus
 * the VLANs that carry firewall interfaces. addRow fills one row and keeps the inherited _errSet
 * in step with getErrString, so _errSet holds exactly the VLAN IDs whose rows show a warning. The
 * add, edit and delete actions change the module through dialogs, then re-sort, refresh, call
 * updateError and reselect a row so the table matches the module.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

public class FwVlanTable extends FwIntTable {

	public FwVlanTable(C6KFWSM fwsm, Device device) {
		super(fwsm, device);
	}

	/**
	 * Reads the data from DICE and updates the table rows.
	 */
	void readData() {
		if (Descr.service)
			Log.println("In readData");

		// Add all VLANS that are assigned in the supervisor and all FW
		// interfaces to the table
		IntSet iSet = new IntSet();
		// A context reads its assigned VLANs through its FwContext type; any other module reads
		// them from the base type.
		if (_fwsm instanceof FwContext) {
			FwContext fwCon = (FwContext) _fwsm;
			if (fwCon.getAllAssignedVlans() != null) {
				iSet.add(fwCon.getAllAssignedVlans());
			}
		} else {
			if (_fwsm.getAllAssignedVlans() != null) {
				iSet.add(_fwsm.getAllAssignedVlans());
			}
		}
		if (_fwsm.getFwInterfacesVlanId() != null) {
			iSet.add(_fwsm.getFwInterfacesVlanId());
		}

		// The IntSet merges both sources, so a VLAN that is both assigned and used by an interface
		// gets only one row; the row index is the VLAN's position in this array.
		int[] vlan = iSet.toArray();

		if (vlan != null) {
			for (int i = 0; i < vlan.length; i++) {
				addRow(vlan[i], i);
			}
		}

		updateError();
	}

	/**
	 * Adds a row to the list of FwInterfaces. Sets all the information required
	 * in the table columns.
	 * 
	 * @param vID
	 *            the vlan id
	 * @param row
	 *            the row number
	 */
	void addRow(int vID, int row) {

		// Every column of the row is overwritten, so the same call serves both a new row and the
		// refresh of an existing one.
		_vlan.setVal(row, new Integer(vID));

		if (_fwsm.getVModel().getVlan(vID) != null)
			_vlanName.setVal(row, _fwsm.getVModel().getVlan(vID)._name);
		else
			_vlanName.setVal(row, "");

		String toolTip = getErrString(vID);
		if (toolTip.length() != 0) {
			ImgTxt errorImg = new ImgTxt(
					Descr.getInstance().getResource("images/warning10.gif"));
			_errorCondition.setVal(row, errorImg);
			_errorCondition.setToolTip(row, toolTip);
			// _errSet must follow the warning icon, because the actions and updateError depend on
			// it to know which rows are in error.
			_errSet.add(vID);
		} else {
			_errorCondition.setVal(row, null);
			_errorCondition.setToolTip(row, "");
			_errSet.remove(vID);
		}

		FwInterface fwInt = _fwsm.getFwInterface(vID);
		if (fwInt != null) {
			_intName.setVal(row, fwInt.getName());
			// The address and mask column is written only when the module allows IP addresses on
			// interfaces.
			if (_fwsm.isIPAddressAllowedOnInt()) {
				_ipAddMask.setVal(row, fwInt.getIPAddMask());
			}
			_secLevel.setVal(row, String.valueOf(fwInt.getSecLevel()));
		} else {
			_intName.setVal(row, "");
			if (_fwsm.isIPAddressAllowedOnInt()) {
				_ipAddMask.setVal(row, "");
			}
			_secLevel.setVal(row, "");
		}
	}

	/**
	 * Builds one tooltip that names every failed check; each later check replaces the text with a
	 * combined sentence. For example, a VLAN that is present on the supervisor but is neither
	 * assigned nor has an interface returns "The VLAN is not assigned to this module and does not
	 * have a firewall interface." An empty string means the row has no error.
	 */
	String getErrString(int vID) {

		boolean error1 = false, error2 = false, error3 = false;
		String toolTip = "";

		if (!_fwsm.getVModel().isVlanExists(vID)) {
			error1 = true;
			toolTip = "The VLAN does not exist on the supervisor.";
		}
		FwInterface fwInt = _fwsm.getFwInterface(vID);

		if (_fwsm instanceof FwContext) {
			FwContext fwCon = (FwContext) _fwsm;
			// A context has no VLAN assignment of its own, so the check is made against the parent
			// module returned by getFWSM().
			if (!fwCon.getFWSM().isVlanAssigned(vID)) {
				error2 = true;
				if (error1) {
					toolTip = "The VLAN does not exist on the supervisor and is not assigned to this module.";
				} else {
					toolTip = "The VLAN is not assigned to this module.";
				}
			}
		} else {
			if (!_fwsm.isVlanAssigned(vID)) {
				error2 = true;
				if (error1) {
					toolTip = "The VLAN does not exist on the supervisor and is not assigned to this module.";
				} else {
					toolTip = "The VLAN is not assigned to this module.";
				}
			}
		}
		if (fwInt == null) {
			error3 = true;
			if (error1 && error2) {
				toolTip = "The VLAN does not exist on the supervisor, is not assigned to this module, and does not have a firewall interface.";
			} else if (error1) {
				toolTip = "The VLAN does not exist on the supervisor and does not have a firewall interface.";
			} else if (error2) {
				toolTip = "The VLAN is not assigned to this module and does not have a firewall interface.";
			} else {
				toolTip = "The VLAN does not have a firewall interface.";
			}
		}

		return toolTip;
	}

	/**
	 * Launch the Add FW Interface dialog and add the interface in the DICE if
	 * OK is pressed in the dialog.
	 */
	void addFwInt() {
		// A context without a config-url cannot take changes, so the dialog is never opened for
		// it.
		if (_fwsm instanceof FwContext) {
			FwContext con = (FwContext) _fwsm;
			if (!con.hasConfigURL()) {
				UIDMessageDialog
						.showErrorDialog(
								0,
								null,
								"Add Firewall VLAN",
								"This firewall context does not have a config-url. Please add a config-url before performing this operation.");
				return;
			}
		}

		FwIntVlanDlg add = new FwIntVlanDlg(_device, _fwsm, null, false);
		add.open();

		// An action of 0 means the dialog ended with OK and the interface now exists on the
		// module.
		if (add.getAction() == 0) {
			int curRow = _table.getRowCount();
			// If the VLAN already has a row, for example an assigned VLAN without an interface,
			// that row is overwritten; otherwise the new row goes after the last one (curRow).
			int rowIndex = _vlan.getRowIndex(new Integer(add._vlan
					.getSelectedVLAN()));
			FwInterface fwInt = _fwsm.getFwInterface(Integer.parseInt(add._vlan
					.getSelectedVLAN()));
			if (rowIndex < 0)
				addRow(fwInt.getVlanId(), curRow);
			else
				addRow(fwInt.getVlanId(), rowIndex);

			// Sorting can move rows, so the new row is found again by its VLAN ID before it is
			// selected.
			_vlan.sort(_table, true);
			_table.refresh();
			updateError();
			_table.setSelectedRow(_vlan
					.getRowIndex(new Integer(fwInt.getVlanId())));
			notifyAdd(fwInt);
		}
	}

	/**
	 * Launch the Edit FW Interface dialog and update the interface in the DICE
	 * if OK is pressed in the dialog.
	 */
	void editFwInt() {
		if (_fwsm instanceof FwContext) {
			FwContext con = (FwContext) _fwsm;
			if (!con.hasConfigURL()) {
				UIDMessageDialog
						.showErrorDialog(
								0,
								null,
								"Edit Firewall VLAN",
								"This firewall context does not have a config-url. Please add a config-url before performing this operation.");
				return;
			}
		}
		if (_table.getSelectedRow() == -1) {
			return;
		}
		int vID = _vlan.getVal(_table.getSelectedRow());
		FwInterface fwInt = _fwsm.getFwInterface(vID);

		FwIntVlanDlg edit = null;

		if (fwInt != null) {
			// The dialog gets a clone, so the module's interface stays unchanged if the dialog is
			// cancelled; a VLAN without an interface is passed by ID instead.
			edit = new FwIntVlanDlg(_device, _fwsm, fwInt.cloneFwInterface(),
					true);
			edit.open();
		} else {
			edit = new FwIntVlanDlg(_device, _fwsm, vID, fwInt, true);
			edit.open();
		}

		if (edit.getAction() == 0) {
			// The interface is read again from the module because the dialog may have replaced it.
			fwInt = _fwsm.getFwInterface(vID);
			addRow(fwInt.getVlanId(), _table.getSelectedRow());
			_vlan.sort(_table, true);
			_table.refresh();
			updateError();
			_table.setSelectedRow(_vlan
					.getRowIndex(new Integer(fwInt.getVlanId())));
			notifyEdit(fwInt);
		}
	}

	/**
	 * Launch the Delete confirmation dialog and delete the fw interface if OK
	 * is pressed in the dialog.
	 */
	void deleteFwInt() {
		if (_table.getSelectedRow() == -1) {
			return;
		}

		int[] rows = _table.getSelectedRows();
		// vIDs records the VLAN IDs before any row is removed, because later removals shift the
		// row indexes.
		int[] vIDs = new int[_table.getSelectedRowCount()];
		String vlans = "";

		for (int i = 0; i < rows.length; i++) {
			int vID = _vlan.getVal(rows[i]);
			vIDs[i] = vID;
			if (i != 0) {
				// Builds a comma-separated list for the prompt, for example "10,20,30".
				vlans += "," + vID;
			} else {
				vlans = String.valueOf(vID);
			}
		}

		Object[] errArgs = { vlans };
		UIDMessageDialog messagebox = new UIDMessageDialog(
				1,
				null,
				"Delete Firewall VLAN(s)",
				"Delete Firewall VLAN(s) "
						+ vlans + " ?");
		// A return value of 1 ends the method without deleting anything.
		if (messagebox.getReturnValue() == 1)
			return;

		int selectedRow = _table.getSelectedRow();
		// maxRow is the last valid index once the rows are gone. For example, with 10 rows, 3 of
		// them selected and the first selected row at 8: maxRow is 6, so row 6 is selected at the
		// end.
		int maxRow = _table.getRowCount() - rows.length - 1;
		for (int i = 0; i < vIDs.length; i++) {
			FwInterface fwInt = _fwsm.getFwInterface(vIDs[i]);
			try {
				if (fwInt != null) {
					// A VLAN with an interface loses the interface; a VLAN without one is removed
					// from the module.
					_fwsm.deleteFwInterface(fwInt);
					// Each earlier removal shifts the later rows up by one, so subtracting i gives
					// the current index when rows are listed in ascending order.
					_table.removeRow(rows[i] - i);
				} else {
					_fwsm.deleteVlan(vIDs[i]);
					_table.removeRow(rows[i] - i);
				}
				_errSet.remove(vIDs[i]);
			} catch (DiceException ex) {
				UIDMessageDialog
						.showErrorDialog(
								0,
								null,
								"Delete Firewall VLAN(s)", ex.getMessage());
				// If one deletion fails, the loop stops, and VLANs already deleted stay deleted.
				return;
			}
			notifyDelete(fwInt);
		}

		_vlan.sort(_table, true);
		_table.refresh();
		updateError();
		_table.setSelectedRow(maxRow < selectedRow ? maxRow : selectedRow);
	}
}
