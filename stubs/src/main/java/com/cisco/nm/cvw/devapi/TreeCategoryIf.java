package com.cisco.nm.cvw.devapi;

import javax.swing.JTree;

/** Stand-in for the device-view host program: the host's list of a dialog's categories. */
public interface TreeCategoryIf {
    /** Shows the category at index. */
    void switchTo(int index) throws Exception;

    JTree getJComponent();
}
