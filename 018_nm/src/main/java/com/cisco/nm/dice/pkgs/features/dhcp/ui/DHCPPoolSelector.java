/*
 * Uneditable field for a DHCP pool name, with a "..." menu button offering two actions. The first
 * picks an existing pool through SelectDlg; the second creates one through addDHCPPoolDlg. Each
 * sets the field value when its dialog ends with action 0. The constructor finds the device's pool
 * model and waits for CONSTRUCTED before building the menu, so both dialogs get that model.
 */
package com.cisco.nm.dice.pkgs.features.dhcp.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPPoolModel;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;

// Custom Component for Select or Create a new dhcppool....
public class DHCPPoolSelector extends SelectorFieldBD {

    SelectorFieldBD _dhcpPool;
    DHCPPoolModel _dpm;
    Device _device;

    public DHCPPoolSelector(Device device) {
		_device = device;
		try {
	    	_dpm = (DHCPPoolModel) _device.lookupModel(
		 	com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPPoolModel.class);
		    	_dpm.waitForState(ModelState.CONSTRUCTED);

		} catch(Exception ex) {
	
		}
		constructUI();


    }

    public void constructUI() {
		// Construct the menu button
		_menuBtn = constructMenuButton();
		_options.incl(FieldOption.UNEDITABLE);

		setAlias("DHCP Pool");
    }

    MenuButtonBD constructMenuButton() {
	ActionMenuItemBD[] buttonMenu = new ActionMenuItemBD[2];

	// Select item
	buttonMenu[0] =  new ActionMenuItemBD() {
		public void m$action() {
		    SelectDlg dlg = new SelectDlg(_device, _dpm);
		    dlg.open();
		    if (dlg.getAction() == 0) {
				// An empty choice from the select dialog leaves the current value unchanged.
				if (!dlg.value.equals("")) {
		    	    	setVal(dlg.value);
				}
		    }
		}
	    };

	// Create DHCP Pool item
	buttonMenu[1] =  new ActionMenuItemBD() {
		public void m$action() {
		    		addDHCPPoolDlg dlg = new addDHCPPoolDlg(_dpm, false, "");
		    		dlg.open();
		    		if (dlg.getAction() == 0) {
						// The new pool's name becomes the field value as soon as creation is
						// confirmed.
						setVal(dlg.nameOfPool);
                   	}
			    }
		};

	// These aliases are the menu labels; index 0 selects and index 1 creates.
	buttonMenu[0]._alias = "Select DHCP Pool...";
	buttonMenu[1]._alias = "Create DHCP Pool...";


	MenuBD selMenu = new MenuBD();
	selMenu._items = buttonMenu;

	MenuButtonBD mbd = new MenuButtonBD();
	mbd.setLabel("...");
	mbd._menu = selMenu;
	return mbd;

    }
}
