package com.cisco.nm.cvw.cddbase.dlg;

/** Stand-in for the device-view host program: a menu entry; choosing it runs m$action. */
public class MenuItemDD extends ElementDD {

    public String _helpKey;
    /** Whether the host runs the item on a double click of the component. */
    public boolean _isDefault;

    public MenuItemDD(ElementDD menu, String helpKey, String label) {
        super(menu, null);
        _helpKey = helpKey;
        _label = label;
    }

    public MenuItemDD h$setIsDefault() {
        _isDefault = true;
        return this;
    }

    protected void m$action() throws Exception {
    }

    public void action() throws Exception {
        m$action();
    }
}
