package com.cisco.nm.cvw.cddbase.dlg;

import com.cisco.nm.cvw.ucl.DeviceContext;

import java.util.Vector;

/**
 * Stand-in for the device-view host program: a configure or monitor dialog, a list of categories
 * and its buttons. i$construct runs the generated m$construct; the host builds a category when it
 * is shown.
 */
public class DialogDD extends ElementDD {

    public String _title;
    public boolean _isMonitor;
    /** How the host lets the user move between the categories (1: as a wizard's steps). */
    public int _catNavigator;
    public CategoryDD[] _categories = new CategoryDD[0];
    public ButtonDD[] _buttons = new ButtonDD[0];

    public DialogDD(DeviceContext dc) {
        super(null, null);
        _dc = dc;
        _dialog = this;
    }

    protected DialogDD m$construct() throws Exception {
        return this;
    }

    public DialogDD i$construct() throws Exception {
        m$construct();
        return this;
    }

    /** The categories, less those left out (null). */
    public void h$setCategories(CategoryDD[] categories) {
        _categories = (CategoryDD[]) nonNull(categories, new CategoryDD[0]);
    }

    public void h$setButtons(ButtonDD[] buttons) {
        _buttons = (ButtonDD[]) nonNull(buttons, new ButtonDD[0]);
    }

    static Object[] nonNull(Object[] a, Object[] type) {
        Vector v = new Vector();
        for (int i = 0; a != null && i < a.length; i++)
            if (a[i] != null)
                v.addElement(a[i]);
        return v.toArray(type);
    }
}
