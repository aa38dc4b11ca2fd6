package com.cisco.nm.cvw.cddbase.dlg;

/** Stand-in for the device-view host program: a category that acts (m$action) when chosen. */
public class ActionCategoryDD extends CategoryDD {

    public ActionCategoryDD(ElementDD dialog, String name, String label, String helpKey) {
        super(dialog, name, label, helpKey);
    }

    protected void m$action() throws Exception {
    }

    public void action() throws Exception {
        m$action();
    }
}
