/*
 * Builds and keeps current a UI page for the SSL service blade in one chassis slot. The page has a
 * header with a launch button and, when needed, a blade-down or credentials message. Below that
 * are read-only module and service detail groups and a table of proxy VLANs with add, edit and
 * delete actions. construct looks up the Services model and the slot's C6KSSL blade, registers the
 * page as a change and populate listener, then builds the groups in an order that matters, because
 * later builders use fields set by earlier ones. Blade and VLAN-model events mostly just set
 * _dataModified, and the table re-reads its rows lazily when it is next displayed. Each row is
 * checked against the VLAN model and the blade's allowed VLANs, and flagged VLAN ids drive the
 * warning legend.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ssl;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeChangeListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladePopListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KCSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KSSL;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SSLVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.CredLinkLabel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.Util;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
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
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.net.URL;
import java.text.MessageFormat;

public class SSLPage implements BladeChangeListener,BladePopListener,ModelChangeListener {
    
    /**
     * _device, _svc, _ssl and _vModel are looked up lazily by whichever of construct,
     * constructVlanTable or readData runs first; the null checks there ensure listeners are
     * registered on the blade and VLAN model once.
     */
    Device							_device 			= null;
    Services 						_svc 				= null;
    C6KSSL 							_ssl 				= null;
    VlanModel						_vModel				= null;
    int                             _slot;
    /**
     * Set by bladeChange and modelChange once the table exists; refreshData consumes it and clears
     * it, so repeated events between displays cause a single re-read.
     */
    boolean                         _dataModified       = false;
    
    // top level group
    GroupBD							_mainGroup;
    CredLinkLabel                   _label;
    
    // Service Details
    StringFieldBD                   _hostName;
    StringFieldBD                   _domainName;
    StringFieldBD					_allowedVlans;
    StringFieldBD					_allowedVlansCnt;
    StringFieldBD			        _proxyVlansCnt;
    StringFieldBD					_adminVlan;
    StringFieldBD					_upTime;
    GroupBD                         _servGroup;
    /**
     * Stays false until constructServiceDetails has created the detail fields;
     * refreshServiceDetails returns early while it is false, because those fields are still null.
     */
    boolean                         _dispServDetails    = false;
    
    // Module Details
    GroupBD                         _modGroup;
    ButtonBD						_launchSSLSM;
    StringFieldBD                   _memory;
    
    // VLAN Table
    GroupBD							_tableGrp;
    TableBD							_vlanTable; 
    IntegerColumnBD                 _vlan; 
    ImgTxtColumnBD					_status;
    StringColumnBD					_vlanName;
    StringColumnBD					_ipAddress;
    StringColumnBD					_gateway;
    StringColumnBD					_routeAddress;
    StringColumnBD					_nextHop;
    StdButtonBD						_serviceEdit;
    StdButtonBD						_add;
    StdButtonBD						_edit;
    StdButtonBD                     _delete;
    URL								_errorURL;
    LabelBD							_error;
    /**
     * Ids of VLANs whose row carries the warning image. The legend label is made visible whenever
     * this set is non-empty, and deleteVlan drops ids as their rows go.
     */
    IntSet                          _errorVlans;
    /**
     * _wasUp and _statusChanged form a latch: the Containment listener flips _statusChanged once
     * per up-to-down transition of the blade, and construct resets _wasUp so the next transition
     * is caught again.
     */
    boolean                         _wasUp              = true;
    boolean                         _statusChanged      = false;
    
    /**
     * Bit flags OR-ed into a row status by the addRow methods; getToolTip maps the combinations to
     * text, e.g. NON_EXISTS | UN_ASSIGNED is 0x3.
     */
    private static final int UN_ASSIGNED 	= 0x1;
	private static final int NON_EXISTS 	= 0x2;
	private static final int ADMIN 			= 0x4;
	private static final int NOT_DEFINED 	= 0x8;
    
    public SSLPage(Device device) {
        _device = device;
        _errorVlans = new IntSet();
        // Listens on the Containment model rather than the blade. When the blade is seen down
        // after having been up, the main group's display hook rebuilds the whole page the next
        // time it is shown.
        Containment cModel=(Containment)_device.lookupModel(Containment.class);
        cModel.addChangeListener(new ModelChangeListener() {
			public void modelChange(ModelController mc) {
				if(_ssl!=null && !_ssl.isUp() && _wasUp) {
					_statusChanged=true;
					_wasUp = false;
				}
			}  
		});
    } 
    
    /**
     * Builds the page into _mainGroup; the same instance is reused on later calls, so the display
     * hook can clear it and call construct again to rebuild in place. Throws if the model lookups
     * fail.
     */
    public GroupBD construct(int slot) throws Exception {
        
        if(_mainGroup == null) {
	    	// On display, a pending status change clears the group and re-runs construct before
	    	// the normal display; _statusChanged is reset only after the rebuild.
	    	_mainGroup = new GroupBD() {
	    		public void g$onDisplay() throws Exception {
	    			if(_statusChanged) {
	    				_mainGroup.clear();
	    				construct(_slot);
	    				_mainGroup.refresh();
	    				_statusChanged = false;
	    			}
	    			super.g$onDisplay();
	    		}    		
	    	};
	    	_mainGroup.setHelpTag("ssl_view");
	    }
    	
		_slot = slot;
        if(_svc == null) {
            _svc = (Services)_device.lookupModel(Services.class); 
            _svc.waitForState(ModelState.CONSTRUCTED);
	    	_ssl = (C6KSSL)_svc.getSvcBlade(_slot,ServiceType.SSL);
	    	_ssl.addChangeListener(this);
	    	_ssl.addPopListener(this);
	    }
        // Assume up for this build; it is set false below when the blade is found down, which
        // re-arms the Containment listener.
        _wasUp = true;
        // A blade that is not fully populated gets a message in the top-left cell. A down blade
        // gets plain text; an up blade is assumed unreachable for lack of credentials and gets a
        // link label. reconstructVlanTable later removes that label.
        if(_ssl.getState() != BladeState.FULLYPOPULATED) {
            if(!_ssl.isUp()) {
                String errMessage = MessageFormat.format("{0} is not up. Please bring it up and click Refresh.", new Object[] {_ssl.getBladeName()});
                LabelBD down=new LabelBD();
                down.setText(errMessage);    
                _mainGroup.add(down, new LayoutConstraints()
                		.setGridx(0)
                        .setGridy(0)
                        .setGridwidth(1)
                        .setGridheight(1)
                        .setWeightx(0.0)
                        .setWeighty(0.0)
                        .setAnchor(AnchorType.NORTHEAST)
                        .setInsets(5,5,0,5));
                _wasUp = false;
            }
            else {
        		String errMessage = MessageFormat.format("Cannot access {0}. Enter Credentials.", new Object [] {"SSL: Slot " + _slot});
	    		_label = new CredLinkLabel(_device,errMessage,"Enter Credentials.");
	    		_mainGroup.add(_label,new LayoutConstraints()
	    				.setGridx(0)
	    	            .setGridy(0).setGridwidth(1)
	    	            .setGridheight(1).setWeightx(0.0)
	    	            .setWeighty(0.0).setAnchor(AnchorType.NORTHEAST)
	    	            .setInsets(5,5,0,5));
        	}
    	}    	
    	
    	// The launch button is always added; refreshServiceDetails enables it only when the blade
    	// has a manager and is fully populated. A DiceException from the launch is shown in an
    	// error dialog instead of propagating.
    	_launchSSLSM = new ButtonBD() {
			public void m$action() {
				try {
					Util.launchDeviceManager(_ssl,"Launch CVDM-SSLSM Warning");
				} catch(DiceException e) {
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,null,"CVDM-SSLSM Launch Error",e.getMessage(),true);
				}
			}				   		    		
		};
    	_launchSSLSM.setLabel("Launch CVDM-SSLSM");
        _mainGroup.add(_launchSSLSM,new LayoutConstraints()
                .setGridx(1)
                .setGridy(0)
                .setGridwidth(1)
                .setGridheight(1)
                .setWeightx(1.0)
                .setWeighty(0.0)
                .setAnchor(AnchorType.NORTHEAST).setFill(FillType.NONE).setInsets(5,5,0,5));
        
        // Module details must be built before service details: constructServiceDetails writes to
        // _memory, which constructModuleDetails creates.
        GroupBD upperGroup	= new GroupBD();
		upperGroup._layoutMode = Orientation.HORIZONTAL;
		upperGroup.add(constructModuleDetails());
		upperGroup.add(constructServiceDetails());
		_mainGroup.add(upperGroup,
				new LayoutConstraints() .setGridx(0).setGridy(1)
				.setGridwidthRemainder().setGridheight(1).setWeightx(1.0)
				.setWeighty(0.0).setAnchor(AnchorType.NORTHWEST)
				.setFill(FillType.HORIZONTAL)
		);
        
        // Passing _slot again re-sets it in constructVlanTable; the table group holds nothing when
        // the blade is not fully populated.
        GroupBD vlanGroup = constructVlanTable(_slot);  
        _mainGroup.add(vlanGroup);
        return _mainGroup;
    }
    
    /**
     * Re-reads the service fields from the blade after an edit or data refresh. Unlike
     * construction it leaves _serviceEdit untouched when the blade is not populated.
     */
    private void refreshServiceDetails() {
        if(!_dispServDetails)
            return;
        if(_ssl.getState() == BladeState.FULLYPOPULATED) {
	        _hostName.setVal(_ssl.getHostName());
	        _domainName.setVal(_ssl.getDomainName());
	        int adminVlan = _ssl.getAdminVlan(); 
			// An admin VLAN id of 0 is treated as none defined.
			if(adminVlan == 0)
				_adminVlan.setVal("No Admin VLAN Defined"); 
			else
				_adminVlan.setVal(String.valueOf(adminVlan));
			_upTime.setVal(_ssl.getUpTime());
			_proxyVlansCnt.setVal(String.valueOf(_ssl.getNoSSLVlans()));
			_memory.setVal(String.valueOf(_ssl.getProcessorMem()));
			_serviceEdit.setEnabled(true);
	    } else {
	    	_hostName.setVal("Not Available");
	        _domainName.setVal("Not Available");
	        _adminVlan.setVal("Not Available");
	        _upTime.setVal("Not Available");
	        _proxyVlansCnt.setVal("Not Available");
	        _memory.setVal("Not Available");
        }
        
        if(_ssl.isBladeManagerExists() && _ssl.getState() == BladeState.FULLYPOPULATED)
	        _launchSSLSM.setEnabled(true);
	    else
	    	_launchSSLSM.setEnabled(false);
	    
	    // The allowed-VLAN fields were created only if this same predicate held in
	    // constructServiceDetails; checking it again avoids touching null fields.
	    if(_ssl.areAllowedVlansAllowed()) {
		   _allowedVlansCnt.setVal(String.valueOf(_ssl.getNumberofAllowedVlans()));
		   _allowedVlans.setVal(_ssl.getAllowedVlansAsString());
		}
	    _servGroup.refresh();
	    _modGroup.refresh();
    }
    
    /**
     * Creates the service detail fields, the Edit button and their initial values. It depends on
     * _memory already existing and sets _dispServDetails last, which enables
     * refreshServiceDetails.
     */
    GroupBD constructServiceDetails(){
		_servGroup		= new GroupBD();
		_servGroup.setLabel("Service Details");

		_hostName	= new StringFieldBD();
		_hostName.setAlias("Host Name:");
		_hostName._options.incl(FieldOption.READONLY);
		_servGroup.add(_hostName);
		
		_domainName	= new StringFieldBD();
		_domainName.setAlias("Domain Name:");
		_domainName._options.incl(FieldOption.READONLY);
		_servGroup.add(_domainName);
		
		_upTime		= new StringFieldBD();
		_upTime.setAlias("Up Time:");
		_upTime._options.incl(FieldOption.READONLY);
		_servGroup.add(_upTime);
		
		// The two allowed-VLAN fields exist only for blades that support allowed VLANs; their
		// values are filled here directly, independent of the populated state.
		if(_ssl.areAllowedVlansAllowed()) {
		   _allowedVlansCnt	= new StringFieldBD();
			_allowedVlansCnt.setAlias("Number of Allowed VLANs:");
			_allowedVlansCnt.setVal(String.valueOf(_ssl.getNumberofAllowedVlans()));
			_allowedVlansCnt._options.incl(FieldOption.READONLY);
			_servGroup.add(_allowedVlansCnt);
	
			_allowedVlans 	= new StringFieldBD();
			_allowedVlans.setAlias("List of Allowed VLANs:");
			_allowedVlans.setVal(_ssl.getAllowedVlansAsString());
			_allowedVlans._options.incl(FieldOption.READONLY);
			_servGroup.add(_allowedVlans);
		}
		
		_adminVlan	= new StringFieldBD();
		_adminVlan.setAlias("Admin VLAN:");
		_adminVlan._options.incl(FieldOption.READONLY);
		_servGroup.add(_adminVlan);
		
		_proxyVlansCnt	= new StringFieldBD();
		_proxyVlansCnt.setAlias("Number of Proxy VLANs:");
		_proxyVlansCnt._options.incl(FieldOption.READONLY);
		_servGroup.add(_proxyVlansCnt);

		// The Edit button opens the service dialog; an action code of 0 is taken as confirmation.
		// refreshData then acts only if an event has flagged the data as modified, and the details
		// are refreshed either way.
		_serviceEdit = new StdButtonBD(ButtonType.EDIT) {
				public void m$action() {
					VlanModel vModel = (VlanModel)_device.lookupModel(VlanModel.class);
					ServiceEditDlg dlg = new ServiceEditDlg(_ssl,vModel);
					dlg.open();
					if(dlg.getAction() == 0) {
						refreshData();
						refreshServiceDetails();
					}
				}				   		    		
		};
		_serviceEdit.setLabel("Edit..");
		ButtonBD[] buttons = new ButtonBD[1];
		buttons[0] = _serviceEdit;		
		// The button row's layout constraints get a vertical weight of 1.0 when they are adjusted.
		ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL) {
			public void adjustConstraints() {
				_layoutConstraints.setWeighty(1.0);
			}
		};
		buttonGroup.add(buttons);
		_servGroup.add(buttonGroup);
			
	
        if(_ssl.getState() == BladeState.FULLYPOPULATED) {
        	_hostName.setVal(_ssl.getHostName());
	        _domainName.setVal(_ssl.getDomainName());
		    _upTime.setVal(_ssl.getUpTime());
		    int adminVlan = _ssl.getAdminVlan(); 
			if(adminVlan == 0)
				_adminVlan.setVal("No Admin VLAN Defined");
			else	
				_adminVlan.setVal(String.valueOf(adminVlan));
			_proxyVlansCnt.setVal(String.valueOf(_ssl.getNoSSLVlans()));
			_memory.setVal(String.valueOf(_ssl.getProcessorMem()));
		} else {
		    _hostName.setVal("Not Available");
	        _domainName.setVal("Not Available");
	        _upTime.setVal("Not Available");
	        _adminVlan.setVal("Not Available");
	        _proxyVlansCnt.setVal("Not Available");
		    _memory.setVal("Not Available");
		    // With no populated data and no allowed-VLAN support, the dialog has nothing to edit,
		    // so the button is disabled.
		    if(!_ssl.areAllowedVlansAllowed())
		    	_serviceEdit.setEnabled(false);
        }
        
        _dispServDetails = true;
        return _servGroup;
    }
    
    /**
     * Copies the module's descriptor, model, slot, status, versions and serial number into
     * read-only fields once. Only _memory is kept as a field, so it is the only value
     * refreshServiceDetails can later update.
     */
    GroupBD constructModuleDetails() {
		Module 		sslMod = _ssl.getModuleDetails();
		_modGroup 		= new GroupBD();
		_modGroup.setLabel("Module Details");
		
		StringFieldBD	descriptor = new StringFieldBD();
		descriptor.setAlias("Descriptor:");
		descriptor.setVal(sslMod._descr);
		descriptor._options.incl(FieldOption.READONLY);
		_modGroup.add(descriptor);

		StringFieldBD	model = new StringFieldBD();
		model.setAlias("Model:");
		model.setVal(sslMod._model);
		model._options.incl(FieldOption.READONLY);
		_modGroup.add(model);

		StringFieldBD	slotNo = new StringFieldBD();
		slotNo.setAlias("Slot Number:");
		slotNo.setVal(""+sslMod._slotNumber);
		slotNo._options.incl(FieldOption.READONLY);
		_modGroup.add(slotNo);

		StringFieldBD	status = new StringFieldBD();
		status.setAlias("Status:");
		status.setVal(""+sslMod._status);
		status._options.incl(FieldOption.READONLY);
		_modGroup.add(status);

		StringFieldBD	swVer = new StringFieldBD();
		swVer.setAlias("Software Version:");
		swVer.setVal(sslMod._swVersion);
		swVer._options.incl(FieldOption.READONLY);
		_modGroup.add(swVer);

		StringFieldBD	hwVer = new StringFieldBD();
		hwVer.setAlias("Hardware Version:");
		hwVer.setVal(sslMod._hwVersion);
		hwVer._options.incl(FieldOption.READONLY);
		_modGroup.add(hwVer);
		
		StringFieldBD	ver = new StringFieldBD();
		ver.setAlias("Firmware Version:");
		ver.setVal(sslMod._fwVersion);
		ver._options.incl(FieldOption.READONLY);
		_modGroup.add(ver);

		_memory = new StringFieldBD();
		_memory.setAlias("Memory:");
		_memory._options.incl(FieldOption.READONLY);
		_modGroup.add(_memory);

		StringFieldBD	serialNo = new StringFieldBD();
		serialNo.setAlias("Serial Number:");
		serialNo.setVal(sslMod._serialNo);
		serialNo._options.incl(FieldOption.READONLY);
		_modGroup.add(serialNo);
		
		return _modGroup;
	}
	
	/**
	 * Convenience overload; an empty title makes the group itself carry the "VLANs" label.
	 */
	public GroupBD constructVlanTable(int slot) throws Exception {

	    return constructVlanTable(slot,"");
	} 
	
	/**
	 * Called from bladeChange when no table exists yet, typically after the blade becomes fully
	 * populated. It builds the table, legend and rows inside the existing _tableGrp and removes
	 * the credentials label from the header. A non-null table makes the call a no-op apart from
	 * the refresh.
	 */
	private void reconstructVlanTable() {
	   if(_ssl.getState() != BladeState.FULLYPOPULATED)
		  return;
       _mainGroup.remove(_label);
       if(_vlanTable == null) {
          // The legend is added before readData, because addRow uses _errorURL and readData uses
          // _error, both set by createLegend.
          _tableGrp.clear();       
          createTable();    	
          _tableGrp.add(_vlanTable);
          _tableGrp.setLabel("VLANs");
          _tableGrp.add(createLegend(),new LayoutConstraints() .setGridx(0) .setGridy(1) .setGridheight(1) .setGridwidthRemainder() .setWeighty(0.0) .setWeightx(1.0).setAnchor(AnchorType.SOUTHEAST).setFill(FillType.BOTH) .setInsets(2,2,2,2));
       
          readData();
          _vlan.sort(_vlanTable,true);
          refreshServiceDetails();
       }
       _mainGroup.refresh();
	}
	
	/**
	 * Builds the VLAN table group for the slot. Lookup failures are only logged, so a failed
	 * lookup leaves _ssl null and the state check below throws. When the blade is not fully
	 * populated, an empty group is returned and _vlanTable is left null as the signal for
	 * bladeChange to build it later.
	 */
	public GroupBD constructVlanTable(int slot,String title) throws Exception {
		_slot = slot;
		try {
			if(_svc == null) {
				_svc = (Services)_device.lookupModel(Services.class); 
				_svc.waitForState(ModelState.CONSTRUCTED);
				_ssl = (C6KSSL)_svc.getSvcBlade(_slot,ServiceType.SSL);
				_ssl.addChangeListener(this);
				_ssl.addPopListener(this);
			}
			if(_vModel == null) {
				_vModel=(VlanModel)_device.lookupModel(VlanModel.class);
				_vModel.waitForState(ModelState.CONSTRUCTED);
			
				_vModel.addChangeListener(this);
			}
		} catch(Exception e) {
			Log.printStackTrace(e);
		}
		
	
		// The table group's display hook only logs when service tracing is on before normal
		// display.
		_tableGrp 		= new GroupBD() {
				public void g$onDisplay() throws Exception {
					if(Descr.service)
						Log.println("In On Display: SSL Group");
					super.g$onDisplay();
				}
		};
		if(_ssl.getState() != BladeState.FULLYPOPULATED) {
	        _vlanTable = null;
	        _dataModified = false;
	        return _tableGrp;
	    }
		createTable();	
		// An empty title labels the group; otherwise the title goes on the table and the group
		// stays unlabeled.
		if(title.length() == 0)
			_tableGrp.setLabel("VLANs");
		else
			_vlanTable.setTitle(title);
		_tableGrp.add(_vlanTable);
		_tableGrp.add(createLegend(),new LayoutConstraints() .setGridx(0) .setGridy(1) .setGridheight(1) .setGridwidthRemainder() .setWeighty(0.0) .setWeightx(1.0).setAnchor(AnchorType.SOUTHEAST).setFill(FillType.BOTH) .setInsets(2,2,2,2));
		readData();
		// Rows are sorted ascending by VLAN id after loading, so row order no longer matches load
		// order.
		_vlan.sort(_vlanTable,true);
		
		return _tableGrp;
	}
	
	/**
	 * Creates the warning label and the Add/Edit/Delete buttons side by side. _error is a field
	 * because selection handling rewrites its text and several methods toggle its visibility from
	 * _errorVlans.
	 */
	private GroupBD createLegend() {
	    GroupBD legend = new GroupBD();
		_errorURL = Descr.getInstance().getResource("images/warning10.gif");
		_error					= new LabelBD();
		_error.setImage(_errorURL);
		_error.setText("Misconfigured VLAN");
		_error.setVisible((_errorVlans.size() > 0));
		legend._layoutMode = Orientation.HORIZONTAL;
		legend.add(_error);
		legend.add(createButtons());
		return legend;
	}
	
	/**
	 * Builds the table and its columns; rows are filled later by readData or the addRow methods.
	 * The MULTI_INTERVAL mode allows non-contiguous selections, which deleteVlan handles.
	 */
	private void createTable() {
	    _vlanTable = new TableBD() {
		    // Button state follows the selection count: none disables both, several allow only
		    // Delete, exactly one enables both. For one row, the legend label shows that row's
		    // status tooltip, falling back to the generic text when the row has no problem.
		    public void g$onSelect(){
				if(_vlanTable.getSelectedRowCount() < 1) {
					_delete.setEnabled(false);
					_edit.setEnabled(false);
					_error.setText("Misconfigured VLAN");
				} else if(_vlanTable.getSelectedRowCount() > 1) {
					_delete.setEnabled(true);
					_edit.setEnabled(false);
					_error.setText("Misconfigured VLAN");
				}else {
					_delete.setEnabled(true);
					_edit.setEnabled(true);
					String toolTip;
					if(_vlanTable.getSelectedRow() >= 0)
						toolTip = (String)_status._toolTipVec.get(_vlanTable.getSelectedRow());
					else
						toolTip = null;
					if(toolTip == null || toolTip.length() == 0) {
						_error.setText("Misconfigured VLAN");
					} else {
						_error.setText(toolTip);
					} 
				}
				
			}

			// The table's own action, such as activating a row, edits the selected VLAN like the
			// Edit button.
			public void m$action() {
				editVlan();
			}
	
			// Showing the table re-reads the rows only if an event has set _dataModified since the
			// last read.
			public void g$onDisplay() {
				if(Descr.service)
					Log.println("In On Display: SSL Table");
				refreshData();					
			}
		};
		_vlanTable._selectionMode = SelectionMode.MULTI_INTERVAL;
		_status					= new ImgTxtColumnBD();
		_status.setWidth("VLA");
		_vlanTable.add(_status);
		_vlan					= new IntegerColumnBD();
		_vlan.setLabel("VLAN ID");
		_vlan.setWidth("VLAN ID");
		_vlanTable.add(_vlan);
		_vlanName				= new StringColumnBD();
		_vlanName.setLabel("VLAN Name");
		_vlanTable.add(_vlanName);
		_ipAddress				= new StringColumnBD();
		_ipAddress.setLabel("IP Address / Mask");
		_ipAddress.setWidth("IP Address / Mask");
		_vlanTable.add(_ipAddress);
		_gateway				= new StringColumnBD();
		_gateway.setLabel("Gateway");
		_vlanTable.add(_gateway);
		// Destination and next hop sit under a shared "Route" column group header.
		ColumnGroupBD routes 	= new ColumnGroupBD();
		routes.setAlias("Route");
		_routeAddress 			= new StringColumnBD();
		_routeAddress.setLabel("Dest Address/Mask");
		_routeAddress.setWidth("Dest Address/Mask");
		routes.add(_routeAddress);
		_nextHop				= new StringColumnBD();
		_nextHop.setLabel("Next Hop");
		routes.add(_nextHop);
		_vlanTable.add(routes);

	}
	
	/**
	 * Edit and Delete start disabled because no row is selected yet; g$onSelect and the add, edit
	 * and delete actions enable them.
	 */
	ButtonGroupBD createButtons() {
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
		_edit.setEnabled(false);
		
		_delete = new StdButtonBD(ButtonType.DELETE) {
			public void m$action() {
				deleteVlan();
			}
		};
		_delete.setLabel("Delete");
		_delete.setEnabled(false);
		
		ButtonBD[] buttons = new ButtonBD[3];
		buttons[0] = _add;		
		buttons[1] = _edit;		
		buttons[2] = _delete;		
		ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
		buttonGroup.add(buttons);
		return buttonGroup;
	}
	
	/**
	 * Opens the VLAN dialog in add mode. On confirmation (action 0) it writes the VLAN's row: over
	 * the existing row when the dialog reports _isEdit, otherwise appended at the end. It then
	 * re-sorts and reselects by VLAN id.
	 */
	private void addVlan() {
		SSLVlanDlg add = new SSLVlanDlg(_ssl,_device,false);
		add.open();
		if(add.getAction() == 0) {
		    SSLVlan sslVlan = _ssl.getSSLVlan(add._vlanId);
			int curRow			= 0;
			if(add._isEdit)
			    curRow	= _vlan.getRowIndex(new Integer(add._vlanId));
			else
			    curRow = _vlanTable.getRowCount();
			addRow(sslVlan,curRow);
			// A non-zero _prevAdmin names another VLAN whose row must be rewritten as well. If it
			// has no row, getRowIndex gives a negative index and addRow ignores it.
			if(add._prevAdmin != 0) { 
			   int row = _vlan.getRowIndex(new Integer(add._prevAdmin));
			   addRow(_ssl.getSSLVlan(add._prevAdmin),row);
			}
			_vlan.sort(_vlanTable,true);
			_error.setVisible((_errorVlans.size() > 0));
			_vlanTable.refresh();
			// Selection is restored by VLAN id, not row number, because the sort may have moved
			// the new row.
			_vlanTable.setSelectedRow(_vlan.getRowIndex(new Integer(add._vlanId)));
			refreshServiceDetails();
			_delete.setEnabled(true);
			_edit.setEnabled(true);
		}
	}
	
	/**
	 * Edits the single selected VLAN: the dialog is pre-filled from the VLAN id in the selected
	 * row, and on confirmation that row is rewritten in place before re-sorting and reselecting by
	 * the original id.
	 */
	private void editVlan() {
		SSLVlanDlg edit = new SSLVlanDlg(_ssl,_device,true);
		if(_vlanTable.getSelectedRow() == -1)
			return;
		int vlanId = _vlan.getVal(_vlanTable.getSelectedRow()).intValue();
		edit.populate(vlanId);
		edit.open();
		if(edit.getAction() == 0) {
			addRow(_ssl.getSSLVlan(edit._vlanId),_vlanTable.getSelectedRow());
			if(edit._prevAdmin != 0) { 
			   int row = _vlan.getRowIndex(new Integer(edit._prevAdmin));
			   addRow(_ssl.getSSLVlan(edit._prevAdmin),row);
			}
			_vlan.sort(_vlanTable,true);
			_vlanTable.refresh();
			_vlanTable.setSelectedRow(_vlan.getRowIndex(new Integer(vlanId)));
			refreshServiceDetails();
		}
	}
	
	/**
	 * Deletes every selected VLAN after a yes/no prompt listing their ids, e.g. "Delete SSL Proxy
	 * VLAN(s) 10,20 ?". Each id is removed from the blade's SSL VLANs, its allowed VLANs and the
	 * error set.
	 */
	private void deleteVlan() {
	    if(_vlanTable.getSelectedRow() == -1) 
	        return;
	    int rows[] = _vlanTable.getSelectedRows();
	    int vlanIds[] = new int[_vlanTable.getSelectedRowCount()];
	    String vlans = "";
	    for(int i=0; i<rows.length; i++) {
	        int vlanId = _vlan.getVal(rows[i]).intValue();
	        vlanIds[i] = vlanId;
	        if(i != 0) 
	            vlans += "," + String.valueOf(vlanId);
	        else
	            vlans = String.valueOf(vlanId);
	    }
	    int response = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,null,"Delete SSL Proxy VLAN(s)","Delete SSL Proxy VLAN(s) " + vlans + " ?");
	    if( response == UIDMessageDialog.NO_CLICKED )
	        return;
        
        int selectedRow = _vlanTable.getSelectedRow();
        // Index of the last row that will remain. With 6 rows and 2 deleted it is 3, so a
        // selection starting at row 4 is clamped to row 3; when every row is deleted it is -1 and
        // both buttons are disabled below.
        int maxRow      = _vlanTable.getRowCount() - rows.length - 1;
        for(int i=0; i<vlanIds.length; i++){
            _ssl.deleteSSLVlan(vlanIds[i]);
            _ssl.deleteAllowedVlan(vlanIds[i]);
            _errorVlans.remove(vlanIds[i]);
            // Each removal shifts later rows up by one, so the i-th index is reduced by i. For
            // selected rows {2,5}, rows 2 and then 4 are removed. This relies on the selected rows
            // coming back in ascending order.
            _vlanTable.removeRow(rows[i]-i);
        }
        _vlan.sort(_vlanTable,true);
        _vlanTable.refresh();
        int sel = (maxRow < selectedRow?maxRow:selectedRow);
        _vlanTable.setSelectedRow((maxRow < selectedRow?maxRow:selectedRow));        
        _error.setVisible((_errorVlans.size() > 0));
	    refreshServiceDetails();
	    if(maxRow < 0) {
			_delete.setEnabled(false);
			_edit.setEnabled(false);
		} else {
			_delete.setEnabled(true);
			_edit.setEnabled(true);
		}
	}	
	
	/**
	 * Rebuilds all rows from the blade. SSL proxy VLANs fill rows 0 to n-1, and allowed VLANs
	 * without a proxy definition continue from n. For example, proxy VLANs {10,20} with allowed
	 * {10,20,30} give rows for 10 and 20, then 30 at row 2. Exceptions are logged and may leave
	 * the table partly filled.
	 */
	void readData() {
	   _vlanTable.clearRows();
	   try {
	    
	    if(_svc == null) {
		    _svc = (Services)_device.lookupModel(Services.class); 
        	_svc.waitForState(ModelState.CONSTRUCTED);
	    	_ssl = (C6KSSL)_svc.getSvcBlade(_slot,ServiceType.SSL);
	    	_ssl.addChangeListener(this);
	    	_ssl.addPopListener(this);
	    }
	    if(_vModel == null) {
		    _vModel=(VlanModel)_device.lookupModel(VlanModel.class);
		    _vModel.waitForState(ModelState.CONSTRUCTED);
		    	
	    	_vModel.addChangeListener(this);
	    }
	    
	    SSLVlan[] vlans 	= _ssl.getSSLVlans();
	    // The error set is rebuilt from scratch, because every row written below re-adds or
	    // removes its own id.
	    _errorVlans.clear();
	    int i=0;
	    for(i=0; i<vlans.length; i++) 
		    addRow(vlans[i],i); 
	    IntSet allowedVlans = new IntSet();
	    if(_ssl.getAllowedVlans() != null)
		    allowedVlans.add(_ssl.getAllowedVlans());
	    IntSet sslVlans	= new IntSet();
	    if(_ssl.getSSLVlanIds( )!= null) 
		    sslVlans.add(_ssl.getSSLVlanIds( ));
	    // allowed VLANs that have no SSL proxy VLAN defined get their own rows
	    allowedVlans.removeAll(sslVlans);
	    int allVlans[] = allowedVlans.toArray();
	    for(int indx=0;indx<allVlans.length;indx++,i++)			
		    addRow(allVlans[indx],i);    	
	    _error.setVisible((_errorVlans.size() > 0));
	  } catch(Exception e) {
		Log.printStackTrace(e);
	  }    	
	}
	
	/**
	 * Writes a row for an allowed VLAN with no proxy definition. The status always carries
	 * NOT_DEFINED, so such a row always gets the warning image, joins _errorVlans, and its tooltip
	 * reads "not defined", adding "does not exist" when the VLAN model lacks it. A negative row is
	 * ignored.
	 */
	private void addRow(int vlan,int row) {
		if(row < 0)
			return;
		_vlan.setVal(row,new Integer(vlan));
	    Vlan vlanObj = _vModel.getVlan(vlan);
		int status = 0;
		if(vlanObj != null) {
		    _vlanName.setVal(row,vlanObj._name);
		}
		else 
			status |= NON_EXISTS;
			
		status |= NOT_DEFINED;
		ImgTxt vlanTxt	= new ImgTxt(_errorURL);
		// A status of 0 clears the image, leaving only text; any set flag keeps the warning image
		// from _errorURL.
		if(status == 0) {	
			vlanTxt._image = null;
			_errorVlans.remove(vlan);
		}
		else
			_errorVlans.add(vlan);
		_status.setVal(row,vlanTxt);
		_status.setToolTip(row,getToolTip(status));
	}
	
	/**
	 * Writes or overwrites a full row for a proxy VLAN. Flags are NON_EXISTS when the VLAN model
	 * has no such id and UN_ASSIGNED when the blade does not allow it. Null VLANs and negative
	 * rows are ignored, which covers failed getRowIndex lookups.
	 */
	private void addRow(SSLVlan vlan,int row) {
		if(row < 0)
			return;
		if(vlan == null)
		    return;
		int vlanId= vlan.getVlanId(); 
		_vlan.setVal(row,new Integer(vlanId));
    	Vlan vlanObj = _vModel.getVlan(vlanId);
		int status = 0;
    	if(vlanObj != null) {
	    	_vlanName.setVal(row,vlanObj._name);
    	}
    	else 
    		status |= NON_EXISTS;
	    	
    	if(!_ssl.isVlanAllowedVlan(vlanId))
    		status |= UN_ASSIGNED;
			
    	ImgTxt vlanTxt	= new ImgTxt(_errorURL);
    	if(status == 0) {	
    		vlanTxt._image = null;
    		_errorVlans.remove(vlanId);
    	}else
    		_errorVlans.add(vlanId);
	    _status.setVal(row,vlanTxt);
	    _status.setToolTip(row,getToolTip(status));
	    String ipString	= vlan.getIPAddress();
	    if(ipString.length() != 0) {
	       int mask 		= vlan.getintIPMask();
	       if(mask != 0)
	       		ipString	+= "/" + String.valueOf(mask);
	       _ipAddress.setVal(row,ipString);
	    } else {
	       _ipAddress.setVal(row,"");
	    }
	    _gateway.setVal(row,vlan.getGateway());
	    String routeIpString = vlan.getRouteIpAddress();
	    if(routeIpString.length() != 0) {
	        int mask		= vlan.getIntRouteIpMask();
	        if(mask != 0)
	            routeIpString 	+= "/" + String.valueOf(mask);
	        _routeAddress.setVal(row,routeIpString);
	    } else {
	        // Cleared explicitly so that a rewritten row loses an old route. The IP column is
	        // cleared the same way.
	        _routeAddress.setVal(row,"");
	    }
	    _nextHop.setVal(row,vlan.getRouteGateway());
	}

	/**
	 * Maps a status bit combination to row tooltip text. Status 0 and unlisted combinations, such
	 * as NOT_DEFINED with UN_ASSIGNED, return null, which makes g$onSelect show the generic legend
	 * text.
	 */
	private String getToolTip(int status) {	
		switch(status) {
			case UN_ASSIGNED:
				if(_ssl.areAllowedVlansAllowed())
					return "VLAN not allowed on blade"; 
				// On blades without allowed-VLAN support, the message instead names the CSM blade
				// found in the same slot.
				C6KCSM csm = (C6KCSM)_svc.getSvcBlade(_slot,ServiceType.CSM);
				return "VLAN not present on " + csm.getBladeName();
			case NON_EXISTS:
				return "VLAN does not exist on Supervisor";
			case NON_EXISTS | UN_ASSIGNED:
				if(_ssl.areAllowedVlansAllowed())
					return "VLAN does not exist on Supervisor & not allowed on blade";
				csm = (C6KCSM)_svc.getSvcBlade(_slot,ServiceType.CSM);
				return "VLAN does not exist on Supervisor & not present on " + csm.getBladeName();
			case NOT_DEFINED:
				return "VLAN not defined on blade";
			case NON_EXISTS | NOT_DEFINED:
				return "VLAN does not exist on Supervisor & not defined on blade";
			default: return null;
		}
	}

	/**
	 * Blade change and populate events share this path. Before a table exists, the event is the
	 * chance to build it now; afterwards the data is only flagged and re-read on the next table
	 * display or service edit.
	 */
	public void bladeChange(Blade blade) {
	    if(_vlanTable == null) {
	       reconstructVlanTable();
	       return;
	    }
	    _dataModified = true;
	}

	public void bladePopulated(Blade blade) {
	   bladeChange(blade);
	}

	/**
	 * VLAN model changes matter only once a table exists; otherwise the next table build reads
	 * fresh data anyway.
	 */
	public void modelChange(ModelController mc) {
	    if(_vlanTable != null) {
	    	_dataModified = true;
	    	return ;
	    }
	}
	
	/**
	 * Re-reads rows only when flagged. The selected VLAN id is captured before readData clears the
	 * rows and is used to reselect its row after sorting; the flag is cleared last.
	 */
	private void refreshData() {
		if(!_dataModified)
		    return;
		int selRow = _vlanTable.getSelectedRow();
		Integer vlan = null;
		if(selRow != -1)
			vlan = _vlan.getVal(selRow);
	    readData();
	    _vlan.sort(_vlanTable,true);
	    _vlanTable.refresh();
	    if(selRow != -1)
	    	_vlanTable.setSelectedRow(_vlan.getRowIndex(vlan));
	    refreshServiceDetails();	    
	    _dataModified = false;
	}
}
