/*
 * Text field for a route-map name with a "..." menu button offering two actions. "Select
 * RouteMap..." opens RouteMapSelectorDlg over the given model and stores the chosen name as the
 * field value. "Clear" sets the value to null. The menu is attached through the superclass fields
 * _items, _menu and _menuBtn, and getVal reads the result back as a string.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMapModel;
import com.cisco.nm.dice.pkgs.features.routemap.ui.RouteMapSelectorDlg;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;

public class RouteMapSelector extends SelectorFieldBD {
    RouteMapModel       routeMapModel;
    MenuBD              routeMapMenu;
    MenuButtonBD        routeMapSelector;
    ActionMenuItemBD    selectRM,clear;
    String              routeMapName;

    public RouteMapSelector(RouteMapModel  routeMapModel ) {
        this.routeMapModel  = routeMapModel ;
        construct();
    }
    
    public void construct() {
        try {
            //create the menu holder
            routeMapMenu = new MenuBD();

            // A Menu component
            routeMapSelector = new MenuButtonBD();
            routeMapSelector.setLabel("...");
            
            selectRM= new ActionMenuItemBD(){
                public void m$action() throws Exception{
                    RouteMapSelectorDlg  selectorDlg = new RouteMapSelectorDlg(routeMapModel);
                    selectorDlg.open();
                    // The value changes only when the dialog closes with action 0; otherwise the
                    // previous name is kept.
                    if(selectorDlg.getAction() == 0){
                        setVal(selectorDlg.getRouteMapName());
                    }
                }
            };
            selectRM._alias="Select RouteMap...";
                    
            clear= new ActionMenuItemBD(){
                public void m$action() throws Exception{
                  setVal(null);
                }
            };
            clear._alias="Clear";
            //Add the ActionMenuItemBD objects to the menu
            ActionMenuItemBD menuItemBDs[]={selectRM, clear};
            
            // These assignments wire the items into the menu, the menu into the button, and the
            // button into the selector field; _menuBtn is inherited from SelectorFieldBD.
            routeMapMenu._items=menuItemBDs;
            routeMapSelector._menu=routeMapMenu;
            _menuBtn = routeMapSelector;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    public String getVal(){
        return super.getStringVal();
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
