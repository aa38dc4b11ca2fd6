package com.cisco.nm.cvw.devapi;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;

/** Stand-in for the device-view host program: the host's window of an open dialog. */
public interface DialogIf {
    /** Reads the shown category from the device again. */
    void refresh() throws Exception;

    /** Writes what was changed in the shown category; whether that worked. */
    boolean modify();

    void close();

    void showStatus(String text);

    ElementIf getElement(ElementDD element);

    TableIf getTable(TableDD table);

    TreeCategoryIf getCategory();
}
