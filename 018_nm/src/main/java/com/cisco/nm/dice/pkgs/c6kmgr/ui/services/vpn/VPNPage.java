/*
 * Builds and updates a device-manager page for the VPN service blade in one slot. The page has a
 * module-details group and a service-details group of counts. When the blade is up, it also has a
 * sortable table of crypto connections, each pairing an inside VLAN with an outside SVI or routed
 * port. construct() looks up the Services model once, registers this page as a blade listener and
 * assembles the main group. That group's display hook rebuilds the page when a containment change
 * flipped the blade between up and down, and otherwise re-reads the table only after bladeChange
 * set _dataModified. Add, edit and delete go through CryptoConnectDlg or a confirmation box, then
 * re-sort the table, reselect a row and refresh the counts.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.vpn;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeChangeListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.Util;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

/**
 * Fields are shared between construct, the table and button callbacks and the refresh path, so
 * construct must run before any table action or refresh.
 */
public class VPNPage implements BladeChangeListener {
	Device _device;
	C6KVPN _vpn;
	/**
	 * Stays null until the first lookup in construct or readData; both paths check it, so the
	 * lookup and listener registration happen once per page.
	 */
	Services _svc = null;
	int _slot;

	ButtonBD _launchVPNSM;
	GroupBD _mainGroup;
	StdButtonBD _add = null;
	StdButtonBD _edit = null;
	StdButtonBD _delete = null;

	/**
	 * Looked up on demand in readData and then reused by add, edit, delete and addRow.
	 */
	InterfaceModel _interfaces = null;

	GroupBD _servGroup; // Vlan and crypto connections in blade
	StringFieldBD _insideVlans;
	StringFieldBD _outsideVlans;
	StringFieldBD _cryptoConnections;

	TableBD _table;
	IntegerColumnBD _insideVlan;
	StringColumnBD _ipAddress;
	StringColumnBD _cryptoMap;
	StringColumnBD _status;
	StringColumnBD _outsidePort;
	StringColumnBD _outsideVlan;
	StringColumnBD _accessPort;
	StringColumnBD _trunkPort;

	/**
	 * Becomes true once constructServiceDetails has created the fields, so refreshServDetails
	 * never touches them before they exist.
	 */
	boolean _dispServDetails = false;
	/**
	 * Set by bladeChange and cleared at the end of refreshData; while false, display refreshes
	 * skip reading the models.
	 */
	boolean _dataModified = false;

	boolean _wasUp = true; /* indicates the vpn blade status */
	/**
	 * Set by the containment listener and consumed and cleared by the main group's display hook.
	 */
	boolean _statusChanged = false;

	/**
	 * The containment listener is registered here but ignores every change until construct or
	 * readData assigns _vpn.
	 */
	public VPNPage(Device device) {
		_device = device;
		Containment containment = (Containment) _device
				.lookupModel(containmentClass == null ? (containmentClass = loadClass("com.cisco.nm.dice.pkgs.features.containment.dm.Containment"))
						: containmentClass);
		containment.addChangeListener(new ModelChangeListener() {
			public void modelChange(ModelController mc) {
				if (_vpn != null) {
					// An up-to-down or down-to-up transition flags a rebuild; construct() resets _wasUp
					// from the blade's current state.
					if (!_vpn.isUp() && _wasUp) {
						_statusChanged = true;
						_wasUp = false;
					} else if (_vpn.isUp() && !_wasUp) {
						_statusChanged = true;
						_wasUp = true;
					}
				}
			}
		});
	}

	/**
	 * Only the first call resolves _svc and _vpn, so a later call with another slot updates _slot
	 * but keeps the original blade. Each call creates a new launch button, upper group and table,
	 * so the display hook clears _mainGroup before calling it again.
	 */
	public GroupBD construct(int slot /* blade number */) throws Exception {
		_slot = slot;

		if (_svc == null) {
			_svc = (Services) _device
					.lookupModel(servicesClass == null ? (servicesClass = loadClass("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services"))
							: servicesClass);
			// The blade can only be fetched once the Services model has reached CONSTRUCTED, so
			// this call waits for that state first.
			_svc.waitForState(ModelState.CONSTRUCTED);
			_vpn = (C6KVPN) _svc.getSvcBlade(_slot, ServiceType.VPN);
			_vpn.addChangeListener(this);
		}

		// The main group is created once, so the rebuild in its display hook refills the same
		// object that callers already hold.
		if (_mainGroup == null) {
			_mainGroup = new GroupBD() {
				@Override
				public void g$onDisplay() throws Exception {
					// If the service status has changed, rebuild the
					// device manager page; otherwise just refresh the data.
					if (_statusChanged) {
						_mainGroup.clear();
						// Re-adds every child and resets _wasUp from the blade's current state, so
						// the listener compares later changes against what is shown.
						construct(_slot);
						_mainGroup.refresh();
						_statusChanged = false;
					} else {
						refreshData();
					}
				}
			};

			_mainGroup.setHelpTag("vpn_view");
		}

		_launchVPNSM = new ButtonBD () {

			public void m$action () {
				try {
					// A DiceException from the launch is reported in an error dialog using the
					// exception's message; the page itself is left unchanged.
					Util.launchDeviceManager(_vpn, "Launch CVDM-VPNSM Warning");	
				} catch (DiceException e) {
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "CVDM-VPNSM Launch Error", e.getMessage(), true);
				}
				
			}};
		_launchVPNSM.setLabel("Launch CVDM-VPNSM");

		// Grid cell (1,0) with a northeast anchor puts the button at the top right, beside the
		// down-message label when one is shown.
		_mainGroup.add(_launchVPNSM, new LayoutConstraints().setGridx(1)
				.setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(1)
				.setWeighty(0).setAnchor(AnchorType.NORTHEAST).setFill(
						FillType.NONE).setInsets(5, 5, 0, 5));

		/* Horizontal group: module details on the left, service details on the right. */
		final GroupBD upperGroup = new GroupBD();
		upperGroup._layoutMode = Orientation.HORIZONTAL;

		upperGroup.add(constructModuleDetails());

		upperGroup.add(constructServiceDetails());

		// Reset on every build so that _wasUp matches the layout this build chooses.
		_wasUp = true;

		// For a down blade, a message label fills grid cell (0,0) and the detail groups take all
		// vertical weight; no table or buttons are built.
		if (!_vpn.isUp()) {
			_wasUp = false;
			String errMessage;
			Object[] errArgs = new Object[1];

			errArgs[0] = _vpn.getBladeName();
			// For a blade named VPN-A, the label reads "VPN-A is not up. Please bring it up and
			// click Refresh."
			errMessage = MessageFormat
					.format(
							"{0} is not up. Please bring it up and click Refresh.",
							errArgs);

			LabelBD down = new LabelBD();
			down.setText(errMessage);
			_mainGroup.add(down, new LayoutConstraints().setGridx(0)
					.setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(1)
					.setWeighty(0).setAnchor(AnchorType.NORTHEAST).setInsets(
							5, 5, 0, 5));

			_mainGroup.add(upperGroup, new LayoutConstraints().setGridx(0)
					.setGridy(1).setGridwidthRemainder().setGridheight(1)
					.setWeightx(1).setWeighty(1).setAnchor(
							AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		} else {
			_mainGroup.add(upperGroup, new LayoutConstraints().setGridx(0)
					.setGridy(1).setGridwidthRemainder().setGridheight(1)
					.setWeightx(1).setWeighty(0).setAnchor(
							AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
			
			// The table and its Add, Edit and Delete buttons exist only on this branch, so only an
			// up blade gets them.
			_mainGroup.add(constructVlanTable(slot));
		}
		
		return _mainGroup;
	}
	
	/**
	 * Keeps the three count fields in members so refreshServDetails can update them in place; each
	 * count is shown as text, for example 4 becomes "4".
	 */
	private GroupBD constructServiceDetails() {
		_servGroup = new GroupBD();
		_servGroup.setLabel("Service Details");

		_insideVlans = new StringFieldBD();
		_insideVlans.setAlias("Inside VLANs:");
		_insideVlans._options.incl(FieldOption.READONLY);
		_insideVlans.setVal(String
				.valueOf(_vpn.getInsideVlanCnt()));
		_servGroup.add(_insideVlans);

		_outsideVlans = new StringFieldBD();
		_outsideVlans.setAlias("Outside VLANs:");
		_outsideVlans._options.incl(FieldOption.READONLY);
		_outsideVlans.setVal(String
				.valueOf(_vpn.getOutsideVlanCnt()));
		_servGroup.add(_outsideVlans);

		_cryptoConnections = new StringFieldBD();
		_cryptoConnections.setAlias("Crypto Connections:");
		_cryptoConnections._options.incl(FieldOption.READONLY);
		_cryptoConnections.setVal(String
				.valueOf(_vpn.getCryptoConnectionCnt()));
		_servGroup.add(_cryptoConnections);

		_dispServDetails = true;
		
		return _servGroup;
	}

	private void refreshServDetails() {
		if (!_dispServDetails) {
			return;
		}

		_insideVlans.setVal(String.valueOf(_vpn.getInsideVlanCnt()));
		_outsideVlans.setVal(String.valueOf(_vpn.getOutsideVlanCnt()));
		_cryptoConnections.setVal(String.valueOf(_vpn.getCryptoConnectionCnt()));
		_servGroup.refresh();
	}

	/**
	 * Module fields are local and are written only here, so refreshData never updates them; they
	 * change only when construct rebuilds the page.
	 */
	private GroupBD constructModuleDetails() {
		StringFieldBD descriptor;
		StringFieldBD model;
		StringFieldBD slotNo;
		StringFieldBD status;
		StringFieldBD swVer;
		StringFieldBD hwVer;
		StringFieldBD fwVer;
		StringFieldBD serialNo;

		Module vpnMod = _vpn.getModuleDetails();
		GroupBD modGroup = new GroupBD();
		modGroup.setLabel("Module Details");

		descriptor = new StringFieldBD();
		descriptor.setAlias("Descriptor:");
		descriptor.setVal(vpnMod._descr);
		descriptor._options.incl(FieldOption.READONLY);
		modGroup.add(descriptor);

		model = new StringFieldBD();
		model.setAlias("Model:");
		model.setVal(vpnMod._model);
		model._options.incl(FieldOption.READONLY);
		modGroup.add(model);

		slotNo = new StringFieldBD();
		slotNo.setAlias("Slot Number:");
		// Appending to an empty buffer turns the slot number into text, for example 3 becomes "3".
		slotNo.setVal((new StringBuffer()).append("").append(
				vpnMod._slotNumber).toString());
		slotNo._options.incl(FieldOption.READONLY);
		modGroup.add(slotNo);

		status = new StringFieldBD();
		status.setAlias("Status:");
		status.setVal((new StringBuffer()).append("").append(vpnMod._status)
				.toString());
		status._options.incl(FieldOption.READONLY);
		modGroup.add(status);

		swVer = new StringFieldBD();
		swVer.setAlias("Software Version:");
		swVer.setVal(vpnMod._swVersion);
		swVer._options.incl(FieldOption.READONLY);
		modGroup.add(swVer);

		hwVer = new StringFieldBD();
		hwVer.setAlias("Hardware Version:");
		hwVer.setVal(vpnMod._hwVersion);
		hwVer._options.incl(FieldOption.READONLY);
		modGroup.add(hwVer);

		fwVer = new StringFieldBD();
		fwVer.setAlias("Firmware Version:");
		fwVer.setVal(vpnMod._fwVersion);
		fwVer._options.incl(FieldOption.READONLY);
		modGroup.add(fwVer);

		serialNo = new StringFieldBD();
		serialNo.setAlias("Serial Number:");
		serialNo.setVal(vpnMod._serialNo);
		serialNo._options.incl(FieldOption.READONLY);
		modGroup.add(serialNo);

		return modGroup;
	}

	/* Generate vlan table */
	public GroupBD constructVlanTable(int slot) throws Exception {
		return constructVlanTable(slot, "");
	}

	/**
	 * Each call replaces _table, the column members and the buttons, fills the rows through
	 * readData and sorts them ascending by inside VLAN.
	 */
	public GroupBD constructVlanTable(int slot, String title) throws Exception {
		_slot = slot;

		GroupBD vlanGroup = new GroupBD();

		_table = new TableBD() {
			public void g$onSelect() {
				// No selection disables Edit and Delete; several rows enable Delete only; exactly
				// one row enables both. For example, selecting three rows leaves only Delete
				// active.
				if (_table.getSelectedRowCount() < 1) {
					_delete.setEnabled(false);
					_edit.setEnabled(false);
				} else if (_table.getSelectedRowCount() > 1) {
					_delete.setEnabled(true);
					_edit.setEnabled(false);
				} else {
					_delete.setEnabled(true);
					_edit.setEnabled(true);
				}
			}

			public void m$action() {
				editConnection();
			}

			// Displaying the table re-reads the models only when a blade change has been flagged
			// since the last refresh.
			public void g$onDisplay() {
				refreshData();
			}
		};

		// Multi-interval selection lets non-adjacent rows be selected, and deleteConnection
		// handles them in one pass.
		_table._selectionMode = SelectionMode.MULTI_INTERVAL;

		// An empty title labels the surrounding group; a non-empty one titles the table and leaves
		// the group unlabeled.
		if (title.length() == 0) {
			vlanGroup.setLabel("VPN Crypto Connections");
		} else {
			_table.setTitle(title);
		}

		/* Only two column groups: inside and outside(port|vlan) */
		ColumnGroupBD insidePort = new ColumnGroupBD();
		insidePort.setAlias("Inside");
		ColumnGroupBD outsideGroup = new ColumnGroupBD();
		outsideGroup.setAlias("Outside");

		_insideVlan = new IntegerColumnBD();
		_insideVlan.setLabel("VLAN ID");
		// setWidth takes sample text and sizes the column to fit it.
		_insideVlan.setWidth("VLAN ID");

		insidePort.add(_insideVlan);

		_ipAddress = new StringColumnBD();
		_ipAddress.setLabel("IP Address/Mask");
		_ipAddress.setWidth("555.555.555.555/55"); // determine column width

		insidePort.add(_ipAddress);

		_cryptoMap = new StringColumnBD();
		_cryptoMap.setLabel("Crypto Map");
		_cryptoMap.setWidth("Crypto Map");

		insidePort.add(_cryptoMap);

		_status = new StringColumnBD();
		_status.setLabel("Status");
		_status.setWidth("Status");

		insidePort.add(_status);

		_outsidePort = new StringColumnBD();
		_outsidePort.setLabel("Routed Port");
		// This sample interface name sets the width of the routed-port column.
		_outsidePort.setWidth("FastEthernet18/12");

		outsideGroup.add(_outsidePort);

		_outsideVlan = new StringColumnBD();
		_outsideVlan.setLabel("VLAN ID");
		_outsideVlan.setWidth("VLAN ID");

		outsideGroup.add(_outsideVlan);

		// The access and trunk columns get no width sample.
		_accessPort = new StringColumnBD();
		_accessPort.setLabel("Access Ports");

		outsideGroup.add(_accessPort);

		_trunkPort = new StringColumnBD();
		_trunkPort.setLabel("Trunk Ports");

		outsideGroup.add(_trunkPort);

		_table.add(insidePort);
		_table.add(outsideGroup);

		vlanGroup.add(_table);

		_add = new StdButtonBD(ButtonType.ADD) {
			public void m$action() {
				addConnection();
			}
		};
		_add.setLabel("Add..");

		_edit = new StdButtonBD(ButtonType.EDIT) {
			public void m$action() {
				editConnection();
			}
		};

		_edit.setLabel("Edit..");
		// Edit and Delete start disabled because the new table has no selection until g$onSelect
		// runs.
		_edit.setEnabled(false);

		_delete = new StdButtonBD(ButtonType.DELETE) {
			public void m$action() {
				deleteConnection();
			}
		};
		_delete.setLabel("Delete");
		_delete.setEnabled(false);

		ButtonBD buttons[] = new ButtonBD[] { _add, _edit, _delete };
		ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
		buttonGroup.add(buttons);

		vlanGroup.add(buttonGroup);

		// Put the data in the table.
		readData();

		// Sorting after the fill keeps rows in ascending inside-VLAN order, whatever order the
		// blade returned.
		_insideVlan.sort(_table, true);
		return vlanGroup;
	}

	/*
	 * Read the service and interface models in order to fill the table.
	 */
	void readData() {
		if (Descr.service)
			Log.println("In readData");

		// Clearing first makes each re-read replace the rows rather than add to them.
		_table.clearRows();

		// Lookup failures are logged rather than thrown, so construct and refreshData continue
		// after an error here.
		try {
			if (_svc == null) {
				_svc = (Services) _device
						.lookupModel(servicesClass == null ? (servicesClass = loadClass("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services"))
								: servicesClass);
				_svc.waitForState(ModelState.CONSTRUCTED);
				_vpn = (C6KVPN) _svc.getSvcBlade(_slot, ServiceType.VPN);
				_vpn.addChangeListener(this);
			}

			if (_interfaces == null) {
				_interfaces = (InterfaceModel) _device
						.lookupModel(interfaceModelClass == null ? (interfaceModelClass = loadClass("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel"))
								: interfaceModelClass);
				_interfaces.waitForState(ModelState.CONSTRUCTED);
			}
		} catch (Exception e) {
			Log.printStackTrace(e);
		}

		// An inside VLAN becomes a row only if some interface carries it as its crypto VLAN id. j
		// counts only added rows, so rows stay contiguous: with inside VLANs 10, 20 and 30 and
		// only 10 and 30 bound, rows 0 and 1 are filled.
		int[] nums = _vpn.getInsideVlans().toArray();
		int j = 0;
		for (int i = 0; i < nums.length; i++) {
			Interface outside = _interfaces.getIntfWithCryptoVlanId(nums[i]);
			if (outside == null)
				continue;
			SVI iVlanIf = _interfaces.getSVI(nums[i]);
			addRow(iVlanIf, outside, j++);
		}
	}

	/*
	 * Add connection between inside VLAN and routed VLAN (shared port or dot1Q)
	 */
	void addConnection() {
		// Only an action code of 0 from the dialog adds the pair. It is written at index
		// getRowCount(), past the current last row.
		CryptoConnectDlg add = new CryptoConnectDlg(_device, _interfaces, _vpn);
		add.open();
		if (add.getAction() == 0) {
			addRow(add._insideIntf, add._outsideIntf, _table.getRowCount());
			_insideVlan.sort(_table, true); // sort it again
			_table.refresh();
			// The sort may move the new row, so it is found again by its inside VLAN id before
			// being selected.
			_table.setSelectedRow(_insideVlan.getRowIndex(new Integer(
					add._insideIntf.getVlanId())));
			refreshServDetails();
			// Exactly one row is now selected, which matches the single-selection rule in
			// g$onSelect.
			_delete.setEnabled(true);
			_edit.setEnabled(true);
		}

	}

	/**
	 * Works on the row returned by getSelectedRow, even when several are selected. The outside
	 * interface is read from the interface model by inside VLAN id, not from the table text, and
	 * nothing opens if none is bound.
	 */
	void editConnection() {
		if (_table.getSelectedRow() == -1)
			return;

		Interface outsideInf = null;

		int row = _table.getSelectedRow();
		_outsideVlan.getVal(row);
		int insideId = _insideVlan.getVal(row);
		SVI insideSVI = _interfaces.getSVI(insideId);
		outsideInf = _interfaces.getIntfWithCryptoVlanId(insideId);

		if (outsideInf == null) {
			return;
		}

		// The extra true argument selects the dialog's edit constructor, and populate preloads the
		// current inside and outside pair.
		CryptoConnectDlg edit = new CryptoConnectDlg(_device, _interfaces, _vpn, true);
		edit.populate(insideSVI, outsideInf);
		edit.open();
		if (edit.getAction() == 0) {
			// Overwrites the selected row in place with the dialog's result before re-sorting.
			addRow(edit._insideIntf, edit._outsideIntf, _table
					.getSelectedRow());
			_insideVlan.sort(_table, true); // sort it again
			_table.refresh();
			_table.setSelectedRow(_insideVlan.getRowIndex(new Integer(
					insideId)));
			refreshServDetails();
		}

	}

	/*
	 * Add row according to inside and outside setting
	 */

	void addRow(SVI inside, Interface outside, int row) {
		// A row of -1 is changed to 0, so a call made with no selection writes into the first row.
		if (row == -1) {
			row = 0;
		}

		_insideVlan.setVal(row, new Integer(inside.getVlanId()));

		_ipAddress
				.setVal(row, (new StringBuffer()).append(
						inside.getPrimIpAddrAsStr()).append("/").append(
						String.valueOf(inside.getPrimMaskLength())).toString());
		_status.setVal(row, inside.getAdminStatus());
		_cryptoMap.setVal(row, inside.getCryptoMapStr());

		// An SVI fills the VLAN, access and trunk columns and blanks the routed-port column;
		// a routed port blanks the VLAN columns. Any other interface type sets none of
		// the outside columns.
		if (outside.isSVI()) {
			int outVlan = ((SVI) outside).getVlanId();
			_outsidePort.setVal(row, "");
			_outsideVlan.setVal(row, String.valueOf(outVlan));
			_accessPort
					.setVal(row, _interfaces.getAccessPortsAsStr(outVlan));
			_trunkPort.setVal(row, _interfaces.getTrunkPortsAsStr(outVlan));
		} else if (outside.isRoutedPort()) {
			_outsidePort.setVal(row, outside._name);
			_outsideVlan.setVal(row, "");
			_accessPort.setVal(row, "");
			_trunkPort.setVal(row, "");
		}
	}

	/*
	 * Delete the selected crypto connections after confirmation.
	 */
	void deleteConnection() {

		if (_table.getSelectedRow() == -1)
			return;

		int[] rows = _table.getSelectedRows();
		// These arrays run parallel to rows: index i holds the inside VLAN id and outside
		// interface of rows[i].
		Interface[] outsideInfs = new Interface[_table.getSelectedRowCount()];
		int[] insideIds = new int[_table.getSelectedRowCount()];

		String consolidatedMessage = "";
		for (int i = 0; i < rows.length; i++) {
			insideIds[i] = _insideVlan.getVal(rows[i]);
			outsideInfs[i] = _interfaces
					.getIntfWithCryptoVlanId(insideIds[i]);
			if (outsideInfs[i] == null)
				return;

			String message;
			Object[] messageArg = { String.valueOf(insideIds[i]),
					(outsideInfs[i])._name };
			// A header starts the first entry, and later entries follow on new lines. For example:
			// "Delete crypto connection between", then "inside VLAN 10 and outside VLAN 200", then
			// "inside VLAN 30 and outside Port X".
			if (consolidatedMessage.length() != 0)
				consolidatedMessage = consolidatedMessage + "\n";
			else
				consolidatedMessage = "Delete crypto connection between\n";

			// For an SVI, the second argument becomes its VLAN id; otherwise it keeps the
			// interface name.
			if (outsideInfs[i].isSVI()) {
				messageArg[1] = String.valueOf(((SVI) (outsideInfs[i]))
						.getVlanId());
				message = MessageFormat.format(
						"inside VLAN {0} and outside VLAN {1}", messageArg);
			} else {
				message = MessageFormat.format(
						"inside VLAN {0} and outside Port {1}", messageArg);
			}
			consolidatedMessage = consolidatedMessage + message;
		}

		/* Always wait for result of MessageBox before allowing user to continue */
		UIDMessageDialog messagebox = new UIDMessageDialog(
				UIDMessageDialog.QUESTION, null,
				"Delete Crypto Connection(s)", consolidatedMessage);
		// A return value of 1 leaves the model and table unchanged; any other value goes on to
		// delete.
		int reply = messagebox.getReturnValue();

		if (reply == 1)
			return;

		int curSelRow = _table.getSelectedRow(); // last selected row
		for (int i = 0; i < outsideInfs.length; i++) {
			(outsideInfs[i]).setCryptoVlanId(0);
			// Each removal shifts later rows up by one, so subtracting i keeps the index aligned
			// when selected rows come in ascending order. With rows 2 and 5, row 2 goes first and
			// old row 5 is now at 4, which is 5 - 1.
			_table.removeRow(rows[i] - i); // remove specified row from display
		}

		/*
		 * Determine the highest row number of this table and keep the
		 * selection within it.
		 */
		int rowCnt = _table.getRowCount() - outsideInfs.length;
		int maxRow = rowCnt -1;

		_insideVlan.sort(_table, true); // sort it again

		_table.refresh();

		// The selection is clamped to maxRow; for example, curSelRow 4 with maxRow 2 selects row
		// 2.
		_table.setSelectedRow(maxRow < curSelRow ? maxRow : curSelRow);

		refreshServDetails();

		if (maxRow < 0) { // Remove all data
			_delete.setEnabled(false);
			_edit.setEnabled(false);
		} else {
			_delete.setEnabled(true);
			_edit.setEnabled(true);
		}
	}

	// BladeChangeListener
	public void bladeChange(Blade blade) {
		_dataModified = true;
	}

	/*
	 * Re-read the table only if the blade reported a change.
	 */
	private void refreshData() {
		// Remembers the selected row's inside VLAN before re-reading. It then reselects that VLAN
		// after sorting, because row indices can change.
		if (!_dataModified)
			return;

		int selRow = _table.getSelectedRow();
		int insideVlan = 0;
		if (selRow != -1) {
			insideVlan = _insideVlan.getVal(selRow);
		}
		readData();
		_insideVlan.sort(_table, true); // sort it again
		_table.refresh();
		if (selRow != -1) {
			_table.setSelectedRow(_insideVlan.getRowIndex(new Integer(
					insideVlan)));
		}

		refreshServDetails();
		_dataModified = false;
	}

	/**
	 * Class.forName failures are rethrown as NoClassDefFoundError with the cause attached, an
	 * unchecked error that callers using this inside lookupModel expressions need not catch.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException x) {
			throw (NoClassDefFoundError) new NoClassDefFoundError()
					.initCause(x);
		}
	}

	/**
	 * Each cached class is set by its first lookup expression and reused on every later lookup,
	 * across all pages.
	 */
	static Class containmentClass;
	static Class servicesClass;
	static Class interfaceModelClass;

}
