/*
 * A text field whose menu button offers two actions: one opens a loopback chooser over the given
 * interface model and stores the picked interface name as the field value, and the other clears
 * the value to null. The constructor stores the model before building the menu, which the select
 * action reads when it runs. Any throwable raised while building the menu is rethrown unchecked.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;

public class LoopbackSelector extends SelectorFieldBD {
    InterfaceModel ifModel;

    MenuBD loopbackMenu;

    MenuButtonBD loopbackSelector;

    ActionMenuItemBD selectLoopback,clear;

    String loopbackName;

    public LoopbackSelector(InterfaceModel ifModel) {
	this.ifModel = ifModel;
	construct();
    }
    
    public void construct() {
	try {
	    loopbackMenu = new MenuBD();
	    
	    loopbackSelector = new MenuButtonBD();
	    loopbackSelector.setLabel("...");
	    
	    selectLoopback = new ActionMenuItemBD() {
		    public void m$action() throws Exception {
			LoopbackSelectorDlg selectorDlg
			    = new LoopbackSelectorDlg(ifModel);
			selectorDlg.open();
			// Only a dialog action of 0 copies the chosen name. Any other outcome leaves the
			// current value as it was.
			if(selectorDlg.getAction() == 0)
			    LoopbackSelector.this.setVal(selectorDlg.getLoopbackIfName());
		    }
		};
	    selectLoopback._alias = "Loopback Name...";
	    
	    clear = new ActionMenuItemBD(){
		    public void m$action()throws Exception {
			// Clearing stores null, so getVal returns null until a loopback is chosen again.
			LoopbackSelector.this.setVal(null);
		    }
		};
	    clear._alias = "Clear";
	    
	    loopbackMenu._items = new ActionMenuItemBD[] {
		selectLoopback, clear
		    };
	    
	    loopbackSelector._menu = loopbackMenu;
	    _menuBtn = loopbackSelector;
	}
	catch(Throwable t) {
	    // sneakyThrow always throws t itself, so the throw here is never reached. It only lets the
	    // block end in a throw.
	    throw LoopbackSelector.<RuntimeException>sneakyThrow(t);
	}
    }
    
    public String getVal() {
	return super.getVal();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
	throw (T) t;
    }
}
