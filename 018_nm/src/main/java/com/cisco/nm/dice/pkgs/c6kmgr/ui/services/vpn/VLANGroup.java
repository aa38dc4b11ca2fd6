/*
 * Shows the VLANs allowed on the VPN blade in one slot of the device as a table, with buttons to
 * add, edit and delete them. readData looks up the services, interface and VLAN models on first
 * use and registers this panel as the blade's change listener. It then fills one row per inside
 * VLAN, followed by one per outside VLAN that is not also inside. A blade change only sets
 * _dataModified, and the table is reloaded on the next display with the selected VLAN kept. Add
 * and edit open a VPN VLAN dialog and rewrite the affected row, while delete confirms, clears
 * crypto connections, then removes each VLAN from the blade, its SVI and the VLAN model.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.vpn;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeChangeListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.vpn.VlanConnectedException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

public class VLANGroup extends GroupBD implements BladeChangeListener {
	public VLANGroup(Device device, int slot, String title) {
		_slot = slot;
		_title = title;
		_device = device;

		construct();
	}

	public void construct() {
		GroupBD panel = new GroupBD();

		constructTable();
		add(_table);
		add(createButtons());
		readData();
		// Sorts the rows by the VLAN ID column after the initial fill.
		_vlan.sort(_table, true);
	}

	public void g$onDisplay() {
		if (Descr.service) {
			Log.println("In On Display");
		}
		refreshData();
	}

	// Construction and Initialization
	protected void constructTable() {
		_table = new TableBD() {
			public void g$onSelect() {
				// Delete works on any non-empty selection; edit needs exactly one row, and not a
				// Port VLAN row, which is a VLAN that is only outside.
				if (_table.getSelectedRowCount() < 1) {
					_delete.setEnabled(false);
					_edit.setEnabled(false);
				} else if (_table.getSelectedRowCount() > 1) {
					_delete.setEnabled(true);
					_edit.setEnabled(false);
				} else {
					_delete.setEnabled(true);
					String type = _vlanType.getVal(_table
							.getSelectedRow());
					if (type.equals("Port VLAN")) {
						_edit.setEnabled(false);
					} else {
						_edit.setEnabled(true);
					}
				}
			}

			// The table's action edits the selected row, the same as the Edit button.
			public void m$action() {
				editVlan();
			}
		};

		// Multiple intervals let several VLANs be deleted at once; edit still uses only the single
		// selected row.
		_table._selectionMode = SelectionMode.MULTI_INTERVAL;
		_table.setTitle(_title);

		_vlan = new IntegerColumnBD();
		_vlan.setLabel("VLAN ID");
		_table.add(_vlan);

		_vlanName = new StringColumnBD();
		_vlanName.setLabel("VLAN Name");
		_table.add(_vlanName);

		_ipAddress = new StringColumnBD();
		_ipAddress.setLabel("IP Address/Mask");
		_table.add(_ipAddress);

		_cryptoMap = new StringColumnBD();
		_cryptoMap.setLabel("Crypto Map");
		_table.add(_cryptoMap);

		_status = new StringColumnBD();
		_status.setLabel("Admin Status");
		_table.add(_status);

		_vlanType = new StringColumnBD();
		_vlanType.setLabel("Type");
		_table.add(_vlanType);
	}

	void readData() {
		// Every call rebuilds all rows from the models, which is how refreshData reloads the
		// table.
		_table.clearRows();

		try {
			// The models are looked up and awaited only while these fields are null, so the blade
			// listener is added once, on the first call; a failed lookup is only logged.
			if (_svc == null) {
				_svc = (Services) _device
						.lookupModel(Services.class);
				_svc.waitForState(ModelState.CONSTRUCTED);
				_vpn = (C6KVPN) _svc.getSvcBlade(_slot, ServiceType.VPN);
				_vpn.addChangeListener(this);
			}

			if (_interfaces == null) {
				_interfaces = (InterfaceModel) _device
						.lookupModel(InterfaceModel.class);
				_interfaces.waitForState(ModelState.CONSTRUCTED);
			}

			if (_vModel == null) {
				_vModel = (VlanModel) _device
						.lookupModel(VlanModel.class);
				_vModel.waitForState(ModelState.CONSTRUCTED);
			}
		} catch (Exception e) {
			Log.printStackTrace(e);
		}

		// Inside vlans
		int[] inVlans = _vpn.getInsideVlans().toArray();
		// One counter spans both loops so outside rows follow the inside ones; for example, inside
		// {10, 20} and outside {20, 30} give rows 10, 20 and 30, with 20 typed as Interface/Port
		// VLAN.
		int row = 0;
		for (int i = 0; i < inVlans.length; i++) {
			addRow(inVlans[i], true, row++);
		}

		// Outside vlans
		int[] outVlans = _vpn.getOutsideVlans().toArray();
		for (int i = 0; i < outVlans.length; i++) {

			// ignore VLANS that are both inside and outside,
			// they have already been displayed
			if (_vpn.isInside(outVlans[i])) {
				continue;
			}
			addRow(outVlans[i], false, row++);
		}
	}

	// Add data to a row in the table
	void addRow(int vlanId, boolean inside, int row) {
		// A row index of -1 is written into row 0.
		if (row == -1)
			row = 0;

		_vlan.setVal(row, new Integer(vlanId));

		// name
		Vlan vlanO = _vModel.getVlan(vlanId);
		int status = 0;
		if (vlanO != null)
			_vlanName.setVal(row, vlanO._name);
		else
			_vlanName.setVal(row, "");

		// ipaddr/mask
		SVI vlanIf = _interfaces.getSVI(vlanId);
		// Without an SVI for the VLAN, the address, crypto map and status cells are blank; with
		// one, the address is shown as address/prefix length, so a mask length of 24 gives a /24
		// suffix.
		if (vlanIf != null) {
			String temp = vlanIf.getPrimIpAddrAsStr();
			if ((temp != null) && (temp.length() != 0)) {
				_ipAddress.setVal(row, vlanIf.getPrimIpAddrAsStr() + "/"
						+ String.valueOf(vlanIf.getPrimMaskLength()));
			} else {
				_ipAddress.setVal(row, "");
			}

			// Crypto info
			_cryptoMap.setVal(row, vlanIf.getCryptoMapStr());

			// Status
			_status.setVal(row, vlanIf.getAdminStatus());

		} else {
			_ipAddress.setVal(row, "");
			_cryptoMap.setVal(row, "");
			_status.setVal(row, "");
		}

		// type
		if (inside && _vpn.isOutside(vlanId)) {
			_vlanType.setVal(row, "Interface/Port VLAN");
		} else if (inside) {
			_vlanType.setVal(row, "Interface VLAN");
		} else {
			_vlanType.setVal(row, "Port VLAN");
		}
	}

	private ButtonGroupBD createButtons() {
		_add = new StdButtonBD(ButtonType.ADD) {
			public void m$action() {
				addVlan();
			}
		};
		_add.setLabel("Add..");

		_edit = new StdButtonBD(ButtonType.EDIT) {
			public void m$action() {
				editVlan();
			}
		};
		_edit.setLabel("Edit..");
		// Edit and delete start disabled until a row is selected.
		_edit.setEnabled(false);

		_delete = new StdButtonBD(ButtonType.DELETE) {
			public void m$action() {
				deleteVlan();
			}
		};
		_delete.setLabel("Delete");
		_delete.setEnabled(false);

		ButtonBD[] buttons = { _add, _edit, _delete };

		ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
		buttonGroup.add(buttons);

		return buttonGroup;

	}

	// ADD
	// Add a vlan
	private void addVlan() {
		VPNVlanDlg add = new VPNVlanDlg(_device, _interfaces, _vpn);
		add.open();
		// An action of 0 from the dialog is taken as accepted; any other value leaves the table
		// unchanged.
		if (add.getAction() == 0) {
			// The current row count is the index just past the last row, so the new VLAN goes at
			// the end before the table is re-sorted and the row is found again by its VLAN ID.
			addRow(add._vlanId, add._isInside, _table.getRowCount());

			_vlan.sort(_table, true);
			_table.refresh();
			_table.setSelectedRow(_vlan.getRowIndex(new Integer(add._vlanId)));
			_delete.setEnabled(true);
			_edit.setEnabled(true);
		}

	}

	// EDIT
	// Edit an existing vlan
	void editVlan() {
		int selRow = _table.getSelectedRow();
		// Does nothing when no row is selected.
		if (selRow != -1) {
			int vlanId = _vlan.getVal(selRow);

			VPNVlanDlg edit = new VPNVlanDlg(_device, _interfaces, _vpn, true);
			edit.populate(vlanId);
			edit.open();
			if (edit.getAction() == 0) {
				int sel = _table.getSelectedRow();
				// The edited values overwrite the selected row in place; the table is not
				// re-sorted here.
				addRow(edit._vlanId, edit._isInside, sel);
				_table.refresh();
				_table.setSelectedRow(selRow);
			}
		}
	}

	// DELETE
	// Delete a vlan
	void deleteVlan() {
		int selectedRow = _table.getSelectedRow();
		if (selectedRow != -1) {
			try {
				int[] rows = _table.getSelectedRows();
				int[] vlanIds = new int[_table.getSelectedRowCount()];
				String vlans = "";
				int i;
				// Builds the comma-separated list for the prompt; for example, VLANs 10 and 30
				// give 10,30.
				for (i = 0; i < rows.length; i++) {
					vlanIds[i] = _vlan.getVal(rows[i]);
					if (i != 0) {
						vlans = vlans + "," + String.valueOf(vlanIds[i]);
					} else {
						vlans = String.valueOf(vlanIds[i]);
					}
				}

				// confirmation dialog box, but do not popup
				// for every entry if multi select occurs
				// Delete the selected row(s)
				Object[] errArgs = { vlans };
				UIDMessageDialog messagebox = new UIDMessageDialog(
						UIDMessageDialog.QUESTION, null, "VPN Delete VLAN",
						MessageFormat.format("Delete VLAN(s) {0}?", errArgs));
				// Answering No stops before any change is made.
				if (messagebox.getReturnValue() == UIDMessageDialog.NO_CLICKED) {
					return;
				}

				// check to see if the Vlan is tied to a crypto map. All entries
				// need to be validated before any deletes are performed.
				String consolidatedMessage = "";
				IntSet connectedVlans = new IntSet();
				// All selected VLANs are validated before anything is removed. A VLAN whose
				// removal raises VlanConnectedException is recorded unless its connected partner
				// is already recorded, so a selected connected pair gives one message: with inside
				// 10 tied to outside 30, 10 is recorded and 30 is then skipped.
				for (i = 0; i < vlanIds.length; i++) {
					// if the vlan is inside and connected to an
					// outside vlan, confirm that the user wants to delete the
					// vlan
					if (_vpn.isInside(vlanIds[i])) {
						try {
							_vpn.validateRemoveAllowedInsideVlan(vlanIds[i]);
						} catch (VlanConnectedException vEx) {
							// check that it hasn't already been flagged
							int outsideVlan = _vpn
									.getConnectedOutsideVlan(vlanIds[i]);
							if (!connectedVlans.contains(outsideVlan)) {
								connectedVlans.add(vlanIds[i]);
								if (consolidatedMessage.length() != 0) {
									consolidatedMessage += "\n"
											+ vEx.getMessage();
								} else {
									consolidatedMessage += vEx.getMessage();
								}
							}
						}
					}

					// if the vlan is outside and connected to an
					// inside vlan, confirm that the user wants to delete the
					// vlan
					if (_vpn.isOutside(vlanIds[i])) {
						try {
							_vpn.validateRemoveAllowedOutsideVlan(vlanIds[i]);
						} catch (VlanConnectedException vEx) {
							// check that it hasn't already been flagged
							int insideVlan = _vpn
									.getConnectedInsideVlan(vlanIds[i]);
							if (!connectedVlans.contains(insideVlan)) {
								connectedVlans.add(vlanIds[i]);
								if (consolidatedMessage.length() != 0) {
									consolidatedMessage += "\n"
											+ vEx.getMessage();
								} else {
									consolidatedMessage += vEx.getMessage();
								}
							}
						}
					}
				}

				if (consolidatedMessage.length() != 0) {
					UIDMessageDialog messagebox1 = new UIDMessageDialog(
							UIDMessageDialog.QUESTION, null, "VPN VLAN Error",
							consolidatedMessage + "\n"
									+ "Do you want to continue?");
					// Any answer other than Yes cancels the whole delete.
					if (messagebox1.getReturnValue() != UIDMessageDialog.YES_CLICKED) {
						return;
					}
				}

				// delete any crypto connections between inside and
				// outside
				// delete all the vlans from the crypto connections
				// then all remaining vlans can be deleted individually.
				int[] connArray = connectedVlans.toArray();
				// Crypto connections of the recorded VLANs are removed before the VLANs
				// themselves: an inside VLAN through its connected outside interface, an outside
				// VLAN by its own ID.
				for (i = 0; i < connArray.length; i++) {
					if (_vpn.isInside(connArray[i])) {
						_vpn.removeCryptoConnection(_vpn
								.getConnectedOutsideInterface(connArray[i]));
					} else if (_vpn.isOutside(connArray[i])) {
						_vpn.removeCryptoConnection(connArray[i]);
					}
				}
				// Each VLAN is removed from the blade's inside and/or outside list, its SVI is
				// deleted if one exists, and it is removed from the VLAN model.
				for (i = 0; i < vlanIds.length; i++) {
					if (_vpn.isInside(vlanIds[i])) {
						_vpn.removeAllowedInsideVlan(vlanIds[i]);
					}
					if (_vpn.isOutside(vlanIds[i])) {
						_vpn.removeAllowedOutsideVlan(vlanIds[i]);
					}

					SVI vlanIf = _interfaces.getSVI(vlanIds[i]);
					if (vlanIf != null)
						_interfaces.deleteSVI(vlanIf);

					_vModel.removeVlan(vlanIds[i]);
					// Each removal shifts the later rows up by one, so with selected rows in
					// ascending order, such as rows 2 and 5, the second removal uses 5 - 1 = 4.
					_table.removeRow(rows[i] - i);
				}

				// updates the table
				int maxRow = (_table.getRowCount() - vlanIds.length - 1);
				_table.refresh();
				_table.setSelectedRow(maxRow < selectedRow ? maxRow
						: selectedRow);

				// disable the buttons if there are no more entries left in the
				// table
				if (maxRow < 0) {
					_delete.setEnabled(false);
					_edit.setEnabled(false);
				} else {
					_delete.setEnabled(true);
					_edit.setEnabled(true);
				}
			} catch (DiceException e) {
				// A DiceException from any model call stops the remaining steps and is shown in an
				// error dialog.
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine
						.getMainFrame(), "VPN VLAN Error", e.getMessage());
			}
		}
	}

	// Model Change Callback
	public void bladeChange(Blade blade) {
		// Only marks the data stale; refreshData reloads the table on the next display.
		_dataModified = true;
	}

	private void refreshData() {
		if (!_dataModified)
			return;

		// The selected VLAN ID is remembered so the same VLAN is selected again after reloading
		// and sorting, even if its row moved.
		int selRow = _table.getSelectedRow();
		Integer vlan = null;
		if (selRow != -1) {
			vlan = _vlan.getVal(selRow);
		}

		readData();
		_vlan.sort(_table, true);
		_table.refresh();

		if (selRow != -1) {
			_table.setSelectedRow(_vlan.getRowIndex(vlan));
		}

		_dataModified = false;
	}

	// members
	boolean _dataModified = false;
	String _title;
	int _slot; // blade associated with this dlg
	TableBD _table; // vlan table
	IntegerColumnBD _vlan;
	StringColumnBD _vlanName;
	StringColumnBD _ipAddress;
	StringColumnBD _cryptoMap;
	StringColumnBD _status;
	StringColumnBD _vlanType;

	StdButtonBD _add;
	StdButtonBD _edit;
	StdButtonBD _delete;

	/**
	 * These models stay null until the first readData looks them up.
	 */
	InterfaceModel _interfaces = null;
	Services _svc = null;
	VlanModel _vModel = null;
	C6KVPN _vpn;
	Device _device;
}
