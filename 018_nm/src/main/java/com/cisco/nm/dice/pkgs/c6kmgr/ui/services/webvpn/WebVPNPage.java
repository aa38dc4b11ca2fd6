/*
 * Builds and maintains the page for the WebVPN service blade in one slot: a main group with a
 * launch button, read-only module and service details and, once the blade is fully populated, a
 * tab with a VLAN table and a static route table. The blade, its Services model and the VlanModel
 * are looked up lazily, and this object registers itself as their listener. Blade and model
 * changes only set a stale flag, and the VLAN table reloads from the blade the next time it is
 * displayed. Add, edit and delete actions open dialogs or change the blade's collections, then
 * rewrite table rows, re-sort by VLAN ID and restore a selection, while a set of misconfigured
 * VLAN IDs drives a warning legend under the table.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.webvpn;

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
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWebVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WebVPNRoutes;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WebVPNVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.CredLinkLabel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.Util;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRoute;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRFList;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboValue;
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
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.net.URL;
import java.text.MessageFormat;

/**
 * Listens to the blade for changes and population and to the VlanModel for changes; both blade
 * callbacks route through bladeChange, and model changes only mark the data stale.
 */
public class WebVPNPage implements BladeChangeListener, BladePopListener,
ModelChangeListener {

	Device      	_device = null;
	Services		_svc = null;
	C6KWebVPN   	_webvpn = null;
	VlanModel		_vModel = null;
	StaticRouteTable _srTable;
	/**
	 * Slot of the blade shown; the main group's display hook and reconstructTabDialog rebuild
	 * parts of the page for this same slot.
	 */
	int				_slot;
	/**
	 * Set by blade and model callbacks once the VLAN table exists; refreshData reloads only while
	 * it is true and clears it afterwards.
	 */
	boolean			_dataModified = false;

	GroupBD			_mainGroup;
	CredLinkLabel	_label;
	StringFieldBD	_hostName;
	StringFieldBD	_domainName;
	StringFieldBD   _allowedVlans;
	StringFieldBD   _allowedVlansCnt;
	StringFieldBD	_cvdmWebVpn;
	StringFieldBD	_webServer;
	StringFieldBD	_upTime;

	GroupBD			_servGroup;
	/**
	 * False until constructServiceDetails has created the detail fields; refreshServiceDetails
	 * does nothing before then, because the fields it writes would still be null.
	 */
	boolean			_dispServDetails;
	GroupBD			_modGroup;
	ButtonBD		_launchWebVPN;
	StringFieldBD	_memory;

	GroupBD         vlanGroup;
	GroupBD			routeGroup;
	GroupBD			_tableGrp;
	TableBD			_vlanTable;
	TableBD			_routeTable;
	IntegerColumnBD	_vlan;
	ImgTxtColumnBD	_status;
	StringColumnBD	_vlanName;
	StringColumnBD  _ipAddress;
	StringColumnBD  _subInterface;
	StringColumnBD  _vrf;
	StringColumnBD  _vrfRoute;
	StringColumnBD  _ipAddressRoute;
	StringColumnBD  _maskRoute;
	StringColumnBD  _nextHop;

	VariantBD       _tabDialog;
	StdButtonBD     _serviceEdit;
	StdButtonBD		_add;
	StdButtonBD		_edit;
	StdButtonBD		_delete;
	StdButtonBD     _sradd;
	StdButtonBD     _sredit;
	StdButtonBD     _srdelete;
	URL				_errorURL;
	LabelBD			_error;
	/**
	 * VLAN IDs whose row currently shows the warning icon; the legend label is visible only while
	 * this set is non-empty.
	 */
	IntSet			_errorVlans;
	/**
	 * Together with _statusChanged, makes the page rebuild once when the containment model reports
	 * the blade going from up to down.
	 */
	boolean			_wasUp = true;
	/**
	 * Set by the containment listener, then consumed and cleared by the main group's display hook.
	 */
	boolean			_statusChanged = false;
	VRFList			_vlist;

	/**
	 * Bit flags OR-ed into a row status, where 0 means the VLAN has no problem; getToolTip turns
	 * each combination into text, e.g. UN_ASSIGNED | NON_EXISTS = 3 gives the combined message.
	 */
	private static final int   UN_ASSIGNED = 1;
	private static final int   NON_EXISTS = 2;
	private static final int   ADMIN = 4;
	private static final int   NOT_DEFINED = 8;


	/**
	 * Registers on the Containment model so that a blade dropping from up to down is remembered;
	 * the change is recorded once, because _wasUp is cleared here and set again only by construct.
	 */
	public WebVPNPage(final Device device) {
		_dispServDetails = false;
		_device = device;
		_errorVlans = new IntSet();
		Containment containment = (Containment) _device.lookupModel(Containment.class);
		containment.addChangeListener(new ModelChangeListener() {
			public void modelChange(ModelController mc) {
				// _webvpn is null until construct has run, so containment changes that arrive
				// earlier are ignored.
				if (_webvpn != null && !_webvpn.isUp() && _wasUp) {
					_statusChanged = true;
					_wasUp = false;
				}
			}
		});
	}

	/**
	 * Builds the page into the single _mainGroup. Every call adds fresh children, so a repeat
	 * call, as made by the display hook, needs the group cleared first.
	 */
	public GroupBD construct(final int slot)
	throws Exception {
		if(_mainGroup == null){
			_mainGroup = new GroupBD() {
				// When the blade went down since the last build, the page is cleared and built
				// again for the same slot before it is shown, so the not-up message replaces the
				// stale details.
				public void g$onDisplay() throws Exception {
					if(_statusChanged){
						_mainGroup.clear();
						WebVPNPage.this.construct(_slot);
						_mainGroup.refresh();
						_statusChanged = false;
					}
					super.g$onDisplay();
				}
			};
			_mainGroup.setHelpTag("ssl_view");
		}

		_slot = slot;
		// The blade lookup and listener registration happen once per page; waitForState blocks
		// until the Services model is constructed so getSvcBlade can find the blade.
		if (_svc == null) {
			_svc = (Services) _device.lookupModel(Services.class);
			_svc.waitForState(ModelState.CONSTRUCTED);
			_webvpn = (C6KWebVPN) _svc.getSvcBlade(_slot, ServiceType.WEBVPN);
			_webvpn.addChangeListener(this);
			_webvpn.addPopListener(this);
			_vlist = _webvpn.getVRFList();
		}
		// Assume up for this build; the not-up branch below clears it again.
		_wasUp = true;
		// A blade that is not fully populated gets a message in the top-left cell: a plain label
		// when the blade is down, or a credentials link when it is up but cannot be accessed.
		if(_webvpn.getState() != BladeState.FULLYPOPULATED){
			if(!(_webvpn.isUp())) {
				Object[] errArgs = new Object[1];
				errArgs[0] = _webvpn.getBladeName();
				String errMessage = MessageFormat.format("{0} is not up. Please bring it up and click Refresh.", errArgs);
				LabelBD down = new LabelBD();
				down.setText(errMessage);
				_mainGroup.add(down, new LayoutConstraints().setGridx(0).setGridy(0).
						setGridwidth(1).setGridheight(1).
						setWeightx(0).setWeighty(0).
						setAnchor(AnchorType.NORTHEAST).
						setInsets(5,5,0,5));
				_wasUp = false;
			} else {
				Object[] errArgs = new Object[1];
				errArgs[0] = "WEBVPN: Slot " + String.valueOf(_slot);
				String errMessage = MessageFormat.format("Cannot access {0}. Enter Credentials.", errArgs);
				_label = new CredLinkLabel(_device, errMessage, "Enter Credentials.");
				_mainGroup.add(_label, new LayoutConstraints().setGridx(0).setGridy(0).
						setGridwidth(1).setGridheight(1).
						setWeightx(0).setWeighty(0).
						setAnchor(AnchorType.NORTHEAST).
						setInsets(5,5,0,5));
			}
		}

		// refreshServiceDetails enables this button only when the blade is fully populated and has
		// a device manager. A DiceException from the launch is shown in an error dialog instead of
		// propagating.
		_launchWebVPN = new ButtonBD() {
			public void m$action(){
				try{
					Util.launchDeviceManager(_webvpn, "Launch CVDM-WebVPN Warning");
				}catch(DiceException e){
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "CVDM-WebVPN Launch Error", e.getMessage(), true);
				}
			}
		};
		_launchWebVPN.setLabel("Launch CVDM-WebVPN");
		_mainGroup.add(_launchWebVPN, new LayoutConstraints().setGridx(1).setGridy(0).
				setGridwidth(1).setGridheight(1).
				setWeightx(1).setWeighty(0).
				setAnchor(AnchorType.NORTHEAST).
				setFill(FillType.NONE).setInsets(5,5,0,5));

		GroupBD upperGroup = new GroupBD();
		upperGroup._layoutMode = Orientation.HORIZONTAL;
		// Module details must be built first, because constructServiceDetails writes into _memory,
		// which constructModuleDetails creates.
		upperGroup.add(constructModuleDetails());
		upperGroup.add(constructServiceDetails());

		// Without the tab dialog the upper group takes the spare vertical space (weight 1.0); with
		// it, the tab dialog in grid row 2 takes that space instead.
		double swy = 0.0;
		if(_webvpn.getState() == BladeState.FULLYPOPULATED){
			swy = 0.0;
		} else {
			swy = 1.0;
		}

		_mainGroup.add(upperGroup, new LayoutConstraints().setGridx(0).setGridy(1).
				setGridwidthRemainder().setGridheight(1).
				setWeightx(1).setWeighty(swy).
				setAnchor(AnchorType.NORTHWEST).
				setFill(FillType.HORIZONTAL));
		if(_webvpn.getState() == BladeState.FULLYPOPULATED){
			_mainGroup.add(constructTabDialog(_slot), new LayoutConstraints().setGridx(0).setGridy(2).
					setGridwidthRemainder().setGridheight(1).
					setWeightx(1).setWeighty(1).setAnchor(AnchorType.NORTHWEST).
					setFill(FillType.BOTH));
		}
		return _mainGroup;
	}

	/**
	 * Rewrites the service and module detail values from the blade's current state. The allowed
	 * VLAN count and list are refreshed in either state, since adding and deleting VLANs changes
	 * them.
	 */
	private void refreshServiceDetails(){
		if(!_dispServDetails){
			return;
		}
		if(_webvpn.getState() == BladeState.FULLYPOPULATED){
			_hostName.setVal(_webvpn.getHostName());
			_domainName.setVal(_webvpn.getDomainName());
			_upTime.setVal(_webvpn.getUpTime());

			_memory.setVal(String.valueOf(_webvpn.getProcessorMem()));
			_serviceEdit.setEnabled(true);

			if(_webvpn.doesCVDMWebVPNExist()){
				_cvdmWebVpn.setVal("Installed");
			} else {
				_cvdmWebVpn.setVal("Not Installed");
			}

			if(_webvpn.isHttpServerEnabled()){
				_webServer.setVal("Enabled");
			} else {
				_webServer.setVal("Disabled");
			}
		} else {
			_hostName.setVal("Not Available");
			_domainName.setVal("Not Available");
			_webServer.setVal("Not Available");
			_upTime.setVal("Not Available");
			_cvdmWebVpn.setVal("Not Available");
			_memory.setVal("Not Available");
		}
		if(_webvpn.isBladeManagerExists() && _webvpn.getState() == BladeState.FULLYPOPULATED){
			_launchWebVPN.setEnabled(true);
		} else {
			_launchWebVPN.setEnabled(false);
		}
		_allowedVlansCnt.setVal(String.valueOf(_webvpn.getNumberofAllowedVlans()));
		_allowedVlans.setVal(_webvpn.getAllowedVlansAsString());
		_servGroup.refresh();
		_modGroup.refresh();
	}

	/**
	 * Creates the read-only service fields and the Edit button, fills them the same way
	 * refreshServiceDetails does, and then sets _dispServDetails so later refreshes are allowed.
	 */
	GroupBD constructServiceDetails(){
		_servGroup = new GroupBD();
		_servGroup.setLabel("Service Details");

		_hostName = new StringFieldBD();
		_hostName.setAlias("Host Name:");
		_hostName._options.incl(FieldOption.READONLY);
		_servGroup.add(_hostName);

		_domainName = new StringFieldBD();
		_domainName.setAlias("Domain Name:");
		_domainName._options.incl(FieldOption.READONLY);
		_servGroup.add(_domainName);

		_upTime = new StringFieldBD();
		_upTime.setAlias("Up Time:");
		_upTime._options.incl(FieldOption.READONLY);
		_servGroup.add(_upTime);

		_allowedVlansCnt = new StringFieldBD();
		_allowedVlansCnt.setAlias("Number of Allowed VLANs:");
		_allowedVlansCnt.setVal(String.valueOf(_webvpn.getNumberofAllowedVlans()));
		_allowedVlansCnt._options.incl(FieldOption.READONLY);
		_servGroup.add(_allowedVlansCnt);

		_allowedVlans = new StringFieldBD();
		_allowedVlans.setAlias("List of Allowed VLANs:");
		_allowedVlans.setVal(_webvpn.getAllowedVlansAsString());
		_allowedVlans._options.incl(FieldOption.READONLY);
		_servGroup.add(_allowedVlans);

		_webServer = new StringFieldBD();
		_webServer.setAlias("WebServer:");
		_webServer._options.incl(FieldOption.READONLY);
		_servGroup.add(_webServer);

		_cvdmWebVpn = new StringFieldBD();
		_cvdmWebVpn.setAlias("CVDM-WebVPN:");
		_cvdmWebVpn._options.incl(FieldOption.READONLY);
		_servGroup.add(_cvdmWebVpn);

		// The edit dialog works on the blade and the VlanModel; when it returns action 0, the VLAN
		// table is reloaded if stale and the details are rewritten.
		_serviceEdit = new StdButtonBD(ButtonType.EDIT){
			public void m$action(){
				VlanModel vModel = (VlanModel) _device.lookupModel(VlanModel.class);
				ServiceEditDlg dlg = new ServiceEditDlg(_webvpn, vModel);
				dlg.open();
				if(dlg.getAction() == 0){
					refreshData();
					refreshServiceDetails();
				}
			}
		};
		_serviceEdit.setLabel("Edit..");
		ButtonBD[] buttons = {_serviceEdit};
		// The button group is given vertical weight so it absorbs extra height below the fields.
		ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL){
			public void adjustConstraints(){
				_layoutConstraints.setWeighty(1.0);
			}
		};
		buttonGroup.add(buttons);
		_servGroup.add(buttonGroup);
		if(_webvpn.getState() == BladeState.FULLYPOPULATED){
			_hostName.setVal(_webvpn.getHostName());
			_domainName.setVal(_webvpn.getDomainName());
			_upTime.setVal(_webvpn.getUpTime());
			// _memory belongs to the module group, so this relies on constructModuleDetails having
			// run first.
			_memory.setVal(String.valueOf(_webvpn.getProcessorMem()));

			if(_webvpn.doesCVDMWebVPNExist()){
				_cvdmWebVpn.setVal("Installed");
			} else {
				_cvdmWebVpn.setVal("Not Installed");
			}

			if(_webvpn.isHttpServerEnabled()){
				_webServer.setVal("Enabled");
			} else {
				_webServer.setVal("Disabled");
			}
		} else {
			_hostName.setVal("Not Available");
			_domainName.setVal("Not Available");
			_upTime.setVal("Not Available");
			_webServer.setVal("Not Available");
			_cvdmWebVpn.setVal("Not Available");
			_memory.setVal("Not Available");
		}
		_dispServDetails = true;
		return _servGroup;
	}

	/**
	 * Takes a read-only snapshot of the module's inventory fields at build time; only the memory
	 * field is filled later, by the service detail code.
	 */
	GroupBD constructModuleDetails(){
		Module sslMod = _webvpn.getModuleDetails();

		_modGroup = new GroupBD();
		_modGroup.setLabel("Module Details");

		StringFieldBD descriptor = new StringFieldBD();
		descriptor.setAlias("Descriptor:");
		descriptor.setVal(sslMod._descr);
		descriptor._options.incl(FieldOption.READONLY);
		_modGroup.add(descriptor);

		StringFieldBD model = new StringFieldBD();
		model.setAlias("Model:");
		model.setVal(sslMod._model);
		model._options.incl(FieldOption.READONLY);
		_modGroup.add(model);

		StringFieldBD slotNo = new StringFieldBD();
		slotNo.setAlias("Slot Number:");
		slotNo.setVal(""+sslMod._slotNumber);
		slotNo._options.incl(FieldOption.READONLY);
		_modGroup.add(slotNo);

		StringFieldBD status = new StringFieldBD();
		status.setAlias("Status:");
		status.setVal(""+sslMod._status);
		status._options.incl(FieldOption.READONLY);
		_modGroup.add(status);

		StringFieldBD swVer = new StringFieldBD();
		swVer.setAlias("Software Version:");
		swVer.setVal(sslMod._swVersion);
		swVer._options.incl(FieldOption.READONLY);
		_modGroup.add(swVer);

		StringFieldBD hwVer = new StringFieldBD();
		hwVer.setAlias("Hardware Version:");
		hwVer.setVal(sslMod._hwVersion);
		hwVer._options.incl(FieldOption.READONLY);
		_modGroup.add(hwVer);

		StringFieldBD ver = new StringFieldBD();
		ver.setAlias("Firmware Version:");
		ver.setVal(sslMod._fwVersion);
		ver._options.incl(FieldOption.READONLY);
		_modGroup.add(ver);

		_memory = new StringFieldBD();
		_memory.setAlias("Memory:");
		_memory._options.incl(FieldOption.READONLY);
		_modGroup.add(_memory);

		StringFieldBD serialNo = new StringFieldBD();
		serialNo.setAlias("Serial Number:");
		serialNo.setVal(sslMod._serialNo);
		serialNo._options.incl(FieldOption.READONLY);
		_modGroup.add(serialNo);

		return _modGroup;
	}

	/**
	 * Builds the VLAN and static route groups. When the blade is not fully populated the returned
	 * group is empty, although both groups are still created.
	 */
	private GroupBD constructTabDialog(final int slot)
	throws Exception {
		GroupBD retVal;
		routeGroup = new GroupBD();
		vlanGroup = constructVlanTable(_slot);
		vlanGroup.setLabel("VLAN");
		routeGroup.setLabel("Static Route");

		// The route table keeps Delete in step with its selection, and on each display reloads
		// routes from the blade and selects the first row if nothing is selected.
		_srTable = new StaticRouteTable(_webvpn, false){
			public void g$onSelect(){
				if(_srTable.getSelectedRowCount() <= 0){
					_srdelete.setEnabled(false);
				} else {
					_srdelete.setEnabled(true);
				}
			}
			public void g$onDisplay(){
				_srTable.updateStaticRouteTable();
				_srTable.refresh();
				if(_srTable.getRowCount() > 0 && _srTable.getSelectedRowCount() <= 0){
					_srTable.setSelectedRow(0);
				}
				_srdelete.setEnabled(_srTable.getSelectedRowCount() > 0);
			}
		};
		routeGroup.add(_srTable);

		_sradd = new StdButtonBD(ButtonType.ADD) {
			public void m$action(){
				addStaticRoute();
			}
		};
		_sradd.setLabel("Add..");

		_sredit = new StdButtonBD(ButtonType.EDIT) {
			public void m$action(){
				Log.println("Static Route EDIT Button Clicked");
			}
		};
		_sredit.setLabel("Edit..");

		_srdelete = new StdButtonBD(ButtonType.DELETE){
			public void m$action(){
				deleteStaticRoute();
			}
		};
		_srdelete.setLabel("Delete");

		ButtonBD[] srbuttons = {_sradd, _srdelete};
		ButtonGroupBD srbuttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
		srbuttonGroup.add(srbuttons);
		routeGroup.add(srbuttonGroup);

		retVal = new GroupBD();
		// A tab variant where label i of the combo value names group i, so "VLAN" shows vlanGroup
		// and "Static Route" shows routeGroup.
		_tabDialog = new VariantBD();
		_tabDialog._type = VariantType.TAB;
		ComboValue _tables = new ComboValue();
		_tables.add(new String[] {"VLAN", "Static Route"});
		_tabDialog._value = _tables;
		_tabDialog._groups = new GroupBD[2];
		try {
			_tabDialog._groups[0] = vlanGroup;
			_tabDialog._groups[1] = routeGroup;
		} catch (Exception ex) {
			Log.println("Exceptinon " + ex.getMessage());
		}
		if(_webvpn.getState() != BladeState.FULLYPOPULATED){
			return retVal;
		}
		retVal.add(_tabDialog);
		return retVal;
	}


	/**
	 * Opens the route dialog with no route, which creates a new one; on action 0 the table is
	 * reloaded from the blade and its last row selected.
	 */
	public void addStaticRoute() {
		StaticRouteDlg srDlg = new StaticRouteDlg(_device, _webvpn, null, false);
		srDlg.open();
		if (srDlg.getAction() == 0) {
			_srTable.updateStaticRouteTable();
			_srTable.refresh();
			_srTable.setSelectedRow(_srTable.getRowCount() - 1);
		}
	}

	/**
	 * Deletes the selected routes after confirmation. The routes are rebuilt from the row values
	 * before any row is removed, because each removal shifts the indexes.
	 */
	public void deleteStaticRoute() {
		if(_srTable.getSelectedRow() == -1) {
			return;
		}
		int[] rows = _srTable.getSelectedRows();
		StaticRoute[] srArr = new StaticRoute[_srTable.getSelectedRowCount()];
		for(int i = 0; i < rows.length; i++){
			srArr[i] = getStaticRoute(rows[i]);
		}
		UIDMessageDialog messagebox =
			new UIDMessageDialog(UIDMessageDialog.QUESTION, null, "Delete Static Route?", "Delete Static Route(s)");
		// A return value of 1 abandons the deletion.
		if(messagebox.getReturnValue() == 1) {
			return;
		}
		int row = _srTable.getSelectedRow();
		// maxRow is the last valid index after removal. For example, 6 rows with rows 4 and 5
		// selected give 6-2-1=3, so the selection moves from row 4 to row 3.
		int maxRow = _srTable.getRowCount() - rows.length - 1;
		WebVPNRoutes srColl = _webvpn.getRouteCollection();
		for(int i = 0; i<srArr.length; i++){
			srColl.removeRoute(srArr[i]);
			// Each earlier removal shifts later rows up by one, so the i-th selected index is
			// reduced by i. For rows {2,5}, this removes row 2 and then row 4, which held the old
			// row 5; it relies on getSelectedRows being in ascending order.
			_srTable.removeRow(rows[i] - i);
			_srTable.refresh();
			_srTable.setSelectedRow(maxRow < row ? maxRow : row);
		}
	}


	/**
	 * Uses an empty title, which gives the group the default "VLANs" label.
	 */
	public GroupBD constructVlanTable(final int slot)
	throws Exception {
		return constructVlanTable(slot, "");
	}

	/**
	 * Runs when a blade event arrives before the VLAN table exists. Once the blade is fully
	 * populated, it swaps the credentials label for the tab dialog and refreshes the details; any
	 * exception is swallowed.
	 */
	private void reconstructTabDialog(){
		try{
			if(_webvpn.getState() != BladeState.FULLYPOPULATED){
				return;
			}
			_mainGroup.remove(_label);
			_mainGroup.add(constructTabDialog(_slot), new LayoutConstraints().setGridx(0).setGridy(2).
					setGridwidthRemainder().setGridheight(1).
					setWeightx(1).setWeighty(1).setAnchor(AnchorType.NORTHWEST).
					setFill(FillType.BOTH));
			refreshServiceDetails();
			_mainGroup.refresh();
		}catch(Exception ex){
		}
	}

	/**
	 * Ensures the models are looked up and listened to, then, only for a fully populated blade,
	 * creates the table, legend and buttons and loads the rows. An empty title labels the group
	 * "VLANs"; any other title goes on the table itself.
	 */
	public GroupBD constructVlanTable(final int slot, String title)
	throws Exception {
		_slot = slot;
		try{
			if (_svc == null) {
				_svc = (Services) _device.lookupModel(Services.class);
				_svc.waitForState(ModelState.CONSTRUCTED);
				_webvpn = (C6KWebVPN) _svc.getSvcBlade(_slot, ServiceType.WEBVPN);
				_webvpn.addChangeListener(this);
				_webvpn.addPopListener(this);
			}

			if (_vModel == null) {
				_vModel = (VlanModel) _device.lookupModel(VlanModel.class);
				_vModel.waitForState(ModelState.CONSTRUCTED);
				_vModel.addChangeListener(this);
			}
		}catch (Exception e){
			Log.println("Exception caught " + e.getMessage());
			Log.printStackTrace(e);
		}

		// A new group is made on every call, and callers add the returned one; an unpopulated
		// blade gets it empty.
		_tableGrp = new GroupBD() {
			public void g$onDisplay() throws Exception {
				super.g$onDisplay();
			}
		};
		if(_webvpn.getState() != BladeState.FULLYPOPULATED){
			return _tableGrp;
		}
		createTable();
		if (title.length() == 0) {
			_tableGrp.setLabel("VLANs");
		} else {
			_vlanTable.setTitle(title);
		}
		_tableGrp.add(_vlanTable);

		// createLegend must run before readData. It sets _errorURL, which row icons use, and
		// creates _error and the buttons, which row loading and the selection callbacks touch.
		_tableGrp.add(createLegend(),
				new LayoutConstraints().setGridx(0).setGridy(1).
				setGridheight(1).setGridwidthRemainder().
				setWeighty(0).setWeightx(1).
				setAnchor(AnchorType.SOUTHEAST).
				setFill(FillType.BOTH).
				setInsets(2, 2, 2, 2));
		readData();
		// readData adds rows in the blade's order, so they are sorted here by ascending VLAN ID.
		_vlan.sort(_vlanTable, true);
		return _tableGrp;
	}

	private GroupBD createLegend() {
		GroupBD legend = new GroupBD();

		_errorURL = Descr.getInstance().getResource("images/warning10.gif");
		_error = new LabelBD();
		_error.setImage(_errorURL);
		_error.setText("Misconfigured VLAN");
		// Hidden until at least one VLAN is flagged.
		_error.setVisible(_errorVlans.size() > 0 ? true : false);
		legend._layoutMode = Orientation.HORIZONTAL;
		legend.add(_error);
		legend.add(createButtons());
		return legend;
	}


	/**
	 * Builds the VLAN table and its columns; multi-interval selection lets several rows be deleted
	 * at once.
	 */
	private void createTable() {
		_vlanTable = new TableBD() {
			public void g$onSelect() {
				// No selected row disables Edit and Delete, several rows allow only Delete, and
				// exactly one row allows both and shows that row's status tooltip in the legend
				// label, or the default text when the row has no problem.
				if (_vlanTable.getSelectedRowCount() < 1) {
					_delete.setEnabled(false);
					_edit.setEnabled(false);
					_error.setText("Misconfigured VLAN");
				} else if ( _vlanTable.getSelectedRowCount() > 1) {
					_delete.setEnabled(true);
					_edit.setEnabled(false);
					_error.setText("Misconfigured VLAN");
				} else {
					_delete.setEnabled(true);
					_edit.setEnabled(true);
					String toolTip = null;
					if (_vlanTable.getSelectedRow() >= 0) {
						toolTip = (String) _status._toolTipVec.get(_vlanTable.getSelectedRow());
					}

					if (toolTip == null || toolTip.length() == 0) {
						_error.setText("Misconfigured VLAN");
					} else {
						_error.setText(toolTip);
					}
				}
			}
			// The table's action edits the selected VLAN, the same as the Edit button.
			public void m$action(){
				editVlan();
			}
			public void g$onDisplay(){
				// Reloads only if a model or blade change marked the data stale, then selects the
				// first row when there is one.
				refreshData();
				if(_vlanTable.getRowCount() > 0){
					_vlanTable.setSelectedRow(0);
					_delete.setEnabled(true);
				} else {
					_delete.setEnabled(false);
				}

			}
		};
		_vlanTable._selectionMode = SelectionMode.MULTI_INTERVAL;
		_status = new ImgTxtColumnBD();
		_status.setWidth("VLA");
		_vlanTable.add(_status);

		_vlan = new IntegerColumnBD() {
			// Rows are ordered by the numeric VLAN ID, so 9 sorts before 10. A value that
			// cannot be cast makes the comparison report true.
			public boolean isLess(Object o1, Object o2) {
				int vlanId1 = 0;
				int vlanId2 = 0;
				try {
					vlanId1 = ((Integer)o1).intValue();
					vlanId2 = ((Integer)o2).intValue();
					if (vlanId1 < vlanId2 ) {
						return true;
					}
					return false;
				}
				catch (Exception e) {
					return true;
				}
			}
		};
		_vlan.setLabel("VLAN ID");
		_vlan.setWidth("VLAN ID");
		_vlanTable.add(_vlan);

		_vlanName = new StringColumnBD();
		_vlanName.setLabel("VLAN Name");
		_vlanTable.add(_vlanName);

		_subInterface = new StringColumnBD();
		_subInterface.setLabel("Subinterface Name");
		_subInterface.setWidth("Subinterface Name");
		_vlanTable.add(_subInterface);

		_ipAddress = new StringColumnBD();
		_ipAddress.setLabel("IP Address / Mask");
		_ipAddress.setWidth("IP Address / Mask");
		_vlanTable.add(_ipAddress);

		_vrf = new StringColumnBD();
		_vrf.setLabel("VRF");
		_vlanTable.add(_vrf);
	}

	/**
	 * Edit and Delete start disabled; the table's selection callback enables them.
	 */
	ButtonGroupBD createButtons(){

		_add = new StdButtonBD(ButtonType.ADD) {
			public void m$action(){
				addVlan();
			}
		};
		_add.setLabel("Add..");

		_edit = new StdButtonBD(ButtonType.EDIT) {
			public void m$action(){
				editVlan();
			}
		};
		_edit.setLabel("Edit..");
		_edit.setEnabled(false);

		_delete = new StdButtonBD(ButtonType.DELETE){
			public void m$action(){
				deleteVlan();
			}
		};
		_delete.setLabel("Delete");
		_delete.setEnabled(false);

		ButtonBD[] buttons = {_add, _edit, _delete};
		ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
		buttonGroup.add(buttons);
		return buttonGroup;
	}

	/**
	 * Adds a VLAN through the dialog. When the dialog reports _isEdit, the existing row for that
	 * VLAN ID is found and overwritten; otherwise a new row is appended after the last one.
	 */
	private void addVlan(){
		WebVPNVlanDlg add = new WebVPNVlanDlg(_webvpn, _vlist, _device, false);
		add.open();
		if (add.getAction() == 0) {
			WebVPNVlan webvpnvlan = _webvpn.getWebVPNVlan(add._vlanId);
			int curRow = 0;
			if (add._isEdit) {
				curRow = _vlan.getRowIndex(new Integer(add._vlanId));
			} else {
				curRow = _vlanTable.getRowCount();
			}

			addRow(webvpnvlan, curRow, false);
			// Sorting moves rows, so the new row is reselected by VLAN ID rather than by index.
			_vlan.sort(_vlanTable, true);
			_error.setVisible(_errorVlans.size() > 0 ? true : false);
			_vlanTable.refresh();
			_vlanTable.setSelectedRow(_vlan.getRowIndex(new Integer(add._vlanId)));
			// Adding a VLAN can change the allowed VLAN count and list shown in the service
			// details.
			refreshServiceDetails();
			_delete.setEnabled(true);
			_edit.setEnabled(true);
		}
	}

	/**
	 * Edits the single selected VLAN; the dialog is preloaded with that VLAN's settings before it
	 * opens.
	 */
	private void editVlan() {
		WebVPNVlanDlg edit = new WebVPNVlanDlg(_webvpn, _vlist, _device, true);
		if(_vlanTable.getSelectedRow() == -1) {
			return;
		}
		int vlanId = _vlan.getVal(_vlanTable.getSelectedRow());

		edit.populate(vlanId);

		edit.open();
		if (edit.getAction() == 0) {
			// The row is rewritten in place with isEdit true, so the subinterface text is taken
			// from the blade without the "WebVPN" prefix.
			addRow(_webvpn.getWebVPNVlan(edit._vlanId), _vlanTable.getSelectedRow(), true);
			_vlan.sort(_vlanTable, true);
			_vlanTable.refresh();
			// The sort can move the row, so it is reselected by the VLAN ID read before editing.
			_vlanTable.setSelectedRow(_vlan.getRowIndex(new Integer(vlanId)));
			refreshServiceDetails();
		}
	}

	/**
	 * Deletes every selected VLAN after a confirmation that lists their IDs separated by commas;
	 * for example, rows with IDs 10, 20 and 30 give "10,20,30".
	 */
	private void deleteVlan() {
		if(_vlanTable.getSelectedRow() == -1){
			return;
		}
		int[] rows = _vlanTable.getSelectedRows();
		int vlanId;
		int vlanIds[] = new int[_vlanTable.getSelectedRowCount()];
		String vlans = "";

		for (int i = 0; i < rows.length; i++) {
			vlanId = _vlan.getVal(rows[i]);
			vlanIds[i] = vlanId;
			if (i != 0) {
				vlans = vlans + "," + String.valueOf(vlanId);
			} else {
				vlans = String.valueOf(vlanId);
			}
		}

		int response = UIDMessageDialog.showErrorDialog(
				UIDMessageDialog.QUESTION, null, "Delete WebVPN VLAN(s)",
				"Delete WebVPN VLAN(s) " + vlans + " ?");
		if(response == UIDMessageDialog.NO_CLICKED){
			return;
		}
		int selectedRow = _vlanTable.getSelectedRow();
		int maxRow = _vlanTable.getRowCount() - rows.length - 1;
		// Each VLAN is removed from the blade's WebVPN VLANs, from its allowed list and from the
		// warning set. Row indexes are shifted by i in the same way as in deleteStaticRoute.
		for(int i=0; i<vlanIds.length; i++){
			_webvpn.deleteWebVPNVlan(vlanIds[i]);
			_webvpn.deleteAllowedVlan(vlanIds[i]);
			_errorVlans.remove(vlanIds[i]);
			_vlanTable.removeRow(rows[i] - i);
		}
		_vlan.sort(_vlanTable, true);
		_vlanTable.refresh();
		// maxRow is the last index after removal and is -1 when every row goes; for example, 3
		// rows all selected give 3-3-1, and Edit and Delete are disabled below.
		int sel = maxRow < selectedRow ? maxRow : selectedRow;
		_vlanTable.setSelectedRow(maxRow < selectedRow ? maxRow : selectedRow);
		_error.setVisible(_errorVlans.size() > 0 ? true : false);
		// Deletion removes allowed VLANs, so the count and list in the service details change.
		refreshServiceDetails();

		if(maxRow < 0){
			_delete.setEnabled(false);
			_edit.setEnabled(false);
		} else {
			_delete.setEnabled(true);
			_edit.setEnabled(true);
		}
	}

	/**
	 * Reloads all rows from the blade, repeating the blade and VlanModel lookups only when
	 * construction has not already done them. Rows arrive in the blade's order and callers sort
	 * them. An exception is logged and leaves whatever rows were already added.
	 */
	void readData() {
		_vlanTable.clearRows();
		try{
			if (_svc == null) {
				_svc = (Services) _device.lookupModel(Services.class);
				_svc.waitForState(ModelState.CONSTRUCTED);
				_webvpn = (C6KWebVPN) _svc.getSvcBlade(_slot, ServiceType.SSL);
				_webvpn.addChangeListener(this);
				_webvpn.addPopListener(this);
			}
			if (_vModel == null) {
				_vModel = (VlanModel) _device.lookupModel(VlanModel.class);
				_vModel.waitForState(ModelState.CONSTRUCTED);
				_vModel.addChangeListener(this);
			}
			WebVPNVlan[] vlans = _webvpn.getWebVPNVlans();
			for(int i=0; i < vlans.length; i++){
				addRow(vlans[i], i, false);
			}
			_error.setVisible(_errorVlans.size() > 0 ? true : false);
		}catch (Exception e){
			Log.printStackTrace(e);
		}
	}

	private void addRow(int vlan, int row) {
		if (row < 0) {
			return;
		}
		_subInterface.setVal(row, _webvpn.getVlanSubInterface(vlan));
		_ipAddress.setVal(row, _webvpn.getVlanIPAddress(vlan));
		_vlan.setVal(row, new Integer(vlan));
		Vlan vlanObj = _vModel.getVlan(vlan);
		int	status=0;
		if (vlanObj != null) {
			_vlanName.setVal(row, vlanObj._name);
		} else {
			status |= NON_EXISTS;
		}
		status |= NOT_DEFINED;
		ImgTxt vlanTxt = new ImgTxt(_errorURL);
		if (status == 0) {
			vlanTxt._image = null;
			_errorVlans.remove(vlan);
		} else {
			_errorVlans.add(vlan);
		}
		_status.setVal(row, vlanTxt);
		_status.setToolTip(row, getToolTip(status));
	}

	/**
	 * Writes one table row from a WebVPN VLAN. The status gains NON_EXISTS when the VlanModel
	 * lacks the ID and UN_ASSIGNED when the blade does not allow it; a non-zero status shows the
	 * warning icon and keeps the ID in _errorVlans. A null VLAN or a negative row leaves the table
	 * unchanged.
	 */
	private void addRow(WebVPNVlan vlan, int row, boolean isEdit) {
		try {
			if (row < 0) {
				return;
			}
			if(vlan == null){
				return;
			}
			int vlanId = vlan.getVlanId();
			_vlan.setVal(row,new Integer(vlanId));
			Vlan vlanObj = _vModel.getVlan(vlanId);
			int status=0;
			if (vlanObj != null) {
				_vlanName.setVal(row, vlanObj._name);
			} else {
				status |= NON_EXISTS ;
			}
			if (!_webvpn.isVlanAllowedVlan(vlanId)) {
				status |= UN_ASSIGNED ;
			}
			ImgTxt vlanTxt = new ImgTxt(_errorURL);
			if (status == 0) {
				vlanTxt._image = null;
				_errorVlans.remove(vlanId);
			} else {
				_errorVlans.add(vlanId);
			}
			_status.setVal(row, vlanTxt);

			_status.setToolTip(row,getToolTip(status));

			// New rows show the subinterface as "WebVPN" followed by the blade's value, while
			// edited rows show the blade's value alone.
			if(!isEdit){
				_subInterface.setVal(row, "WebVPN" + vlan.getSubInterface());
			} else {
				_subInterface.setVal(row, vlan.getSubInterface());
			}

			String ipString = vlan.getIPAddress();
			if(ipString.length() != 0){
				int mask = vlan.getintIPMask();
				if(mask != 0){
					ipString = ipString + "/" + String.valueOf(mask);
				}
				_ipAddress.setVal(row, ipString);
			}

			// A null or empty VRF is written as an empty string, so an edited row loses any
			// previous VRF text.
			String vrf = vlan.getVRF();
			if(vrf != null && vrf.length() != 0){
				_vrf.setVal(row, vrf);
			} else {
				_vrf.setVal(row, "");
			}
		} catch (Exception ex) {
			Log.println("Exception thrown : " + ex.getMessage());
		}
	}

	/**
	 * Maps a status combination to tooltip text. A status of 0, or any combination not listed,
	 * gives null, which the selection handler replaces with the default legend text.
	 */
	private String getToolTip(int status) {
		switch(status) {
		case UN_ASSIGNED :
			return "VLAN not allowed on blade";
		case NON_EXISTS :
			return "VLAN does not exist on Supervisor";
		case NON_EXISTS | UN_ASSIGNED:
			return "VLAN does not exist on Supervisor & not allowed on blade";
		case NOT_DEFINED:
			return "VLAN not defined on blade";
		case NOT_DEFINED | NON_EXISTS:
			return "VLAN does not exist on Supervisor & not defined on blade";
		default: return null;
		}
	}

	/*
	 * Called when the blade changes
	 */
	public void bladeChange(Blade blade) {
		// Before the VLAN table exists, a blade event tries to build the tab dialog, which covers
		// a blade that becomes populated after the page was first shown; after that, the event
		// only marks the data stale for the next display.
		if(_vlanTable == null){
			reconstructTabDialog();
		} else {
			_dataModified = true;
		}
	}

	/**
	 * Called when the blade has been populated
	 */
	public void bladePopulated(Blade blade) {
		// Population is handled exactly like any other blade change.
		bladeChange(blade);
	}

	/**
	 * VlanModel changes can alter VLAN names and the not-on-Supervisor flag, so they mark the
	 * table stale; the reload waits for the next display or dialog.
	 */
	public void modelChange(ModelController mc) {
		if (_vlanTable != null) {
			_dataModified = true;
		}
	}

	/**
	 * Does nothing unless the data is stale. It remembers the selected VLAN ID rather than its
	 * index, since the reload and sort can move the row.
	 */
	private void refreshData() {
		if (!_dataModified) {
			return;
		}
		int selRow = _vlanTable.getSelectedRow();
		Integer vlan = null;
		if (selRow != -1) {
			vlan = _vlan.getVal(selRow);
		}
		readData();
		_vlan.sort(_vlanTable, true);
		_vlanTable.refresh();
		if (selRow != -1) {
			_vlanTable.setSelectedRow(_vlan.getRowIndex(vlan));
		}
		refreshServiceDetails();
		_dataModified = false;
	}

	/**
	 * Rebuilds a StaticRoute from table row idx, where columns 0 to 4 hold destination, mask, next
	 * hop, metric and VRF name.
	 */
	public StaticRoute getStaticRoute(int idx){
		StaticRoute route = new StaticRoute();
		String ipAddr = (String)_srTable.getValueAt(idx, 0);
		String netMask = (String)_srTable.getValueAt(idx, 1);
		String nextHop = (String)_srTable.getValueAt(idx, 2);
		Integer metric = (Integer)_srTable.getValueAt(idx, 3);
		String vrfName = (String)_srTable.getValueAt(idx, 4);
		try{
			// A next hop that is a legal IP address is configured as an IPAddress, with the admin
			// distance taken from the metric column; any other text is passed as a plain string
			// and the metric is not applied.
			if(IPAddress.isLegalIPAddress(nextHop)){
				route.configureStaticRoute(new IPAddress(nextHop), ipAddr, netMask, vrfName);
				route.setAdminDistance(metric);
			} else {
				route.configureStaticRoute(nextHop, ipAddr, netMask, vrfName);
			}
		} catch (Exception e){
			// The exception is only logged, so the caller receives the route as far as it was
			// configured.
			Log.println(e.getMessage());
		}
		return route;
	}
}
