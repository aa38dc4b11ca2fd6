package com.cisco.nm.cvw.devapi;

import javax.swing.JTable;

/** Stand-in for the device-view host program: the host's widget of a table element. */
public interface TableIf {
    /** The selected row's texts, or null when none is selected. */
    Object[] getSelectedRowValue();

    int getSelectedRow();

    int getRowCount();

    Object getValueAt(int row, int column);

    JTable getJTable();

    /** Reads the table from the device again. */
    void refresh() throws Exception;
}
