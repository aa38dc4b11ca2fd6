package com.cisco.nm.cvw.cddbase.dlg;

/** Stand-in for the device-view host program: a menu entry that opens a further menu. */
public class SubmenuItemDD extends MenuItemDD {

    public MenuDD _submenu;

    public SubmenuItemDD(ElementDD menu, String helpKey, String label) {
        super(menu, helpKey, label);
    }

    public SubmenuItemDD h$setSubmenu(MenuDD submenu) {
        _submenu = submenu;
        return this;
    }
}
