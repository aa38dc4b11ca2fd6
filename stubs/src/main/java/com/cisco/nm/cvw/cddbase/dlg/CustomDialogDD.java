package com.cisco.nm.cvw.cddbase.dlg;

import com.cisco.nm.cvw.ucl.DeviceContext;

/** Stand-in for the device-view host program: a dialog the package lays out itself. */
public class CustomDialogDD extends DialogDD {

    public CustomDialogDD(DeviceContext dc) {
        super(dc);
    }

    /** Adds a top-level category of the dialog's tree and returns it. */
    public CategoryDD appendCategory(String label, String helpKey) {
        return appendCategory(null, label, helpKey);
    }

    /** Adds a category under parent (at the top where parent is null) and returns it. */
    public CategoryDD appendCategory(CategoryDD parent, String label, String helpKey) {
        CategoryDD c = new CategoryDD(this, "", label, helpKey);
        c._parent = parent == null ? this : parent;
        CategoryDD[] cs = new CategoryDD[_categories.length + 1];
        System.arraycopy(_categories, 0, cs, 0, _categories.length);
        cs[_categories.length] = c;
        _categories = cs;
        return c;
    }
}
