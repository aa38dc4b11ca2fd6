package com.cisco.nm.cvw.cddbase.dlg;

import com.cisco.nm.cvw.ucl.DeviceContext;

/** Stand-in for the device-view host program: a component's pop-up menu. */
public class MenuDD extends ElementDD {

    public MenuItemDD[] _items = new MenuItemDD[0];

    public MenuDD(DeviceContext dc) {
        super(null, null);
        _dc = dc;
    }

    public void h$setItems(MenuItemDD[] items) {
        _items = (MenuItemDD[]) DialogDD.nonNull(items, new MenuItemDD[0]);
    }
}
