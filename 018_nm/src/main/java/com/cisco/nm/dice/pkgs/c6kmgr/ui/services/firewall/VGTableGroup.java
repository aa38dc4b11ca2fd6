/*
 * Shows the VLANs of one VLAN group in a sortable table with multiple selection, with columns for
 * a warning icon, VLAN ID, VLAN name and ports. constructTable must run first: it builds the
 * columns, including _error, which addRow writes to, and then loads the rows through readData.
 * Each row's warning comes from getErrString, and _errSet holds the IDs of the rows that show a
 * warning. After every change, _errSet decides whether the page's error label is visible. The add,
 * edit and delete actions open VGVlanDlg or call deleteVlan on the module, then update rows, sort,
 * and refresh the page's service details where needed.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

public class VGTableGroup {

	C6KFWSM _fwsm;

	FWSMPage _page;

	VlanGroup _vlangroup;

	/**
	 * IDs of the VLANs whose rows currently show a warning; it is kept in step by addRow and by
	 * the edit and delete actions.
	 */
	IntSet _errSet = new IntSet();

	TableBD _table;

	IntegerColumnBD _vlan = new IntegerColumnBD();

	ImgTxtColumnBD _error;

	StringColumnBD _vlanName = new StringColumnBD();

	StringColumnBD _ports = new StringColumnBD();

	public VGTableGroup(C6KFWSM fwsm, VlanGroup vlangroup, FWSMPage page) {
		_fwsm = fwsm;
		_page = page;
		_vlangroup = vlangroup;
	}

	TableBD constructTable() throws Exception {
		_table = new TableBD() {

			// The row action opens the edit dialog only for VLANs without a warning.
			public void m$action() {
				int v = _vlan.getVal(_table.getSelectedRow());
				if (!_errSet.contains(v)) {
					editUI();
				}
			}

			// Updates the page's buttons and error text to match the current selection.
			public void g$onSelect() {
				if (_table.getSelectedRow() == -1) {
					_page._delete.setEnabled(false);
					_page._edit.setEnabled(false);
					_page._error.setText("Misconfigured VLAN\n");
				} else {
					int vId = _vlan.getVal(_table.getSelectedRow());

					// Allow edit only when single VLAN is selected
					if (_table.getSelectedRowCount() > 1)
						_page._edit.setEnabled(false);
					else {
						// We can allow edit if the vlanId is already present
						// and cease edit if not existing on supervisor.
						if (_fwsm.getVModel().getVlan(vId) != null)
							_page._edit.setEnabled(true);
						else
							_page._edit.setEnabled(false);
					}
					_page._delete.setEnabled(true);

					String errStr = getErrString(vId);
					// Shows the selected row's specific problem, or the generic text when the row
					// has none.
					if (errStr.length() != 0) {
						_page._error.setText(errStr);
					} else {
						_page._error.setText("Misconfigured VLAN\n");
					}
				}
			}
		};

		_table._selectionMode = SelectionMode.MULTI_INTERVAL;

		/*
		 * Table column error
		 */
		_error = new ImgTxtColumnBD();
		// The error column has no label; its width is sized to the text "VLAN".
		_error.setWidth("VLAN");
		_table.add(_error);

		/*
		 * Table column vlan
		 */
		_vlan = new IntegerColumnBD();
		_vlan.setLabel("VLAN ID");
		_vlan.setWidth("VLAN ID");
		_vlan._options.incl(ColumnOption.SORTABLE);
		_table.add(_vlan);

		/*
		 * Table column vlan Name
		 */
		_vlanName = new StringColumnBD();
		_vlanName.setLabel("VLAN Name");
		_vlanName.setWidth("VLAN Name");
		_table.add(_vlanName);

		/*
		 * Table column ports
		 */
		_ports = new StringColumnBD();
		_ports.setLabel("Ports");
		_table.add(_ports);

		readData();
		// Rows are loaded in group order and then sorted by VLAN ID.
		_vlan.sort(_table, true);
		return _table;
	}

	/**
	 * Reads the data from DICE and updates the table rows.
	 */
	void readData() {
		if (Descr.service)
			Log.println("In readData");

		int[] vlans = _vlangroup.getVlans();
		if (vlans != null) {
			for (int i = 0; i < vlans.length; i++) {
				addRow(vlans[i], i);
			}

			if (Descr.service)
				Log.println("_errSet size " + _errSet.size());
			// The page's error label is shown only while at least one row has a warning.
			if (_errSet.size() == 0) {
				_page._error.setVisible(false);
			} else {
				_page._error.setVisible(true);
			}
		}
	}

	/**
	 * Adds a row to the list of VLANs. Sets all the information required in the
	 * table columns.
	 * 
	 * @param vId
	 *            the vlan id
	 * @param row
	 *            the row number
	 */
	void addRow(int vId, int row) {

		ImgTxt errorImg = new ImgTxt(Descr.getInstance().getResource(
				"images/warning10.gif"));

		_vlan.setVal(row, new Integer(vId));

		// A VLAN missing from the supervisor gets an empty name and port list.
		if (_fwsm.getVModel().getVlan(vId) != null) {
			_vlanName.setVal(row, _fwsm.getVModel().getVlan(vId)._name);
			_ports.setVal(row, _fwsm.getVModel().getPortsAsStr(vId));
		} else {
			_vlanName.setVal(row, "");
			_ports.setVal(row, "");
		}

		String errStr = getErrString(vId);
		if (errStr.length() != 0) {
			_error.setVal(row, errorImg);
			_error.setToolTip(row, errStr);
			_errSet.add(vId);
		} else {
			_error.setVal(row, null);
			_error.setToolTip(row, "");
			_errSet.remove(vId);
		}
	}

	/**
	 * Returns the empty string when the VLAN is fine; otherwise returns one message naming every
	 * failed check, with the second check replacing the first message by a combined one.
	 */
	private String getErrString(int vId) {
		boolean error1 = false;
		boolean error2 = false;
		String errStr = "";

		if (_fwsm.getVModel().getVlan(vId) == null) {
			error1 = true;
			errStr = "The VLAN does not exist on the supervisor.";
		}

		// We cannot configure virtual firewall interfaces for firewall contexts
		// hence avoid using this check for firewall contexts
		if (_fwsm.isGroupAssigned(_vlangroup.getId())
				&& !_fwsm.isVirtualizationSupported()) {
			FwInterface fwInt = _fwsm.getFwInterface(vId);
			if ((_fwsm.getState() == BladeState.FULLYPOPULATED)
					&& (fwInt == null)) {
				error2 = true;
				if (error1) {
					errStr = "The VLAN does not exist on the supervisor and does not have a firewall interface.";
				} else {
					errStr = "The VLAN does not have a firewall interface.";
				}
			}
		}

		return errStr;
	}

	/**
	 * Launch the Add VLANDlg dialog and add the vlan in the DICE if OK is
	 * pressed in the dialog.
	 */
	void addUI() {
		if (Descr.service)
			Log.println("In Add UI for VGTableGroup");

		// Passes 0 as the VLAN and false for the edit flag, so the dialog opens in add mode.
		VGVlanDlg add = new VGVlanDlg(_fwsm.getServices()._device, _fwsm,
				_vlangroup.getId(), 0, false);
		add.open();

		// An action of 0 means OK; the new VLAN is added as the last row and then sorted into
		// place.
		if (add.getAction() == 0) {
			int curRow = _table.getRowCount();
			addRow(Integer.parseInt(add._vlan.getSelectedVLAN()), curRow);
			_vlan.sort(_table, true);
			_table.refresh();

			// Sorting can move rows, so the new row is found again by VLAN ID before it is
			// selected.
			_table.setSelectedRow(_vlan.getRowIndex(new Integer(
					add._vlan.getSelectedVLAN())));

			// Service details are refreshed because the group's VLANs have changed.
			_page.populateServiceDetails();

			if (_errSet.size() == 0) {
				_page._error.setVisible(false);
			} else {
				_page._error.setVisible(true);
			}
		}
	}

	/**
	 * Launch the Edit VLAN dialog and update the vlan in the DICE if OK is
	 * pressed in the dialog.
	 */
	void editUI() {
		if (Descr.service)
			Log.println("In Edit UI for VGTableGroup");
		int v = _vlan.getVal(_table.getSelectedRow());

		VGVlanDlg edit = new VGVlanDlg(_fwsm.getServices()._device, _fwsm,
				_vlangroup.getId(), v, true);
		edit.open();

		if (edit.getAction() == 0) {
			// The edit may change the VLAN ID, so the old ID is taken out of _errSet first;
			// otherwise it could stay flagged after its row shows the new ID.
			_errSet.remove(v);
			addRow(Integer.parseInt(edit._vlan.getSelectedVLAN()), _table
					.getSelectedRow());
			_vlan.sort(_table, true);
			_table.refresh();

			_table.setSelectedRow(_vlan.getRowIndex(new Integer(
					edit._vlan.getSelectedVLAN())));

			if (_errSet.size() == 0) {
				_page._error.setVisible(false);
			} else {
				_page._error.setVisible(true);
			}
		}
	}

	/**
	 * Launch the Delete confirmation dialog and delete the vlan if OK is
	 * pressed in the dialog.
	 */
	void deleteUI() {
		if (Descr.service)
			Log.println("In Delete UI for VGTableGroup");
		if (_table.getSelectedRow() == -1) {
			return;
		}

		int[] rows = _table.getSelectedRows();
		int[] vlanArr = new int[_table.getSelectedRowCount()];

		// Selecting every row would leave the group empty, which is not allowed; the whole group
		// must be deleted instead.
		if (_table.getRowCount() == _table.getSelectedRowCount()) {
			UIDMessageDialog
					.showErrorDialog(
							0,
							null,
							"Delete VLAN from VLAN Group",
							"A VLAN group cannot be empty. Please select the VLAN group and delete it.");
			return;
		}

		String vlans = "";

		for (int i = 0; i < rows.length; i++) {
			int v = _vlan.getVal(rows[i]);
			vlanArr[i] = v;
			if (i != 0) {
				vlans += "," + v;
			} else {
				vlans = String.valueOf(v);
			}
		}
		Object[] errArgs = { vlans };
		UIDMessageDialog messagebox = new UIDMessageDialog(
				1,
				null,
				"Delete VLAN(s)",
				"Delete VLAN(s) "
						+ vlans + " from VLAN Group " + _vlangroup.getId()
						+ " ?");
		// A return value of 1 ends the method without deleting anything.
		if (messagebox.getReturnValue() == 1)
			return;

		int selectedRow = _table.getSelectedRow();
		// maxRow is the last valid index after removal. For example, with 5 rows, 2 of them
		// selected and the first selected row at 3: maxRow is 2, so row 2 is selected.
		int maxRow = _table.getRowCount() - rows.length - 1;

		for (int i = 0; i < vlanArr.length; i++) {
			try {
				_fwsm.deleteVlan(vlanArr[i]);
				// Subtracting i makes up for the rows already removed above this one, when rows
				// are listed in ascending order.
				_table.removeRow(rows[i] - i);
				_errSet.remove(vlanArr[i]);

			} catch (DiceException ex) {
				UIDMessageDialog
						.showErrorDialog(UIDMessageDialog.ERROR, null,
								"Delete VLAN from VLAN Group", ex.getMessage());
				// The loop stops at the first failure; VLANs already removed stay removed, and the
				// table is not re-sorted.
				return;
			}
		}

		_vlan.sort(_table, true);
		_table.refresh();
		_table.setSelectedRow(maxRow < selectedRow ? maxRow : selectedRow);
		_page.populateServiceDetails();

		if (_errSet.size() == 0) {
			_page._error.setVisible(false);
		} else {
			_page._error.setVisible(true);
		}
	}
}
