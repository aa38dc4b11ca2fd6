/*
 * Builds and maintains the page for the NAM service blade in one slot of a device. The constructor
 * watches the containment model for the blade going down. construct lays out a status row with two
 * action buttons, then module, service, access and SNMP groups in a two-by-two grid. Blade change
 * and population callbacks only set a dirty flag; the main group's display hook then either
 * rebuilds the whole page after an up-to-down transition or re-reads field values through
 * refreshData. SNMP community strings are edited through dialogs, and the table rows and button
 * states are kept in step by hand.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.nam;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeChangeListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladePopListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KNAM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.CredLinkLabel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.Util;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.nam.wizards.NAMSetup_Wizard;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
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

import java.net.URL;
import java.text.MessageFormat;

public class NAMPage implements BladeChangeListener, BladePopListener
{
	Device _device = null;
	Services _svc = null;
	C6KNAM _nam = null;
	/**
	 * Slot given to construct, kept so the display hook can rebuild the page for the same slot.
	 */
	int _slot;
	/**
	 * Dirty flag set by bladeChange and bladePopulated and cleared by refreshData; while false,
	 * refreshData does nothing.
	 */
	boolean _dataModified = false;

	GroupBD _mainGroup;
	CredLinkLabel _label;

	GroupBD _servGroup;
	StringFieldBD _ipAddress;
	StringFieldBD _subnet;
	StringFieldBD _ipBroadcast;
	StringFieldBD _hostName;
	StringFieldBD _domainName;
	StringFieldBD _gateway;
	StringFieldBD _nameServers;
	StdButtonBD   _serviceEdit;

	GroupBD _snmpGroup;
	StringFieldBD _snmpV1;
	StringFieldBD _snmpV2C;
	TableBD _credTable;
	StringColumnBD _cred;
	StringColumnBD _type;
	StdButtonBD _add;
    StdButtonBD _edit;
    StdButtonBD _delete;

	GroupBD _accessGroup;
	StringFieldBD _httpServer;
	StringFieldBD _httpSecServer;
	StringFieldBD _httpPort;
	StringFieldBD _httpSecPort;
	StringFieldBD _telnet;
	StringFieldBD _ssh;
	StdButtonBD   _accessEdit;
	StringFieldBD _managementVLAN;

	boolean _dispServDetails = false;

	GroupBD   _modGroup;
	ButtonBD  _launchNAMSM;
	ButtonBD   _setupWizard;
	StringFieldBD _memory;
	URL _errorURL;
	LabelBD _error;
	/**
	 * Starts true. construct sets it false when it finds the blade down, and the containment
	 * listener sets it false on an up-to-down transition. A second down event therefore does not
	 * flag the status again until construct resets it.
	 */
	boolean _wasUp = true;
	/**
	 * Set only by the containment listener on an up-to-down transition; read and cleared by the
	 * main group's display hook, which rebuilds the page when it is set.
	 */
	boolean _statusChanged = false;

	/**
	 * The listener runs on every containment change, and _nam stays null until construct first
	 * runs, hence the null check. It records a transition only and does not redraw anything
	 * itself.
	 */
	public NAMPage(Device device)
	{
		_device = device;
		Containment c = (Containment)
				_device.lookupModel(Containment.class);
		c.addChangeListener(new ModelChangeListener(){
			public void modelChange(ModelController mc){
				if(_nam != null){
					if(_nam.isUp() == false && _wasUp == true){
						_statusChanged = true;
						_wasUp = false;
					}
				}
			}
		});
	}

	/**
	 * _mainGroup is created once and reused, so a second call appends new children to it. The
	 * display hook clears the group before calling this again. Every call recreates the buttons
	 * and the field groups and replaces the fields that reference them.
	 */
	public GroupBD construct(int slot) throws Exception {
		if (_mainGroup == null){
			_mainGroup = new GroupBD(){
				// If a down transition was seen, the page is cleared and rebuilt for the stored
				// slot. Otherwise refreshData re-reads values, and only when a blade callback has
				// marked the data modified.
				public void g$onDisplay() throws Exception{
					if (_statusChanged == true){
						_mainGroup.clear();
						construct(_slot);
						_mainGroup.refresh();
						_statusChanged = false;
					}
					else
						refreshData();
				}
			};
			_mainGroup.setHelpTag("NAM_Overview");
		}
		_slot = slot;

		// The Services lookup and listener registration happen only on the first call. Later calls
		// reuse that first blade even if a different slot is passed, so listeners are never
		// registered twice.
		if (_svc == null){
			_svc = (Services)_device.lookupModel(Services.class);
			// Blocks until the Services model is constructed, so that getSvcBlade can find the
			// blade for the slot.
			_svc.waitForState(ModelState.CONSTRUCTED);
			_nam = (C6KNAM)_svc.getSvcBlade(_slot, ServiceType.NAM);
			_nam.addChangeListener(this);
			_nam.addPopListener(this);
		}
		// Assumes the blade is up and lowers the flag below if it is not, so the containment
		// listener can catch a later transition.
		_wasUp = true;
		// An unpopulated blade falls into one of three cases: down, unsupported, or up and
		// supported but unread, which is shown as a credentials prompt. Only that prompt is kept
		// in _label, so refreshData can remove it after population.
		if(_nam.getState() != BladeState.FULLYPOPULATED){
			if(_nam.isUp() == false) {
				_wasUp = false;
				String errMessage = MessageFormat.format(
					"{0} is not up. Please bring it up and click Refresh.",
					new Object[] {_nam.getBladeName()});
				LabelBD down = new LabelBD();
				down.setText(errMessage);
				_mainGroup.add(down, new LayoutConstraints().setGridx(0)
												  .setGridy(0)
										      	.setGridwidthRemainder()
										      	.setGridheight(1)
										      	.setWeightx(1.0)
										      	.setWeighty(0.0)
										      	.setAnchor(AnchorType.NORTHEAST)
										      	.setInsets(5, 5, 0, 5));

			}
			else if(_nam.isSupported() == false) {
				LabelBD down = new LabelBD();
				down.setText(_nam.getUnSupportedReason());
				_mainGroup.add(down, new LayoutConstraints().setGridx(0)
												  .setGridy(0)
										      	.setGridwidthRemainder()
										      	.setGridheight(1)
										      	.setWeightx(1.0)
										      	.setWeighty(0.0)
										      	.setAnchor(AnchorType.NORTHEAST)
										      	.setInsets(5, 5, 0, 5));


			}
			else{
				// For slot 3 this yields "Cannot access NAM: Slot 3. Enter Credentials."
				String errMessage = MessageFormat.format(
					"Cannot access {0}. Enter Credentials.",
					new Object[] {"NAM: Slot " + String.valueOf(_slot)});
				_label = new CredLinkLabel(_device,
					errMessage, "Enter Credentials.");
				_mainGroup.add(_label, new LayoutConstraints().setGridx(0)
										      	.setGridy(0)
										      	.setGridwidth(1)
										      	.setGridheight(1)
										      	.setWeightx(0.0)
										      	.setWeighty(0.0)
										      	.setAnchor(AnchorType.NORTHEAST)
										      	.setFill(FillType.HORIZONTAL)
										      	.setInsets(5, 5, 0, 5));
			}
		}

        // The wizard is enabled only once the blade is fully populated; bladePopulated enables it
        // later. After open returns, refreshData updates the fields only if a blade callback has
        // set the dirty flag in the meantime.
        _setupWizard = new ButtonBD(){
			public void m$action(){
				NAMSetup_Wizard isw = new 
					NAMSetup_Wizard(_device, _nam);
				isw.construct();
				isw.open();
				refreshData();
				return;
			}
		};
		_setupWizard.setLabel("Setup Wizard");
		_setupWizard.setEnabled(
			_nam.getState() == BladeState.FULLYPOPULATED);
		// A DiceException from the launch is shown to the user as an error dialog and is not
		// thrown on.
		_launchNAMSM = new ButtonBD(){
			public void m$action() {
				try {
					Util.launchDeviceManager(_nam, "Launch NAM Traffic Analyzer Warning");
				} catch (DiceException e) {
					UIDMessageDialog.showErrorDialog(
							UIDMessageDialog.ERROR, null, "NAM Traffic Analyzer Launch Error", e.getMessage());
				}
			}
        };
        _launchNAMSM.setLabel("Launch NAM Traffic Analyzer");
        ButtonBD [] buttons = new ButtonBD[] {_setupWizard, _launchNAMSM};
        ButtonGroupBD buttonGroup =
            new ButtonGroupBD(Orientation.HORIZONTAL);
        buttonGroup.add(buttons);

        // Placed at column 1 of row 0, beside whichever status message row 0 holds.
        _mainGroup.add(buttonGroup,
            new LayoutConstraints().setGridx(1)
                .setGridy(0)
                .setGridwidth(1)
                .setGridheight(1)
                .setWeightx(0.0)
                .setWeighty(0.0)
                .setAnchor(AnchorType.NORTHEAST)
                .setFill(FillType.HORIZONTAL)
                .setInsets(5, 5, 0, 5));

  		// The detail groups form a grid: module at (0,1), service at (1,1), access at (0,2) and
  		// SNMP at (1,2). Only the bottom row has a vertical weight of 1.0, so it takes any extra
  		// height.
  		_mainGroup.add(constructModuleDetails(),
	   	    new LayoutConstraints().setGridx(0).setGridy(1)
	    	    .setGridwidth(1).setGridheight(1).setWeightx(1.0)
		        .setWeighty(0.0).setAnchor(AnchorType.NORTHWEST)
		        .setFill(FillType.BOTH));

		_mainGroup.add(constructServiceDetails(),
	   	    new LayoutConstraints().setGridx(1).setGridy(1)
        	    .setGridwidth(1).setGridheight(1).setWeightx(1.0)
		        .setWeighty(0.0).setAnchor(AnchorType.NORTHWEST)
		        .setFill(FillType.BOTH));

		_mainGroup.add(constructAccessDetails(),
	        new LayoutConstraints().setGridx(0).setGridy(2)
    	        .setGridwidth(1).setGridheightRemainder().setWeightx(1.0)
        	    .setWeighty(1.0).setAnchor(AnchorType.NORTHWEST)
		        .setFill(FillType.BOTH));

		_mainGroup.add(constructSNMPDetails(),
	        new LayoutConstraints().setGridx(1).setGridy(2)
    	        .setGridwidth(1).setGridheightRemainder().setWeightx(1.0)
        	    .setWeighty(1.0).setAnchor(AnchorType.NORTHWEST)
		        .setFill(FillType.BOTH));

		return _mainGroup;
	}

	/**
	 * When populated, fills the HTTP, Telnet, SSH and SNMP version fields and enables Edit.
	 * Otherwise every field shows "Not Available" and Edit is disabled.
	 */
	void refreshAccessDetails(){
		if (_nam.getState() == BladeState.FULLYPOPULATED){
			_httpServer.setVal(_nam.getHttpServer()?"Enabled":"Disabled");
			_httpSecServer.setVal(
				_nam.getHttpSecServer()?"Enabled":"Disabled");
			_httpPort.setVal(String.valueOf(_nam.getHttpPort()));
			_httpSecPort.setVal(String.valueOf(_nam.getHttpSecPort()));
			_telnet.setVal(_nam.getTelnet()?"Enabled":"Disabled");
			_ssh.setVal(_nam.getSSH()?"Enabled":"Disabled");
			_accessEdit.setEnabled(true);
			_snmpV1.setVal(_nam.getSNMPV1()?"Enabled":"Disabled");
			_snmpV2C.setVal(_nam.getSNMPV2C()?"Enabled":"Disabled");
		}
		else{
			_httpServer.setVal("Not Available");
			_httpSecServer.setVal("Not Available");
			_httpPort.setVal("Not Available");
			_httpSecPort.setVal("Not Available");
			_telnet.setVal("Not Available");
			_ssh.setVal("Not Available");
			_accessEdit.setEnabled(false);
			_snmpV1.setVal("Not Available");
			_snmpV2C.setVal("Not Available");
		}
		// The management VLAN is read in every state. A value of 0 shows "None" and 12 shows "12".
		_managementVLAN.setVal(
				_nam.getManagementVLAN()==0?"None":
					String.valueOf(_nam.getManagementVLAN()));
	}

	/**
	 * Creates new read-only fields on each call and replaces the field references, then fills them
	 * through refreshAccessDetails. The call order matters: the fields must exist before that
	 * refresh.
	 */
	GroupBD constructAccessDetails(){
		_accessGroup = new GroupBD();
		_accessGroup.setLabel("Access Details");


		_managementVLAN = new StringFieldBD();
		_managementVLAN.setAlias("Management VLAN");
		_managementVLAN._options.incl(FieldOption.READONLY);
		_accessGroup.add(_managementVLAN);

		_httpServer = new StringFieldBD();
		_httpServer.setAlias("HTTP Server:");
		_httpServer._options.incl(FieldOption.READONLY);
		_accessGroup.add(_httpServer);


		_httpSecServer = new StringFieldBD();
		_httpSecServer.setAlias("HTTP Secure Server:");
		_httpSecServer._options.incl(FieldOption.READONLY);
		_accessGroup.add(_httpSecServer);


		_httpPort = new StringFieldBD();
		_httpPort.setAlias("HTTP Port:");
		_httpPort._options.incl(FieldOption.READONLY);
		_accessGroup.add(_httpPort);


		_httpSecPort = new StringFieldBD();
		_httpSecPort.setAlias("HTTP Secure Port:");
		_httpSecPort._options.incl(FieldOption.READONLY);
		_accessGroup.add(_httpSecPort);


		_telnet = new StringFieldBD();
		_telnet.setAlias("Telnet:");
		_telnet._options.incl(FieldOption.READONLY);
		_accessGroup.add(_telnet);


		_ssh = new StringFieldBD();
		_ssh.setAlias("SSH:");
		_ssh._options.incl(FieldOption.READONLY);
		_accessGroup.add(_ssh);

		_snmpV1 = new StringFieldBD();
		_snmpV1.setAlias("SNMPv1:");
		_snmpV1._options.incl(FieldOption.READONLY);
		_accessGroup.add(_snmpV1);

		_snmpV2C = new StringFieldBD();
		_snmpV2C.setAlias("SNMPv2C:");
		_snmpV2C._options.incl(FieldOption.READONLY);
		_accessGroup.add(_snmpV2C);

		_accessEdit = new StdButtonBD(ButtonType.EDIT){
			public void m$action(){
				NAMAccessEditDlg dlg =
					new NAMAccessEditDlg(_nam, _device);
				dlg.open();
				// Only an action code of 0 re-reads the access values; any other result leaves the
				// fields as they were.
				if(dlg.getAction() == 0)
					refreshAccessDetails();
			}
		};
		_accessEdit.setLabel("Edit..");

		_accessGroup.add(_accessEdit, new LayoutConstraints()
			.setGridx(1).setGridy(10)
			  .setGridheight(1).setGridwidthRemainder().setWeighty(1.0)
			  .setWeightx(1.0).setAnchor(AnchorType.NORTHEAST)
			  .setFill(FillType.NONE).setInsets(2, 2, 2, 2)
			);

		refreshAccessDetails();

		return _accessGroup;

	}

	/**
	 * Does nothing until the blade is populated. Before that the SNMP group holds only the
	 * placeholder, and the table may not exist yet.
	 */
	void refreshSNMPDetails(){
		if(_nam.getState() == BladeState.FULLYPOPULATED){
			readSNMPCommunityStrings();
			_snmpGroup.refresh();
		}
	}
	/**
	 * Clears the table and writes string i into row i, so the rows follow the model's array order.
	 */
	void readSNMPCommunityStrings(){
		C6KNAM.CommunityString [] commStrings
			= _nam.getSNMPCommunityStrings();
		_credTable.clearRows();
		for (int i = 0; i < commStrings.length; i++) {
			addRow(commStrings[i], i);
		}

	}

	/**
	 * Writing at an index equal to the row count appends a row, and writing at an existing index
	 * overwrites it; editCommString relies on the overwrite. A negative index or a null entry is
	 * ignored.
	 */
	private void addRow(C6KNAM.CommunityString commString, int row) {
		if (row < 0)
			return;

		if (commString == null)
			return;

		_cred.setVal(row, commString._communityString);
		// A true _type is shown as "RW" and false as "RO".
		_type.setVal(row, commString._type?"RW":"RO");
	}

	/**
	 * Collects the selected strings and joins them with commas for the prompt, e.g.
	 * "public,private". A dialog return value of 1 aborts the deletion; otherwise each string is
	 * removed from the blade and its row from the table.
	 */
	private void deleteCommStrings(){
		int [] rows = _credTable.getSelectedRows();
		String [] commStrings = new String[_credTable.getSelectedRowCount()];
		String all = "";
		for(int i = 0; i <rows.length; i++){
			commStrings[i] = _cred.getVal(rows[i]);
			if (i != 0)
				all+=","+commStrings[i];
			else
				all=commStrings[i];
		}

	   	Object[] errArgs = {all};
		UIDMessageDialog messagebox =
			new UIDMessageDialog(UIDMessageDialog.QUESTION,
			null, "Delete SNMP Community Strings",
			MessageFormat.format(
				"Delete SNMP community string(s) {0}?",errArgs));
		if(messagebox.getReturnValue() == 1)
			return;

		int selectedRow = _credTable.getSelectedRow();

		// Each removal shifts the following rows up by one
		for(int i = 0; i < commStrings.length; i++){
				_nam.deleteCommString(commStrings[i]);
				// For rows 1 and 3 this removes index 1, then index 3-1=2, which is the old row 3.
				// The result is correct only if the selected rows come in ascending order.
				_credTable.removeRow(rows[i]-i);
		}

		// Computed after the rows are removed, so the count has already dropped. With 5 rows and 2
		// deleted, the count is 3 and maxRow is 3-2-1=0. The earlier selected row is clamped to
		// this value.
		int maxRow = _credTable.getRowCount() - commStrings.length - 1;
		_credTable.refresh();
		_credTable.setSelectedRow(maxRow < selectedRow ? maxRow : selectedRow);
		// A negative maxRow disables Edit and Delete; otherwise both are enabled.
		if ( maxRow < 0) {
		    _delete.setEnabled(false);
		    _edit.setEnabled(false);
		}
		else {
		    _delete.setEnabled(true);
		    _edit.setEnabled(true);
		}
	}

	GroupBD constructSNMPDetails(){
		// The group is created only once, so the instance placed in _mainGroup stays the one that
		// bladePopulated later refills.
		if(_snmpGroup == null){
			_snmpGroup = new GroupBD();
			_snmpGroup.setLabel("SNMP Community Strings");
		}
		// Before the blade is fully populated, this clears the group, adds a "Not Available"
		// placeholder and returns. bladePopulated calls this again later, and the
		// clear() below then removes the placeholder before the table and buttons are added. Each
		// rebuild replaces _credTable, _cred, _type and the three buttons.
		if(_nam.getState() != BladeState.FULLYPOPULATED){
			_snmpGroup.clear();
			StringFieldBD notAvailable = new StringFieldBD();
			notAvailable.setVal("Not Available");
			notAvailable._options.incl(FieldOption.READONLY);

			_snmpGroup.add(notAvailable, new LayoutConstraints()
				.setGridx(0).setGridy(10)
				  .setGridheight(1).setGridwidthRemainder().setWeighty(1.0)
				  .setWeightx(1.0).setAnchor(AnchorType.NORTHEAST)
				  .setFill(FillType.NONE).setInsets(2, 2, 2, 2)
				);
			return _snmpGroup;
		}
		_snmpGroup.clear();
		createCredentialTable();

		_snmpGroup.add(_credTable,
		    new LayoutConstraints().setGridx(0).setGridy(0)
		        .setGridwidthRemainder().setGridheight(1).setWeightx(1.0)
		        .setWeighty(1.0).setAnchor(AnchorType.NORTHWEST)
		        .setFill(FillType.BOTH));
		// The button row is added with default constraints below the table.
		_snmpGroup.add(createButtons());

		refreshSNMPDetails();

		return _snmpGroup;

	}

	/**
	 * Replaces the _add, _edit and _delete fields on each call. Edit and Delete start disabled,
	 * and the table's selection handler enables them.
	 */
	ButtonGroupBD createButtons(){
		 _add = new StdButtonBD(ButtonType.ADD) {
	           public void m$action() {
	               addCommString();
	           }
	       };

	       _edit = new StdButtonBD(ButtonType.EDIT) {
	           public void m$action() {
	               editCommString();
	           }
	       };
	       _edit.setEnabled(false);

	       _delete = new StdButtonBD(ButtonType.DELETE) {
	           public void m$action() {
	               deleteCommStrings();
	           }
	       };
	       _delete.setEnabled(false);

	       ButtonBD [] buttons = new ButtonBD[] {_add, _edit, _delete};

	       ButtonGroupBD buttonGroup =
	           new ButtonGroupBD(Orientation.HORIZONTAL);
	       buttonGroup.add(buttons);

	       return buttonGroup;
	}

	/**
	 * Opens the dialog in add mode. On action 0, the dialog's string is appended as a new last row
	 * and then selected by looking up its text in the column. This method updates only the table.
	 */
	void addCommString(){
		NAMSNMPCommDlg dlg =
			new NAMSNMPCommDlg(_nam, false);
		dlg.open();

		if (dlg.getAction() == 0) {
			addRow(dlg._commString,_credTable.getRowCount());
			_credTable.refresh();

			_credTable.setSelectedRow(_cred.getRowIndex(dlg._commString._communityString));
			_delete.setEnabled(true);
			_edit.setEnabled(true);
		}
	}

	/**
	 * Opens the dialog in edit mode, prefilled from the blade's entry for the selected row's text.
	 * On action 0 it overwrites that row. It is reached from the Edit button, which onSelect
	 * enables only for a single selection, and from the table's own action.
	 */
	void editCommString(){
		NAMSNMPCommDlg dlg =
			new NAMSNMPCommDlg(_nam, true);
		String val = _cred.getVal(_credTable.getSelectedRow());
		dlg.populate(_nam.getCommString(val));
		dlg.open();

		if (dlg.getAction() == 0) {
			addRow(dlg._commString,_credTable.getSelectedRow());
			_credTable.refresh();

			_credTable.setSelectedRow(_cred.getRowIndex(dlg._commString._communityString));
			_delete.setEnabled(true);
			_edit.setEnabled(true);
		}

	}

	/**
	 * With no row selected, both buttons are disabled. With more than one row, only Delete is
	 * enabled. With exactly one row, both are enabled. Multi-interval selection is what allows
	 * several strings to be deleted at once.
	 */
	void createCredentialTable(){
		_credTable = new TableBD(){
			public void g$onSelect() {
				if(_credTable.getSelectedRowCount() < 1){
					_delete.setEnabled(false);
					_edit.setEnabled(false);
				}
				else if(_credTable.getSelectedRowCount() > 1){
					_delete.setEnabled(true);
					_edit.setEnabled(false);
				}
				else{
					_delete.setEnabled(true);
					_edit.setEnabled(true);
				}
			}
			public void m$action() {
				editCommString();
		    }
		};
		_credTable._selectionMode = SelectionMode.MULTI_INTERVAL;
		_cred = new StringColumnBD();
		_cred.setLabel("Community String");
		_credTable.add(_cred);

		_type = new StringColumnBD();
		_type.setLabel("Type");
		_credTable.add(_type);
	}

	/**
	 * When populated, copies the blade's network settings into the fields and enables Edit.
	 * Otherwise the fields show "Not Available" and Edit is disabled.
	 */
	void refreshServiceDetails(){
		if (_nam.getState() == BladeState.FULLYPOPULATED){
			_ipAddress.setVal(_nam.getIPAddress());
			_subnet.setVal(_nam.getNetmask());
			_ipBroadcast.setVal(_nam.getIPBroadcast());
			_hostName.setVal(_nam.getHostName());
			_domainName.setVal(_nam.getDomainName());
			_gateway.setVal(_nam.getGateway());
			_nameServers.setVal(_nam.getNameServers());
			_serviceEdit.setEnabled(true);
		}
		else{
			_ipAddress.setVal("Not Available");
			_subnet.setVal("Not Available");
			_ipBroadcast.setVal("Not Available");
			_hostName.setVal("Not Available");
			_domainName.setVal("Not Available");
			_gateway.setVal("Not Available");
			_nameServers.setVal("Not Available");
			_serviceEdit.setEnabled(false);
		}
	}

	GroupBD constructServiceDetails()
	{
		_servGroup = new GroupBD();
		_servGroup.setLabel("Service Details");

		_hostName = new StringFieldBD();
		_hostName.setAlias("Host Name:");
		// Sized by a 20-character sample string rather than a number.
		_hostName.setWidth("12345678901234567890");
		_hostName._options.incl(FieldOption.READONLY);
		_servGroup.add(_hostName);

		_domainName = new StringFieldBD();
		_domainName.setAlias("Domain Name:");
		_domainName.setWidth("12345678901234567890");
		_domainName._options.incl(FieldOption.READONLY);
		_servGroup.add(_domainName);

   		_ipAddress = new StringFieldBD();
		_ipAddress.setAlias("IP Address:");
		_ipAddress._options.incl(FieldOption.READONLY);
		_servGroup.add(_ipAddress);

		_subnet = new StringFieldBD();
		_subnet.setAlias("Subnet Mask:");
		_subnet._options.incl(FieldOption.READONLY);
		_servGroup.add(_subnet);

		_gateway = new StringFieldBD();
		_gateway.setAlias("Default Gateway:");
		_gateway._options.incl(FieldOption.READONLY);
		_servGroup.add(_gateway);

		_ipBroadcast = new StringFieldBD();
		_ipBroadcast.setAlias("IP Broadcast:");
		_ipBroadcast._options.incl(FieldOption.READONLY);
		_servGroup.add(_ipBroadcast);

		_nameServers = new StringFieldBD();
		_nameServers.setAlias("Name Server(s):");
		_nameServers._options.incl(FieldOption.READONLY);
		_servGroup.add(_nameServers);

		_serviceEdit = new StdButtonBD(ButtonType.EDIT){
			public void m$action(){
				NAMServiceEditDlg dlg =
					new NAMServiceEditDlg(_nam);
				dlg.open();
				if(dlg.getAction() == 0)
					refreshServiceDetails();
			}
		};
		_serviceEdit.setLabel("Edit..");

		 ButtonBD [] buttons = new ButtonBD[] {_serviceEdit};
		 ButtonGroupBD buttonGroup =
            new ButtonGroupBD(Orientation.HORIZONTAL){
        		// Giving the button row a vertical weight of 1.0 lets it absorb spare height in
        		// the service group.
        		public void adjustConstraints(){
        			_layoutConstraints.setWeighty(1.0);
      	  		}
      	  	};
        buttonGroup.add(buttons);

	    _servGroup.add(buttonGroup);
		refreshServiceDetails();

		_dispServDetails = true;
		return _servGroup;
	}


	/**
	 * The values are read once from the blade's module details at build time. refreshData never
	 * updates them; only a rebuild from the display hook does. The slot and status values are
	 * turned into text by string concatenation.
	 */
	GroupBD constructModuleDetails()
	{
		Module namMod  = _nam.getModuleDetails();

		_modGroup = new GroupBD();
		_modGroup.setLabel("Module Details");

                StringFieldBD descriptor = new StringFieldBD();
                descriptor.setAlias("Descriptor:");
                descriptor.setVal(namMod._descr);
                descriptor._options.incl(FieldOption.READONLY);
                _modGroup.add(descriptor);

                StringFieldBD model = new StringFieldBD();
                model.setAlias("Model:");
                model.setVal(namMod._model);
                model._options.incl(FieldOption.READONLY);
                _modGroup.add(model);

                StringFieldBD slotNo = new StringFieldBD();
                slotNo.setAlias("Slot Number:");
                slotNo.setVal(""+namMod._slotNumber);
                slotNo._options.incl(FieldOption.READONLY);
                _modGroup.add(slotNo);

                StringFieldBD status = new StringFieldBD();
                status.setAlias("Status:");
                status.setVal(""+namMod._status);
                status._options.incl(FieldOption.READONLY);
                _modGroup.add(status);

                StringFieldBD swVer = new StringFieldBD();
                swVer.setAlias("Software Version:");
                swVer.setVal(namMod._swVersion);
                swVer._options.incl(FieldOption.READONLY);
                _modGroup.add(swVer);

                StringFieldBD hwVer = new StringFieldBD();
                hwVer.setAlias("Hardware Version:");
                hwVer.setVal(namMod._hwVersion);
                hwVer._options.incl(FieldOption.READONLY);
                _modGroup.add(hwVer);

                StringFieldBD ver = new StringFieldBD();
                ver.setAlias("Firmware Version:");
                ver.setVal(namMod._fwVersion);
                ver._options.incl(FieldOption.READONLY);
                _modGroup.add(ver);

                StringFieldBD serialNo = new StringFieldBD();
                serialNo.setAlias("Serial Number:");
                serialNo.setVal(namMod._serialNo);
                serialNo._options.incl(FieldOption.READONLY);
                _modGroup.add(serialNo);
        return _modGroup;
	}

	/**
	 * Only marks the data as modified; the next display of the main group picks up the change.
	 */
	public void bladeChange(Blade b){
		_dataModified = true;
	}
	/**
	 * Enables the wizard, rebuilds the SNMP group now that the table can be filled, then refreshes
	 * the rest. The call must come after construct, because it uses _setupWizard and _mainGroup.
	 */
	public void bladePopulated(Blade b){
		_dataModified = true;
		_setupWizard.setEnabled(true);
		constructSNMPDetails();
		refreshData();

	}
	/**
	 * Removes the credentials prompt before the fields are refreshed. The flag is cleared last, so
	 * an exception partway through leaves it set and the next display retries.
	 */
	private void refreshData(){
		if(_dataModified == false)
			return;
		_mainGroup.remove(_label);
		_mainGroup.refresh();
		refreshServiceDetails();
		refreshAccessDetails();
		refreshSNMPDetails();
		_dataModified = false;
	}

}
