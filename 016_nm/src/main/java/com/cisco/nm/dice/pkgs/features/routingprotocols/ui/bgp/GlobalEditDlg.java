/*
 * Dialog for the BGP router's global settings: AS number, router ID, keepalive and hold timers,
 * local preference, deterministic MED and neighbor logging. It is in edit mode when the model
 * already has a router. In that case the AS number is read-only and the fields come from a clone
 * of the router's global parameters. Otherwise prePopulate fills in defaults, and save creates a
 * router with the entered AS number and attaches it to the model before writing the other
 * settings. The router ID cannot be typed in; it is set from the highest interface IP or through a
 * selector dialog.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.UtilDM;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPRouter;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.GlobalParam;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

public class GlobalEditDlg extends DialogBD {

	BGPModel bgpModel;
	InterfaceModel ifModel;
	RoutedPort[] routedPorts;
	IPAddress highestIP;
	
	BGPRouter bgpRouter;
	GlobalParam globalParam;
	
	IntegerFieldBD asNumber;
	SelectorFieldBD routerID;
	MenuButtonBD routerIDMenu;
	BooleanFieldBD neighborLogging;
	BooleanFieldBD deterministicMED;
	IntegerFieldBD keepAliveInterval;
	IntegerFieldBD holdTimeInterval;
	StringFieldBD localPreference;
	
	boolean isEdit;

	public GlobalEditDlg(BGPModel bgpModel){
		_title = "Edit BGP Global Parameters";
		this.bgpModel = bgpModel;
		bgpRouter = bgpModel.getBGPRouter();
		ifModel = bgpModel.getIfModel();
		// Decided before construct runs, because construct reads isEdit.
		if(bgpRouter != null)
			isEdit = true;
		
		construct();
		setSize(420,275);
		if(isEdit){
			// Editing a clone leaves the router untouched until save writes the parameters back.
			globalParam = bgpRouter.getGlobalParam().cloneModel();
			populate();
		}else {
			prePopulate();
		}
	}

	public void construct(){

		asNumber = new IntegerFieldBD();
		asNumber.setAlias("AS Number (1-65535)");
		asNumber.setWidth("655535");
		if (isEdit)
			asNumber._options.incl(FieldOption.READONLY);

		routerID = new SelectorFieldBD();
		// Opens the router ID chooser. The field changes only when getAction returns 0 and the
		// dialog holds a non-null ID.
		routerIDMenu = new MenuButtonBD() {
			public void m$action() {
				try {
					RouterIDSelectorDlg selDlg = new RouterIDSelectorDlg(ifModel);
					selDlg.open();
					int closestatus = selDlg.getAction();
					if(closestatus == 0){
						if(selDlg.routerID!= null){
							routerID.setVal(selDlg.routerID.toString());
						}
					}
				}catch (Exception ex) {
					// Errors here are printed and shown in a dialog but not rethrown.
					ex.printStackTrace();
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,  GlobalEditDlg.this._title, ex.getMessage());
				}	
			}
		};
		routerIDMenu.setLabel("...");
		routerID._menuBtn = routerIDMenu;
		routerID.setAlias("Router ID");
		routerID._options.incl(FieldOption.UNEDITABLE);

		neighborLogging = new BooleanFieldBD();
		neighborLogging.setAlias("Neighbor Logging");
		neighborLogging.setVal(true);
		
		keepAliveInterval =new IntegerFieldBD();
		keepAliveInterval.setAlias("KeepAlive Interval (0-65535) (secs)");
		keepAliveInterval.setWidth("655355");
				
		holdTimeInterval = new IntegerFieldBD();
		holdTimeInterval.setAlias("HoldTime Interval (0-65535) (secs)");
		holdTimeInterval.setWidth("655535");
		
		localPreference = new StringFieldBD();
		localPreference.setAlias("Local Preference (0-4294967295)");
		localPreference.setWidth("4294967295");
		
		deterministicMED= new BooleanFieldBD();
		deterministicMED.setAlias("Deterministic MED");
				
		
		add(asNumber);
		add(routerID);
		add(keepAliveInterval);
		add(holdTimeInterval);
		add(localPreference);
		add(deterministicMED);
		add(neighborLogging);

		_buttons = new ButtonBD[] {
				new StdButtonBD(ButtonType.OK),
				new StdButtonBD(ButtonType.CANCEL),
				new StdButtonBD(ButtonType.HELP, "")};
	}

	/**
	 * Defaults for a new router: neighbor logging on, keepalive 60 and hold time 180 seconds, and
	 * local preference "100". The router ID comes from the highest IP that UtilDM finds in the
	 * interface model, and stays blank when it finds none.
	 */
	public void prePopulate(){

		neighborLogging.setVal(true);
		highestIP = UtilDM.getHighestIP(ifModel);
		if(highestIP != null)
			routerID.setVal(highestIP.toString());
		keepAliveInterval.setVal(60);
		holdTimeInterval.setVal(180);
		localPreference.setVal("100");
	}

	public void populate(){
		asNumber.setVal(globalParam.getASNumber());
		// A missing router ID leaves the field blank instead of calling toString on null.
		if(globalParam.getRouterID() != null)
			routerID.setVal(globalParam.getRouterID().toString());
		neighborLogging.setVal(globalParam.isNeighborLogging());
		keepAliveInterval.setVal(globalParam.getKeepAliveInterval());
		holdTimeInterval.setVal(globalParam.getHoldTimeInterval());
		localPreference.setVal(globalParam.getLocalPreference());
		deterministicMED.setVal(globalParam.isDeterministicMED());
	}

	public void save() throws Exception{

		try{
			if(!isEdit){
				// This path edits the new router's own parameter object directly, so no write-back
				// is needed.
				bgpRouter = new BGPRouter(asNumber.getVal());
				globalParam = bgpRouter.getGlobalParam();
				bgpModel.setBGPRouter(bgpRouter);
			}
			globalParam.setRouterID(routerID.getVal());
			globalParam.setKeepAliveInterval(keepAliveInterval.getVal());
			globalParam.setHoldTimeInterval(holdTimeInterval.getVal());
			globalParam.setLocalPreference(localPreference.getVal());
			globalParam.setDeterministicMED(deterministicMED.getVal());
			globalParam.setNeighborLogged(neighborLogging.getVal());
			
			// Edit mode changed only the clone, so the clone must be set on the router for the
			// changes to take effect.
			if(isEdit)
				bgpRouter.setGlobalParam(globalParam);

		}catch(Exception excp){
			// Failures are printed and shown in an error dialog, and then NullException is thrown
			// in their place.
			excp.printStackTrace();
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,  _title, excp.getMessage());
			throw new NullException();
		}
	}
}
