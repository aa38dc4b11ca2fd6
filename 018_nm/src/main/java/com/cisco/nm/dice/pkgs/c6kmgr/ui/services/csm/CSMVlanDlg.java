/*
 * Provides the dialog for adding or editing one CSM VLAN: its VLAN ID, type, IP address and mask,
 * the access and trunk ports carrying it, and its alias and gateway addresses. The constructor
 * clones the device's interface model so the port panels edit a copy, builds the widgets, and in
 * edit mode fills them from the given CSMVlan. Changes to the IP or mask fields enable the alias,
 * gateway and Route buttons only while the VLAN, IP and mask are valid. Those actions first push
 * the current type and IP/mask into _csmVlan and then open a sub-dialog. doOK validates, adds or
 * edits the VLAN on the C6KCSM, and commits both port panels into the live model.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.csm;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.AliasIP;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KCSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlanType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlanTypeField;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ValidationUtils;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.AccessPortsPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.TrunkPortsPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

/**
 * Implements VLANSelListener so the VLAN selection panel reports choices through vlanSelected and
 * can veto a VLAN through preventVLAN.
 */
public class CSMVlanDlg extends DialogBD implements VLANSelListener {

	Device _device;
	C6KCSM _csm;
	/**
	 * The CSM VLAN being edited; in add mode vlanSelected replaces it with a new object each time
	 * a VLAN is picked.
	 */
	CSMVlan _csmVlan;
	/**
	 * Live interface model; it changes only when doOK commits the port panels into it.
	 */
	InterfaceModel _im;
	/**
	 * Copy that the port panels read and edit; if cloning throws, the exception is only logged and
	 * this stays null.
	 */
	InterfaceModel _imCloned;
	
	TrunkPortsPanel _trunkPortsPanel;
	AccessPortsPanel _accessPortsPanel;

	VLANSelectionPanel _vlan;
	CSMVlanTypeField _vlanType;

	IPAddressFieldBD _ipAddress;
	NetmaskComboField _mask;
	
	ButtonBD _route;

	TableBD _aliasTbl = null;
	IPAddressColumnBD _aliasIP;
	StdButtonBD _aliasAdd;
	StdButtonBD _aliasDelete;
	
	TableBD _gwayTbl = null;
	IPAddressColumnBD _gwayIP;
	StdButtonBD _gwAdd;
	StdButtonBD _gwDelete;
	
	/**
	 * Chooses the title and help tag, whether the VLAN ID can be changed, the initial state of
	 * both Add buttons, and the validate-and-edit or validate-and-add path in doOK.
	 */
	boolean _isEdit;

	public CSMVlanDlg(Device device, C6KCSM csm, CSMVlan csmVlan, boolean edit) {
		_device = device;
		_csm = csm;
		_csmVlan = csmVlan;
		_isEdit = edit;
		if (edit) {
			_title = "Edit CSM VLAN";
			setHelpTag("_csmvlan_edit");
		} else {
			_title = "Add CSM VLAN";
			setHelpTag("csm_vlan_add");
		}
		// The model is looked up through the CSM's services device, not through the device passed
		// in.
		_im = (InterfaceModel) _csm.getServices()._device.lookupModel(InterfaceModel.class);
		try {
			_imCloned = _im.cloneModel();
		} catch (Exception ex) {
			Log.printStackTrace(ex);
		}
		// Widgets must exist before populate writes into them; when not populating, Route starts
		// disabled until a valid IP and mask are entered.
		construct();
		if (_isEdit && _csmVlan != null) 
			populate();
		else
			_route.setEnabled(false);
	}

	private void construct() {
		_layoutMode = Orientation.VERTICAL;

		// Zero vertical weight with horizontal fill keeps the VLAN fields at the top with their
		// natural height.
		add(construct_upperGroup(), new LayoutConstraints().setGridx(0)
				.setGridy(0).setGridheight(1).setGridwidth(1).setWeighty(0.0d)
				.setWeightx(1.0d).setAnchor(AnchorType.NORTHWEST).setFill(
						FillType.HORIZONTAL).setInsets(5, 5, 0, 5));

		add(constructMiddleGroup());
		add(constructLowerGroup());

		constructDialogButtons();
		setSize(450, 550);
	}
	
	public void refresh() {
		_accessPortsPanel.refresh();
		_trunkPortsPanel.refresh();
	}


	GroupBD constructMiddleGroup() {
		GroupBD middleGroup = new GroupBD() {
			// Keeps the port assignment group from taking extra vertical space.
			public void adjustConstraints() {
				_layoutConstraints.setWeighty(0.0d);
			}
		};
		middleGroup.setLabel("Port Assignment");
		// A failure building either panel is logged, and the group is returned holding whatever
		// was added before it.
		try {
			_accessPortsPanel = new AccessPortsPanel(_imCloned);
			_accessPortsPanel.setParentDlgHandle(this);
			middleGroup.add(_accessPortsPanel);

			_trunkPortsPanel = new TrunkPortsPanel(_imCloned);
			_trunkPortsPanel.setParentDlgHandle(this);
			middleGroup.add(_trunkPortsPanel);
		} catch (Exception ex) {
			Log.printStackTrace(ex);
		}
		return middleGroup;
	}

	GroupBD constructLowerGroup() {
		GroupBD lowerGroup = new GroupBD();
		lowerGroup._layoutMode = Orientation.HORIZONTAL;

		lowerGroup.add(construct_aliasGroup());
		lowerGroup.add(construct_gatewayGroup());
		return lowerGroup;
	}

	void populate() {
		populate_upperGroup();
		populate_aliases();
		populate_gateways();
	}

	/**
	 * Row i of the alias table gets alias i; entries with a null or empty address are skipped, so
	 * for aliases a, "", c only rows 0 and 2 are set.
	 */
	void populate_aliases() {
		AliasIP[] alias = _csmVlan.getAliases();
		if (alias != null) {
			for (int i = 0; i < alias.length; i++) {
				String temp = alias[i].getIPAddress();
				if (temp != null && temp.length() != 0) {
					_aliasIP.setVal(i, new IPAddress(temp));
				}
			}
		}
	}

	private GroupBD construct_aliasGroup() {
		GroupBD middleleft = new GroupBD();
		middleleft.setLabel("Aliases");

		_aliasTbl = new TableBD() {
			// Delete is enabled exactly when at least one row is selected.
			public void g$onSelect() {
				if (_aliasTbl.getSelectedRow() == -1)
					_aliasDelete.setEnabled(false);
				else
					_aliasDelete.setEnabled(true);
			}
		};
		_aliasTbl._selectionMode = SelectionMode.MULTI_INTERVAL;

		_aliasIP = new IPAddressColumnBD();
		_aliasIP.setLabel("IP Address");
		_aliasTbl.add(_aliasIP);

		_aliasAdd = new StdButtonBD(ButtonType.ADD) {
			public void m$action() {
				addAlias();
			}
		};
		// In add mode Add stays disabled until a field change or VLAN selection finds a valid
		// VLAN, IP and mask.
		if (!_isEdit)
			_aliasAdd.setEnabled(false);
		
		_aliasDelete = new StdButtonBD(ButtonType.DELETE) {
			public void m$action() {
				deleteAlias();
			}
		};
		_aliasDelete.setLabel("Delete");
		_aliasDelete.setEnabled(false);

		ButtonGroupBD aliasTblButtonsGrp = new ButtonGroupBD(
				Orientation.HORIZONTAL);
		ButtonBD[] aliasTblbtn = { _aliasAdd, _aliasDelete };
		aliasTblButtonsGrp.add(aliasTblbtn);

		middleleft.add(_aliasTbl);
		middleleft.add(aliasTblButtonsGrp);

		return middleleft;
	}

	/**
	 * True only for a non-blank selected VLAN plus an IP and mask that ValidationUtils accepts; a
	 * VLAN of "  " fails before the address is checked.
	 */
	boolean checkForVlanIPAddressAndMask() {
		if(_vlan.getSelectedVLAN()!=null && _vlan.getSelectedVLAN().trim().length()!=0 && ValidationUtils.isValidCSMIPAddAndMask(_ipAddress.getStringVal(), _mask.getStringVal()))
			return true;
		return false;
	}

	void addAlias() {
		
		if(checkForVlanIPAddressAndMask()) {
			// Copies the unsaved type and IP/mask into _csmVlan without the full check, so the
			// address dialog sees the subnet currently typed; a failure is reported and no dialog
			// opens.
			try {
				_csmVlan.setVlanType(_vlanType.getVal());
				_csmVlan.setIPAddAndMaskNoCheck(_ipAddress.getStringVal(), _mask.getStringVal());
			} catch (DiceException e) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "CSM VLAN Error", e.getMessage() + "\nPlease fix this error before Adding Aliases");
				return;
			}

			// The first argument true puts the address dialog in alias mode; addGW passes false.
			IPAddressDlg add = new IPAddressDlg(true, _csm, _csmVlan);
			add.open();		
			// Action 0 is taken as confirm; the value is appended after the last row and then
			// selected by looking up its row index instead of reusing curRow.
			if (add.getAction() == 0) {
				int curRow = _aliasTbl.getRowCount();
				_aliasIP.setVal(curRow, add._ipAddressVal);
				_aliasTbl.refresh();
				_aliasTbl
						.setSelectedRow(_aliasIP.getRowIndex(add._ipAddressVal));
			}
		
		} else {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Add Alias",
					"Please assign a Valid IP Address and Mask to the CSM VLAN before adding Aliases.");
			
		}
	}

	void deleteAlias() {
		int selectedRow = _aliasTbl.getSelectedRow();
		if (selectedRow == -1)
			return;

		try {
			// Addresses are read before any row is removed, because each removal shifts the
			// indices of later rows.
			int[] rows = _aliasTbl.getSelectedRows();
			String msg = new String();
			String ip[] = new String[rows.length];
			for (int i = 0; i < rows.length; i++) {
				ip[i] = _aliasIP.getVal(rows[i]).toString();
				msg = msg + ip[i] + ", ";
			}
			selectedRow = _aliasTbl.getSelectedRow();
			// Index of the last row that will remain, e.g. 5 rows with 2 selected gives 2; it is
			// -1 when every row is deleted.
			int maxRow = _aliasTbl.getRowCount() - rows.length - 1;
			// A row is selected, so msg is non-empty and cutting two characters drops only the
			// trailing ", ".
			int response = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, null, 
					"Delete Alias", "Delete Alias(s) " + msg.substring(0, msg.length() - 2) + " ?");
			if (response == UIDMessageDialog.NO_CLICKED)
				return;
			for (int i = 0; i < rows.length; i++) {
				// Removes the alias from the model first, rebuilding it with the VLAN's current
				// mask; a DiceException stops the loop with earlier rows already gone.
				_csmVlan.deleteAlias(new AliasIP(ip[i], _csmVlan.getIPMask()));
				// Subtracting i accounts for rows already removed when the selected indices come
				// ascending, e.g. rows 1 and 3 remove index 1 and then index 2.
				_aliasTbl.removeRow(rows[i] - i);
			}
			_aliasIP.sort(_aliasTbl, true);
			_aliasTbl.refresh();
			// Reselects the first selected index clamped to the last remaining row, e.g.
			// selectedRow 4 with maxRow 2 selects row 2.
			_aliasTbl.setSelectedRow((maxRow < selectedRow) ? maxRow : selectedRow);
			// A maxRow below 0 means no row remains, and Delete is then disabled.
			if (maxRow < 0) {
				_aliasDelete.setEnabled(false);
			} else {
				_aliasDelete.setEnabled(true);
			}
		} catch (DiceException ex) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Delete Alias", ex
					.getMessage());
		}
	}

	void populate_gateways() {
		// Same mapping as populate_aliases: row i takes gateway i, and null entries are skipped.
		IPAddress[] gw = _csmVlan.getGateways();
		if (gw != null) {
			for (int i = 0; i < gw.length; i++) {
				if (gw[i] != null) {
					_gwayIP.setVal(i, gw[i]);
				}
			}
		}
	}

	private GroupBD construct_gatewayGroup() {
		GroupBD middleright = new GroupBD();
		middleright.setLabel("Gateways");

		_gwayTbl = new TableBD() {
			public void g$onSelect() {
				if (_gwayTbl.getSelectedRow() == -1)
					_gwDelete.setEnabled(false);
				else
					_gwDelete.setEnabled(true);
			}
		};
		_gwayTbl._selectionMode = SelectionMode.MULTI_INTERVAL;

		_gwayIP = new IPAddressColumnBD();
		_gwayIP.setLabel("IP Address");
		_gwayTbl.add(_gwayIP);

		_gwAdd = new StdButtonBD(ButtonType.ADD) {
			public void m$action() {
				addGW();
			}
		};
		if (!_isEdit)
			_gwAdd.setEnabled(false);
		
		_gwDelete = new StdButtonBD(ButtonType.DELETE) {
			public void m$action() {
				deleteGW();
			}
		};
		_gwDelete.setLabel("Delete");
		_gwDelete.setEnabled(false);

		ButtonGroupBD gwTblButtonsGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
		ButtonBD[] gwTblbtn = { _gwAdd, _gwDelete };
		gwTblButtonsGrp.add(gwTblbtn);

		middleright.add(_gwayTbl);
		middleright.add(gwTblButtonsGrp);

		return middleright;
	}

	void addGW() {
		if(checkForVlanIPAddressAndMask()) {
			try {
				_csmVlan.setVlanType(_vlanType.getVal());
				_csmVlan.setIPAddAndMaskNoCheck(_ipAddress.getStringVal(), _mask.getStringVal());
			} catch (DiceException e) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "CSM VLAN Error", e.getMessage() + "\nPlease fix this error before Adding Gateways");
				return;
			}
			IPAddressDlg add = new IPAddressDlg(false, _csm, _csmVlan);
			add.open();
			if (add.getAction() == 0) {
				int curRow = _gwayTbl.getRowCount();
				_gwayIP.setVal(curRow, add._ipAddressVal);
				_gwayTbl.refresh();
				_gwayTbl.setSelectedRow(_gwayIP.getRowIndex(add._ipAddressVal));
			}
		} else {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Add Gateway",
					"Please assign a Valid IP Address and Mask to the CSM VLAN before adding Gateways.");
			
		}
	}

	void deleteGW() {
		int selectedRow = _gwayTbl.getSelectedRow();
		if (selectedRow == -1)
			return;
		try {
			int[] rows = _gwayTbl.getSelectedRows();
			String msg = new String();
			String ip[] = new String[rows.length];
			for (int i = 0; i < rows.length; i++) {
				// Gateway addresses are captured before removal for the same index-shifting reason
				// as in deleteAlias.
				ip[i] = _gwayIP.getVal(rows[i]).toString();
				msg = msg + ip[i] + ", ";
			}
			selectedRow = _gwayTbl.getSelectedRow();
			int maxRow = _gwayTbl.getRowCount() - rows.length - 1;
			int response = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, 
					null, "Delete Gateway", "Delete Gateway(s) " + msg.substring(0, msg.length() - 2) + " ?");
			if (response == UIDMessageDialog.NO_CLICKED)
				return;
			for (int i = 0; i < rows.length; i++) {
				// Gateways are removed from the model by address string alone, with no mask.
				_csmVlan.deleteGateway(ip[i]);
				// Same rows[i] - i adjustment for indices shifted by earlier removals.
				_gwayTbl.removeRow(rows[i] - i);
			}
			_gwayTbl.refresh();
			_gwayIP.sort(_gwayTbl, true);
			// Same clamping as in deleteAlias, so the selection lands on an existing row or -1
			// when the table is empty.
			_gwayTbl.setSelectedRow((maxRow < selectedRow) ? maxRow : selectedRow);
			if (maxRow < 0) {
				_gwDelete.setEnabled(false);
			} else {
				_gwDelete.setEnabled(true);
			}

		} catch (DiceException ex) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Delete Gateway", ex
					.getMessage());
		}
	}

	void populate_upperGroup() {
		// The VLAN ID is passed as a string, and the port panels below parse it back to an int.
		_vlan.setSelectedVLAN("" + _csmVlan.getVlanId());
		_vlanType.setVal(_csmVlan.getVlanType());
		if(_isEdit) {
			// Points both port panels at this VLAN in the cloned model; the trunk panel takes a
			// set holding just this one ID.
			_accessPortsPanel.setVlan(Integer.parseInt(_vlan.getSelectedVLAN()), _imCloned);
			IntSet set = new IntSet();
			set.add(Integer.parseInt(_vlan.getSelectedVLAN()));
			_trunkPortsPanel.setVlans(set, _imCloned);
		}
		// The address is set only when non-empty, but the mask is always copied.
		String temp = _csmVlan.getIPAddress();
		if (temp != null && temp.length() != 0)
			_ipAddress.setVal(new IPAddress(temp));

		_mask.setVal(_csmVlan.getIPMask());
	}

	private GroupBD construct_upperGroup() {
		GroupBD upperGroup = new GroupBD();
		upperGroup.setLabel("CSM VLAN");

		// The VLAN ID can be chosen only when adding, and VLANs already assigned to this CSM are
		// blocked with a message.
		_vlan = new VLANSelectionPanel(!_isEdit, "VLAN ID", _device);
		_vlan.setVlanSelListener(this);
		_vlan.setWidth("Destination Address");
		_vlan.preventSelection(_csm.getAllAssignedVlans(), 
		"VLAN already configured as CSM VLAN");

		_vlanType = CSMVlanTypeField.create("VLAN Type", CSMVlanType.CLIENT);
		_vlanType.setWidth("Destination Address");

		// Every IP edit re-runs the VLAN, IP and mask check and enables or disables Gateway Add,
		// Alias Add and Route together, in edit mode too.
		_ipAddress = new IPAddressFieldBD() {
			public void g$onChange() {
				if(checkForVlanIPAddressAndMask()) {
					_gwAdd.setEnabled(true);
					_aliasAdd.setEnabled(true);
					_route.setEnabled(true);
				} else {
					_gwAdd.setEnabled(false);
					_aliasAdd.setEnabled(false);
					_route.setEnabled(false);
				}
			}
		};
		_ipAddress.setAlias("IP Address");
		_ipAddress.setWidth("Destination Address");

		// Offers three standard masks; the mask change handler mirrors the IP field's.
		_mask = new NetmaskComboField(new String[] { "255.0.0.0",
				"255.255.0.0", "255.255.255.0" }) {

			public void g$onChange() {
				if(checkForVlanIPAddressAndMask()) {
					_gwAdd.setEnabled(true);
					_aliasAdd.setEnabled(true);
					_route.setEnabled(true);
				} else {
					_gwAdd.setEnabled(false);
					_aliasAdd.setEnabled(false);
					_route.setEnabled(false);
				}
			}
		};
		_mask.setWidth("Destination Address");
		upperGroup.add(_vlan);
		upperGroup.add(_vlanType);
		upperGroup.add(_ipAddress);
		upperGroup.add(_mask);

		return upperGroup;
	}

	public void doOK() {
		// Uses the checked setIPAddAndMask, unlike the NoCheck form used before sub-dialogs, and
		// validates before changing the CSM; any DiceException shows an error and returns without
		// super.doOK, leaving the dialog open.
		try {
			// Only a null selection is rejected here; a blank one is not tested at this point.
			if (_vlan.getSelectedVLAN() == null)
				throw new DiceException("Please select a VLAN");
			_csmVlan.setVlanType(_vlanType.getVal());
			_csmVlan.setIPAddAndMask(_ipAddress.getStringVal(), _mask
					.getStringVal());
			if (_isEdit) {
				_csm.validateeditCSMVlan(_csmVlan);
				_csm.editCSMVlan(_csmVlan);
				// Port changes are committed only after the CSM accepts the VLAN, moving edits
				// from the clone into the live model.
				_accessPortsPanel.commit(_im);
				_trunkPortsPanel.commit(_im);
			} else {
				_csm.validateaddCSMVlan(_csmVlan);
				// In add mode the chosen VLAN is registered as newly created before the CSM VLAN
				// is added.
				_vlan.addNewCreatedVLAN(_vlan.getSelectedVLAN(), true);
				_csm.addCSMVlan(_csmVlan);
				_accessPortsPanel.commit(_im);
				_trunkPortsPanel.commit(_im);
			}
		} catch (DiceException e) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), 
					"CSM VLAN Error", e.getMessage());
			return;
		}
		super.doOK();
	}

	private void constructDialogButtons() {
		_route = new ButtonBD() {
			public void m$action() {
				routeDlg();
			}
		};
		_route.setLabel("Route..");

		// Route is placed first, ahead of the standard OK, Cancel and Help buttons.
		_buttons = new ButtonBD[] { _route, new StdButtonBD(ButtonType.OK),
				new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP) };
	}
	
	void routeDlg() {
		// Same guard and unchecked push as addAlias, so RouteDlg works against the IP and mask
		// typed so far; its result is not read.
		if(checkForVlanIPAddressAndMask()) {
			try {
				_csmVlan.setVlanType(_vlanType.getVal());
				_csmVlan.setIPAddAndMaskNoCheck(_ipAddress.getStringVal(), _mask.getStringVal());
			} catch (DiceException e) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "CSM VLAN Error", e.getMessage() + "\nPlease fix this error before configuring Routes");
				return;
			}
			RouteDlg add = new RouteDlg(_csm, _csmVlan);
			add.open();
			
		} else {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Routes",
					"Please assign a Valid IP Address and Mask to the CSM VLAN before configuring Routes.");			
		}		
	}
	
	/**
	 * Ignores its arguments and reads the choice from the panel, returning early on no or blank
	 * selection.
	 */
	public void vlanSelected(int[] vlan, String panelId) {
		if(_vlan.getSelectedVLAN() == null || _vlan.getSelectedVLAN().trim().length() == 0)
			return;
		if(!_isEdit) {
			// Each selection in add mode builds a fresh CSMVlan for that ID with the current type
			// and repoints both port panels.
			_csmVlan = new CSMVlan(Integer.parseInt(_vlan.getSelectedVLAN()), _vlanType.getVal(), _csm);
			_accessPortsPanel.setVlan(Integer.parseInt(_vlan.getSelectedVLAN()), _imCloned);
			IntSet set = new IntSet();
			set.add(Integer.parseInt(_vlan.getSelectedVLAN()));
			_trunkPortsPanel.setVlans(set, _imCloned);
			// Only enables the buttons here; disabling is left to the IP and mask change handlers.
			if(checkForVlanIPAddressAndMask()) {
				_gwAdd.setEnabled(true);
				_aliasAdd.setEnabled(true);
				_route.setEnabled(true);			
			} 
		}

	}
	
	/**
	 * Only the first ID in the array is checked; throwing vetoes the selection.
	 */
	public void preventVLAN(int[] vlan, String panelId) throws DiceException {
		// VLAN 1 is always rejected.
		if(vlan[0] == 1)
			throw new DiceException("VLAN 1 cannot be a CSM VLAN. Please select some other VLAN.");
			
		// This is the topo ValidationUtils, not the services one imported above; it may throw to
		// veto the VLAN for this device and CSM.
		com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ValidationUtils
		.checkForNonRecConfig(_device, _csm, vlan[0]);	
	}
}
