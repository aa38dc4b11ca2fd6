package com.jidesoft.grid;

/**
 * Stand-in for JIDE Grids (commercial, not in jide-oss): a row of a TreeTableModel, its cells by
 * column and the expandable row it hangs under.
 */
public interface Row {
    Object getValueAt(int columnIndex);

    void setValueAt(Object value, int columnIndex);

    boolean isCellEditable(int columnIndex);

    Class getCellClassAt(int columnIndex);

    Expandable getParent();

    void setParent(Expandable parent);
}
