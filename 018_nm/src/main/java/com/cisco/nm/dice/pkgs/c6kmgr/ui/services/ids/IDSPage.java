/*
 * Builds and refreshes the management page for the IDS service blade in one chassis slot. The page
 * shows a status or credentials message, Setup Wizard and Launch IDS DM buttons, read-only module
 * and service details, and an editable table of trusted hosts and networks. Whichever of
 * construct, constructTable or readData runs first looks up the Services model and registers this
 * page as the blade's change and populate listener. A blade event either fills in a table that was
 * skipped because the blade was not yet fully populated, or sets _dataModified so refreshData
 * reloads the rows when the table is next displayed. A containment listener marks the whole page
 * for a rebuild when the blade goes down, and the rebuild happens the next time the main group is
 * displayed.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ids;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeChangeListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladePopListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KIDS;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.CredLinkLabel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.Util;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ids.wizards.IDSSetup_Wizard;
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
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

public class IDSPage implements BladeChangeListener,BladePopListener {

	Device 						_device = null;

	Services                    _svc     = null;
	C6KIDS						_ids	 = null;

	/**
	 * Slot whose IDS blade this page shows. construct and constructTable set it before the lazy
	 * lookup uses it.
	 */
	int 						_slot;

	/**
	 * Set by bladeChange once the table exists and cleared by refreshData, so blade events only
	 * reload rows when the table is next displayed or the wizard closes.
	 */
	boolean						_dataModified = false;

	StringFieldBD				_ipAddress,
								_subnetMask,
								_hostName,
								_defaultGateway,
								_port,
								_telnet,
								_ssl,
								_managementVLAN;
	GroupBD 					_servGroup;
	/**
	 * True once constructServiceDetails has created the service fields. refreshServiceDetails does
	 * nothing before that, because the fields would still be null.
	 */
	boolean						_dispServDetails = false;
	ButtonBD                    _serviceEdit,
								_setup = null;

	GroupBD						_tableGrp = null;
	TableBD                     _accessTable = null;
	StringColumnBD              _address = null,
								_netmask = null;
	StdButtonBD 				_add = null,
								_delete = null;

    GroupBD						_mainGroup;
    CredLinkLabel				_label;
    /**
     * Records whether the blade was up when the page was last built, so the containment listener
     * reacts only to an up-to-down transition and not to every later model change while the blade
     * is down.
     */
    boolean						_wasUp = true;
    /**
     * Set by the containment listener and consumed by the main group's onDisplay, which rebuilds
     * the page once and then clears the flag.
     */
    boolean 					_statusChanged = false;

	public IDSPage(Device device) {
		_device = device;

		// The listener only records the change and leaves the rebuild to the next display. It has
		// no effect until a loader has set _ids.
		Containment cm = (Containment)_device.lookupModel(Containment.class);
		cm.addChangeListener(new ModelChangeListener() {
			@Override
			public void modelChange(ModelController mc){
				if(_ids != null && !_ids.isUp() && _wasUp) {
					_statusChanged = true;
					_wasUp = false;
				}
			}
		});
	}

    public GroupBD construct(int slot) throws Exception {
    	// The main group is created once and reused. A rebuild clears and refills the same object,
    	// so anyone holding the returned group sees the new content.
    	if (_mainGroup == null) {
    		_mainGroup = new GroupBD() {
    			public void g$onDisplay() throws Exception {
    				if(_statusChanged) {
    					_mainGroup.clear();
    					// Re-enters construct with the saved slot. _svc is already set by then, so
    					// the blade listeners are not registered a second time.
    					IDSPage.this.construct(_slot);
    					_mainGroup.refresh();
    					_statusChanged = false;
    				}
    			}
    		};
    		_mainGroup.setHelpTag("IDSM_Overview");
    	}

        _slot = slot;
        // Lazy lookup, repeated in constructTable and readData. The _svc guard makes this page
        // register as a blade listener only once, and waitForState blocks until the Services model
        // is constructed.
        if(_svc == null)
        {
   	        _svc 	= (Services)_device.lookupModel(Services.class);
   	        _svc.waitForState(ModelState.CONSTRUCTED);
   	        _ids 	= (C6KIDS)_svc.getSvcBlade(_slot,ServiceType.IDS);
   	        _ids.addChangeListener(this);
	        _ids.addPopListener(this);
        }

        // _wasUp is reset here and cleared below if the blade is down, which arms or disarms the
        // containment listener's transition check.
        _wasUp = true;
        // A blade that is not fully populated gets a message in row 0. If it is down, the message
        // is a plain notice; if it is up but could not be read, the message is a link for entering
        // credentials.
        if(_ids.getState() != BladeState.FULLYPOPULATED) {
        	if(!_ids.isUp()) {
        		_wasUp = false;
        		String errMessage = MessageFormat.format("{0} is not up. Please bring it up and click Refresh.",
        				new Object[]{_ids.getBladeName()});
        		LabelBD down = new LabelBD();
        		down.setText(errMessage);
        		_mainGroup.add(down,new LayoutConstraints()
        		.setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1)
        		.setWeightx(0.0).setWeighty(0.0)
        		.setAnchor(AnchorType.NORTHEAST)
        		.setInsets(5,5,0,5));
        	}
        	else {
        		String errMessage = MessageFormat.format("Cannot access {0}. Enter Credentials.",
        				new Object[]{"IDS: Slot " + String.valueOf(_slot)});
        		_label = new CredLinkLabel(_device, errMessage, "Enter Credentials.");

        		_mainGroup.add(_label,new LayoutConstraints()
        		.setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1)
        		.setWeightx(0.0).setWeighty(0.0)
        		.setAnchor(AnchorType.NORTHEAST)
        		.setFill(FillType.HORIZONTAL)
        		.setInsets(5,5,0,5));
        	}
        }

        // A new Setup button is made on each construct. bladePopulated enables it later if the
        // blade was not ready at this point.
        _setup = new ButtonBD() {
        	public void m$action() {
        		IDSSetup_Wizard isw = new IDSSetup_Wizard(_device, _ids);
        		isw.construct();
        		isw.open();
        		// After the wizard, refreshData reloads the table only if a blade change has set
        		// _dataModified in the meantime.
        		refreshData();
        	}
        };
        _setup.setLabel("Setup Wizard");

        _setup.setEnabled(_ids.getState() == BladeState.FULLYPOPULATED);


        ButtonBD launchIDSSM = new ButtonBD() {
            public void m$action()
            {
                try
                {
                    Util.launchDeviceManager(_ids, "Launch IDS Device Manager Warning");
                }
                catch (DiceException e)
                {
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
                                   "IDS Device Manager Launch Error",
                                   e.getMessage());
                }
            }
        };

        launchIDSSM.setLabel("Launch IDS DM");
        // Launch is disabled when the blade reports that no blade manager exists.
        if (!_ids.isBladeManagerExists())
        {
            launchIDSSM.setEnabled(false);
        }


        ButtonBD[]  buttons = {
        		_setup,
        		launchIDSSM
        };
        ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
        buttonGroup.add(buttons);
        // The buttons sit at column 1 of row 0, beside the status message at column 0.
        _mainGroup.add(buttonGroup, new LayoutConstraints()
                                   .setGridx(1).setGridy(0)
                                   .setGridwidth(1).setGridheight(1)
                                   .setWeightx(0.0).setWeighty(0.0)
                                   .setAnchor(AnchorType.NORTHEAST)
                                   .setFill(FillType.HORIZONTAL)
                                   .setInsets(5,5,0,5));

        // start setting groups and buttons
        GroupBD upperGroup = new GroupBD();
        upperGroup._layoutMode = Orientation.HORIZONTAL;
        // Module details come first, then service details, laid side by side.
        upperGroup.add(constructModuleDetails());
        upperGroup.add(constructServiceDetails());

        _mainGroup.add(upperGroup, new LayoutConstraints()
        							.setGridx(0).setGridy(1)
        							.setGridwidthRemainder().setGridheight(1)
        							.setWeightx(1.0).setWeighty(0.0)
        							.setAnchor(AnchorType.NORTHWEST)
        							.setFill(FillType.HORIZONTAL)
        );

        // The table group has no explicit constraints. It is empty when the blade is not fully
        // populated, and reconstructVlanTable fills it later.
        _mainGroup.add(constructTable(_slot, ""));
        return _mainGroup;
    }

    /**
     * Re-reads every service field from the blade, or shows Not Available when the blade is not
     * fully populated, and enables Edit only in the populated case. It is called after a service
     * edit, from reconstructVlanTable and from refreshData.
     */
    private void refreshServiceDetails()
    {
    	if(!_dispServDetails)
    		return;
    	
    	if ( _ids.getState() == BladeState.FULLYPOPULATED ) {
    		_ipAddress.setVal(_ids.getIPAddress());
    		_subnetMask.setVal(_ids.getNetmask());
    		_hostName.setVal(_ids.getHostName());
    		_defaultGateway.setVal(_ids.getGateway());
    		_port.setVal(_ids.getPort());
    		_telnet.setVal(_ids.getTelnetOption());
    		_ssl.setVal(_ids.getSSLEnabledString());
    		_serviceEdit.setEnabled(true);
    		// A VLAN of 0 shows as None, while a VLAN of 10 shows as 10.
    		_managementVLAN.setVal(_ids.getManagementVLAN()!=0?String.valueOf(_ids.getManagementVLAN()):"None");
    	}
    	else {
    		_ipAddress.setVal("Not Available");
    		_subnetMask.setVal("Not Available");
    		_hostName.setVal("Not Available");
    		_defaultGateway.setVal("Not Available");
    		_port.setVal("Not Available");
    		_telnet.setVal("Not Available");
    		_ssl.setVal("Not Available");
    		_serviceEdit.setEnabled(false);
    		_managementVLAN.setVal("Not Available");
    	}
	    _servGroup.refresh();
    }
	/**
	 * Creates the service detail fields and keeps them in instance fields so refreshServiceDetails
	 * can update them later. It fills them once, using the same rules as that method.
	 */
	GroupBD constructServiceDetails() {
        _servGroup = new GroupBD();
	    _servGroup.setLabel("Service Details");

	    _hostName = new StringFieldBD();
	    _hostName.setAlias("Host Name:");
	    // The width is given as a 20-character sample string.
	    _hostName.setWidth("12345678901234567890");
	    _hostName._options.incl(FieldOption.READONLY);
	    _servGroup.add(_hostName);

	    _ipAddress = new StringFieldBD();
	    _ipAddress.setAlias("IP Address:");
	    _ipAddress._options.incl(FieldOption.READONLY);
	    _servGroup.add(_ipAddress);

	    _subnetMask = new StringFieldBD();
	    _subnetMask.setAlias("Subnet Mask:");
	    _subnetMask._options.incl(FieldOption.READONLY);
	    _servGroup.add(_subnetMask);

	    _defaultGateway = new StringFieldBD();
	    _defaultGateway.setAlias("Default Gateway:");
	    _defaultGateway._options.incl(FieldOption.READONLY);
	    _servGroup.add(_defaultGateway);

	    _port = new StringFieldBD();
	    _port.setAlias("Webserver Port:");
	    _port._options.incl(FieldOption.READONLY);
	    _servGroup.add(_port);

	    _telnet = new StringFieldBD();
	    _telnet.setAlias("Telnet:");
	    _telnet._options.incl(FieldOption.READONLY);
	    _servGroup.add(_telnet);

	    _ssl = new StringFieldBD();
	    _ssl.setAlias("SSL:");
	    _ssl._options.incl(FieldOption.READONLY);
	    _servGroup.add(_ssl);

	    _managementVLAN = new StringFieldBD();
	    _managementVLAN.setAlias("Management VLAN");
	    _managementVLAN._options.incl(FieldOption.READONLY);
	    _servGroup.add(_managementVLAN);

	    _serviceEdit = new StdButtonBD(ButtonType.EDIT) {
	    	public void m$action() {
	    		ServiceEditDlg dlg = new ServiceEditDlg(_ids,_device);
	    		dlg.open();
	    		// The fields are re-read only when the dialog reports action 0.
	    		if(dlg.getAction() == 0) {
	    			refreshServiceDetails();
	    		}
	    	}
	    };

	    ButtonBD[]  buttons = {
	    		_serviceEdit
	    };
	    // Overriding adjustConstraints gives the button row a vertical weight of 1.0.
	    ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL) {
	    	public void adjustConstraints() {
	    		_layoutConstraints.setWeighty(1.0);
	    	}
	    };
	    buttonGroup.add(buttons);
	    _servGroup.add(buttonGroup);

	    if ( _ids.getState() == BladeState.FULLYPOPULATED ) {
	    	_ipAddress.setVal(_ids.getIPAddress());
	    	_subnetMask.setVal(_ids.getNetmask());
	    	_hostName.setVal(_ids.getHostName());
	    	_defaultGateway.setVal(_ids.getGateway());
	    	_port.setVal(_ids.getPort());
	    	_telnet.setVal(_ids.getTelnetOption());
	    	_ssl.setVal(_ids.getSSLEnabledString());
	    	_serviceEdit.setEnabled(true);
	    	_managementVLAN.setVal(_ids.getManagementVLAN()!=0?String.valueOf(_ids.getManagementVLAN()):"None");
	    }
	    else {
	    	_ipAddress.setVal("Not Available");
	    	_subnetMask.setVal("Not Available");
	    	_hostName.setVal("Not Available");
	    	_defaultGateway.setVal("Not Available");
	    	_port.setVal("Not Available");
	    	_telnet.setVal("Not Available");
	    	_ssl.setVal("Not Available");
	    	_serviceEdit.setEnabled(false);
	    	_managementVLAN.setVal("Not Available");
	    }
	    _dispServDetails = true;
	    return _servGroup;
	}

	/**
	 * Reads the module record once and shows eight read-only fields. They are not refreshed
	 * afterwards, so they keep the values from the last construct.
	 */
	GroupBD constructModuleDetails() {
		Module mod = _ids.getModuleDetails();
		GroupBD modGroup = new GroupBD();
		modGroup.setLabel("Module Details");

		StringFieldBD descriptor = new StringFieldBD();
		descriptor.setAlias("Descriptor:");
		descriptor.setVal(mod._descr);
		descriptor._options.incl(FieldOption.READONLY);
		modGroup.add(descriptor);

		StringFieldBD model = new StringFieldBD();
		model.setAlias("Model:");
		model.setVal(mod._model);
		model._options.incl(FieldOption.READONLY);
		modGroup.add(model);

		StringFieldBD slotNo = new StringFieldBD();
		slotNo.setAlias("Slot Number:");
		// Slot number and status are turned into text by string concatenation.
		slotNo.setVal(""+mod._slotNumber);
		slotNo._options.incl(FieldOption.READONLY);
		modGroup.add(slotNo);

		StringFieldBD status = new StringFieldBD();
		status.setAlias("Status:");
		status.setVal(""+mod._status);
		status._options.incl(FieldOption.READONLY);
		modGroup.add(status);

		StringFieldBD swVer = new StringFieldBD();
		swVer.setAlias("Software Version:");
		swVer.setVal(mod._swVersion);
		swVer._options.incl(FieldOption.READONLY);
		modGroup.add(swVer);

		StringFieldBD hwVer = new StringFieldBD();
		hwVer.setAlias("Hardware Version:");
		hwVer.setVal(mod._hwVersion);
		hwVer._options.incl(FieldOption.READONLY);
		modGroup.add(hwVer);


		StringFieldBD ver = new StringFieldBD();
		ver.setAlias("Firmware Version Number:");
		ver.setVal(mod._fwVersion);
		ver._options.incl(FieldOption.READONLY);
		modGroup.add(ver);


		StringFieldBD serialNo = new StringFieldBD();
		serialNo.setAlias("Serial Number:");
		serialNo.setVal(mod._serialNo);
		serialNo._options.incl(FieldOption.READONLY);
		modGroup.add(serialNo);

		return modGroup;
	}

	/**
	 * Fills the table group that constructTable left empty because the blade was not yet fully
	 * populated. bladeChange calls it only while _accessTable is null, and it does nothing until
	 * the blade is fully populated.
	 */
	private void reconstructVlanTable()
	{
		if(_ids.getState() != BladeState.FULLYPOPULATED)
			return;

        // The credentials label from construct is removed from row 0 now that the blade can be
        // read.
        _mainGroup.remove(_label);
        _mainGroup.refresh();
        if(_accessTable == null) {
        	// The group is cleared before the table and buttons are added. Once _accessTable is
        	// set, later blade events only set _dataModified.
        	_tableGrp.clear();
        	createTable();
        	_tableGrp.add(_accessTable);
        	_tableGrp.setLabel("Trusted Hosts/Networks");
        	_tableGrp.add(createButtons());
        	readData();
        	_tableGrp.refresh();
        	refreshServiceDetails();
        }
	}
    /**
     * Builds and returns the trusted-host group. If the blade is not fully populated, the group
     * comes back empty and _accessTable stays null, which makes bladeChange call
     * reconstructVlanTable. An empty title labels the group; any other title goes on the table
     * itself.
     */
    public GroupBD constructTable(int slot, String title) throws Exception {

    	_slot = slot;
    	try {
    		if(_svc == null)
    		{
    			_svc 	= (Services)_device.lookupModel(Services.class);
    			_svc.waitForState(ModelState.CONSTRUCTED);
    			_ids 	= (C6KIDS)_svc.getSvcBlade(_slot,ServiceType.IDS);
    			_ids.addChangeListener(this);
    			_ids.addPopListener(this);
    		}
    	}
    	catch (Exception e) {
    		// Lookup errors are logged here rather than thrown.
    		Log.printStackTrace(e);
    	}
    	// start setting groups and buttons
    	_tableGrp = new GroupBD();

    	if(_ids.getState() != BladeState.FULLYPOPULATED) {
    		return _tableGrp;
    	}

    	createTable();

    	if(title.length()==0) {
    		_tableGrp.setLabel("Trusted Hosts/Networks");
    	}
    	else {
    		_accessTable.setTitle(title);
    	}

    	_tableGrp.add(_accessTable);
    	ButtonGroupBD buttonGroup = createButtons();

    	_tableGrp.add(buttonGroup);

    	readData();
    	return _tableGrp;
    }

	/**
	 * Creates the table and its two columns. Column 0 holds the IP address, which refreshData
	 * reads back to restore the selection.
	 */
	private void createTable()
	{
    	_accessTable = new TableBD() {
            public void g$onSelect()
            {
                // Delete is enabled only while some row is selected; -1 means no row is selected.
                if(_accessTable.getSelectedRow() == -1)
                    _delete.setEnabled(false);
                else
                    _delete.setEnabled(true);
            }
            // Each display of the table applies any pending blade changes through refreshData.
            public void g$onDisplay(){
            	refreshData();
            }
    	};

    	// Several intervals may be selected at once, and deleteAccess acts on every selected row.
    	_accessTable._selectionMode = SelectionMode.MULTI_INTERVAL;

    	_address = new StringColumnBD();
    	_address.setLabel("IP Address");
    	_accessTable.add(_address);

    	_netmask = new StringColumnBD();
    	_netmask.setLabel("Network Mask");
    	_accessTable.add(_netmask);
	}

    ButtonGroupBD createButtons() {
    	_add = new StdButtonBD(ButtonType.ADD) {
            public void m$action()
            {
            	addAccess();
            }
    	};
    	_add.setLabel("Add..");

    	_delete = new StdButtonBD(ButtonType.DELETE) {
            public void m$action()
            {
            	deleteAccess();
            }
    	};

         _delete.setLabel("Delete");
         // Delete starts disabled until the table's selection handler enables it.
         _delete.setEnabled(false);


        ButtonBD[]  buttons = {
        		_add,
        		_delete
        };
        ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
        buttonGroup.add(buttons);

        return buttonGroup;
    }

    /**
     * Opens the add dialog. When it returns action 0, the new host is written at the row index
     * equal to the current row count (a new last row), and the row whose address matches it is
     * then selected.
     */
    private void addAccess()
    {
    	TrustedHostDlg add = new TrustedHostDlg(_ids);
    	add.open();
    	if(add.getAction() == 0)
    	{
    		addRow(add._trustedHost,_accessTable.getRowCount());
    		_accessTable.refresh();
    		_accessTable.setSelectedRow(_address.getRowIndex(String.valueOf(add._trustedHost.getIPAddress())));
    		_delete.setEnabled(true);
    	}
    }
    private void editAccess()
    {

    }
    /**
     * Lists every selected address/mask pair in one confirmation question, then deletes each pair
     * from the blade and from the table. A blade error shows a dialog and stops; hosts already
     * removed stay removed.
     */
    private void deleteAccess()
    {
    	int selectedRow = _accessTable.getSelectedRow();
    	int[] rows = _accessTable.getSelectedRows();
        int[] vlanIds = new int[_accessTable.getSelectedRowCount()];
        String errString = "";
        for (int i = 0; i < rows.length; i++)
        {
        	if(i!=0)
        		errString += ",\n";
        	errString += _address.getVal(rows[i]);
        	errString += "/";
        	errString += _netmask.getVal(rows[i]);
        }

        Object[] errArgs = new Object[1];
        errArgs[0]       = errString;
        errString        = MessageFormat.format("Delete following trusted Hosts/Networks {0}?", errArgs);
        UIDMessageDialog messagebox = new UIDMessageDialog(UIDMessageDialog.QUESTION, null,"Delete Trusted Hosts/Networks", errString);
        // Only a No answer cancels; any other return value goes on to delete.
        if (messagebox.getReturnValue() == UIDMessageDialog.NO_CLICKED)
            return;
        try
        {
        	// rows shift up as earlier ones are removed
        	for(int i=0;i<rows.length;i++)
        	{

        		// Subtracting i accounts for rows already removed, assuming the indices are
        		// ascending: selected rows 2 and 5 are removed as 2 and then 4. The blade is
        		// updated before the table, so a failure leaves that row in place.
        		_ids.deleteTrustedHost(_ids.new TrustedHost(_address.getVal(rows[i]-i),_netmask.getVal(rows[i]-i)));
        		_accessTable.removeRow(rows[i]-i);
        	}
        }
        catch (DiceException e)
        {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
                    "Trusted Host Error",
                    e.getMessage());
            return;
        }
        // The previous selection is kept if it is still in range, otherwise it is clamped to
        // maxRow. A negative maxRow disables Delete.
        int maxRow = _accessTable.getRowCount()-rows.length-1;
        _accessTable.refresh();
        _accessTable.setSelectedRow(maxRow<selectedRow?maxRow:selectedRow);
    	if(maxRow < 0)
    		_delete.setEnabled(false);
    	else
    		_delete.setEnabled(true);
    }

    /**
     * Replaces every table row with the blade's trusted hosts, in the blade's order. It performs
     * the lazy lookup if no other loader ran first, and any exception is logged, not thrown.
     */
    void readData(){
		try {

			if(_svc == null)
			{
				_svc 	= (Services)_device.lookupModel(Services.class);
				_svc.waitForState(ModelState.CONSTRUCTED);
				_ids 	= (C6KIDS)_svc.getSvcBlade(_slot,ServiceType.IDS);
				_ids.addChangeListener(this);
				_ids.addPopListener(this);
			}

			C6KIDS.TrustedHost[] trustedHosts = _ids.getTrustedHosts();
			_accessTable.clearRows();
			for(int i=0; i < trustedHosts.length; i++)
				addRow(trustedHosts[i],i);

		}
		catch (Exception e)
		{
			Log.printStackTrace(e);
		}
    }

    /**
     * Writes one host's address and mask into the given row. A negative row or a null host is
     * ignored.
     */
    private void addRow(C6KIDS.TrustedHost trustedHost,int row)
    {
    	if(row < 0)
    		return;
    	if(trustedHost == null)
    		return;
    	_address.setVal(row,trustedHost.getIPAddress());
    	_netmask.setVal(row, trustedHost.getNetmask());
    }
	/**
	 * Before the table exists, a blade change tries to build it. Afterwards it only marks the data
	 * as modified and leaves the reload to refreshData.
	 */
	public void bladeChange(Blade primary) {
		if(_accessTable == null)
			reconstructVlanTable();
		else
			_dataModified = true;
	}
	/**
	 * Enables the wizard button, then handles population like any other change. This relies on
	 * construct having already created _setup.
	 */
	public void bladePopulated(Blade primary) {
		_setup.setEnabled(true);
		bladeChange(primary);
	}

    /**
     * Runs only when _dataModified is set. It saves the selected row's address, reloads the rows,
     * then selects the row holding that address again, because its index may differ after the
     * reload.
     */
    private void refreshData()
    {
    	if(!_dataModified)
    		return;
    	int selRow = _accessTable.getSelectedRow();
    	String ipAddress = "";
    	if(selRow != -1)
    		ipAddress = (String)_accessTable.getValueAt(selRow, 0);
    	readData();
    	_accessTable.refresh();
    	if(selRow != -1)
    		_accessTable.setSelectedRow(_address.getRowIndex(ipAddress));
    	refreshServiceDetails();
    	_dataModified = false;
    }
}
