/*
 * Horizontal group holding one uneditable field whose "..." menu either selects an existing Radius
 * server or specifies a new one. Either path writes the chosen address into the field and into
 * serverIp. Only the select path notifies _listener.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;

@SuppressWarnings("serial")
public class ServerIPSelector extends GroupBD {
	public SelectorFieldBD _serverIp;
	private C6KWLSM _wlsm;
	
	public String serverIp;
	
	/**
	 * May stay null; it is checked before each notification.
	 */
	public ServerIPSelListener _listener;
	
	public ServerIPSelector(C6KWLSM wlsm) {
		_wlsm = wlsm;
		constructUI();
	}
	
	public void constructUI() {
		_layoutMode = Orientation.HORIZONTAL;
		_serverIp = new SelectorFieldBD();
		_serverIp._menuBtn = constructMenuButton();
		_serverIp._options.incl(FieldOption.UNEDITABLE);
		_serverIp.setAlias("Radius Server IP");
		add(_serverIp);
	}
	
	MenuButtonBD constructMenuButton() {
		ActionMenuItemBD[] buttonMenu = new ActionMenuItemBD[2];

		buttonMenu[0] = new ActionMenuItemBD() {
			public void m$action() {
				ServerIPSelectDlg dlg = new ServerIPSelectDlg(_wlsm);
				dlg.open();
				// On OK with no row chosen, the field and serverIp keep their old values, yet the
				// listener is still called with that old serverIp, which may be null.
				if (dlg.getAction() == 0) {
					if(!dlg.value.equals(""))
					{
						_serverIp.setVal(dlg.value);
						serverIp = dlg.value;
					}
					if (_listener != null) {
						_listener.serverIPSelected(serverIp);
					}
				}
			}
		};
		
		buttonMenu[1] = new ActionMenuItemBD() {
            public void m$action() {
                // The create dialog gets a null first argument. On OK its _serverIpAddress is
                // copied without an emptiness check, and no listener is notified.
                MiniRadiusServerCreateDlg dlg = 
                	new MiniRadiusServerCreateDlg(null, _wlsm);
                dlg.open();
                if (dlg.getAction() == 0) {
                	_serverIp.setVal(dlg._serverIpAddress);
                	serverIp = dlg._serverIpAddress;
                }
            }
        };                             

		buttonMenu[0]._alias = "Select Radius Server...";
		buttonMenu[1]._alias = "Specify Radius Server...";

		MenuBD selMenu = new MenuBD();
		selMenu._items = buttonMenu;

		MenuButtonBD mbd = new MenuButtonBD();
		mbd.setLabel("...");
		mbd._menu = selMenu;
		return mbd;
	}
}
