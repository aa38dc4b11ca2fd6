/*
 * Uneditable network ID field whose "..." menu button offers two ways to set it. One menu item
 * picks from the existing wireless networks through NetworkIdSelectDlg. The other types a new ID
 * through MiniNetworkIdCreateDlg. Either path, on OK, writes the ID into both the field and the
 * public networkId, then notifies the optional _listener. The wireless network array is fetched
 * once, at construction.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.WirelessNetwork;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;

public class NetworkIdSelector extends GroupBD {
    public SelectorFieldBD _networkId;
    Device _device ; 
    private C6KWLSM _wlsm ; 
	WirelessNetwork[] _wnArr ; 
	public String networkId ; 
    public NetworkIdSelListener _listener ; 
    public NetworkIdSelector(C6KWLSM wlsm) {
	_wlsm = wlsm ; 
	_wnArr = _wlsm.getAllWirelessNetworks() ;
	constructUI() ; 
    }

    
    public void constructUI() {
    _layoutMode = Orientation.HORIZONTAL;
    _networkId = new SelectorFieldBD();
    _networkId._menuBtn = constructMenuButton() ; 
    _networkId._options.incl(FieldOption.UNEDITABLE);
    _networkId.setAlias("Network ID");
    add(_networkId);
    }

    /**
     * Builds a two-item menu: index 0 selects an existing ID and index 1 creates one. The menu is
     * attached to a button labelled "...".
     */
    MenuButtonBD constructMenuButton() {
	ActionMenuItemBD[] buttonMenu = new ActionMenuItemBD[2] ; 
	
	buttonMenu[0] = new ActionMenuItemBD() {
		public void m$action() {
		    NetworkIdSelectDlg dlg = new NetworkIdSelectDlg(_wlsm) ; 
		    dlg.open() ; 

		    // OK pressed
		    if (dlg.getAction() == 0) {
			// An OK with no row selected leaves the field and networkId unchanged. The listener is
			// still notified, with the previous networkId, which may be null.
			if (!dlg.value.equals("")) {
			    _networkId.setVal(dlg.value) ; 
			    networkId = dlg.value ; 
			}
			if(_listener != null)
			    _listener.networkIdSelected(networkId) ; 

		    }
		}
	    }; 
	    buttonMenu[1] = new ActionMenuItemBD() {
		public void m$action() {
		    MiniNetworkIdCreateDlg dlg = new MiniNetworkIdCreateDlg(null, 
					       _wlsm)  ;
		    dlg.open() ; 
		    // OK pressed
		    if(dlg.getAction() == 0) {
			// The create dialog closes on OK only after it parses a number, so _nwID is set here.
			// The number is stored as its decimal string in both places.
			_networkId.setVal(String.valueOf(dlg._nwID.intValue())) ;
			networkId = String.valueOf(dlg._nwID.intValue());       
			if(_listener != null)
			    _listener.networkIdSelected(networkId);
                    }
                 }
            };

	
	
	buttonMenu[0]._alias = "Select Network ID..." ; 
	buttonMenu[1]._alias = "Create Network ID..." ; 
	MenuBD selMenu = new MenuBD() ; 
	selMenu._items = buttonMenu ; 
	MenuButtonBD mbd= new MenuButtonBD();       
	mbd.setLabel("...");               
	mbd._menu = selMenu ;             
	return mbd ; 

    }

}
