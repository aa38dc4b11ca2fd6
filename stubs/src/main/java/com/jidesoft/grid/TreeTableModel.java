package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Stand-in for JIDE Grids: a table of rows in a tree. Its table rows are the top rows and, under
 * each expanded row, its children, in order.
 */
public abstract class TreeTableModel extends AbstractTableModel {
    private final List _rows;

    public TreeTableModel(List rows) {
        _rows = rows == null ? new ArrayList() : rows;
    }

    public List getRows() {
        return _rows;
    }

    private List visible() {
        List out = new ArrayList();
        addVisible(out, _rows);
        return out;
    }

    private static void addVisible(List out, List rows) {
        for (Object r : rows) {
            out.add(r);
            if (r instanceof Expandable && ((Expandable) r).isExpanded())
                addVisible(out, ((Expandable) r).getChildren());
        }
    }

    public int getRowCount() {
        return visible().size();
    }

    /** The row shown at a table row; null out of range. */
    public Row getRowAt(int rowIndex) {
        List v = visible();
        return rowIndex < 0 || rowIndex >= v.size() ? null : (Row) v.get(rowIndex);
    }

    public int getRowIndex(Row row) {
        return visible().indexOf(row);
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        Row row = getRowAt(rowIndex);
        return row == null ? null : row.getValueAt(columnIndex);
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        Row row = getRowAt(rowIndex);
        return row != null && row.isCellEditable(columnIndex);
    }

    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        Row row = getRowAt(rowIndex);
        if (row != null) {
            row.setValueAt(value, columnIndex);
            fireTableCellUpdated(rowIndex, columnIndex);
        }
    }

    /** Tells the views that the rows may all have changed. */
    public void refresh() {
        fireTableDataChanged();
    }

    /** Expands or collapses the row at a table row. */
    public void expandRow(int rowIndex, boolean expanded) {
        Row row = getRowAt(rowIndex);
        if (row instanceof Expandable) {
            ((Expandable) row).setExpanded(expanded);
            fireTableDataChanged();
        }
    }
}
