package com.cisco.nm.uii.reports;

import java.util.Collections;
import java.util.Comparator;

/**
 * A report table with column headers and the type of each column, and the column and order it is
 * sorted by (Integer.MIN_VALUE: none).
 */
public class SimpleTable extends ReportTable {

    protected String[] columnHeaders = null;
    protected SimpleTableCustomColumn[] columnTypes = null;
    protected int sortColumn = Integer.MIN_VALUE;
    protected boolean sortOrder = true;

    public SimpleTable(String title, String[] columnHeaders, SimpleTableCustomColumn[] columnTypes) {
        this.title = title;
        this.columnHeaders = columnHeaders;
        this.columnTypes = columnTypes;
    }

    public String[] getColumnHeaders() { return columnHeaders; }
    public int getNumberOfColumns() { return columnHeaders.length; }

    /** The type of a column; null for a column of no type, which is neither sorted nor indexed. */
    public SimpleTableCustomColumn getColumnType(int column) {
        return (columnTypes == null || column >= columnTypes.length) ? null : columnTypes[column];
    }

    public int getSortColumn() { return sortColumn; }
    public boolean getSortOrder() { return sortOrder; }

    /** Sorts the rows by a column, ascending when order is true. */
    public void sort(int column, boolean order) {
        final SimpleTableCustomColumn type = getColumnType(column);
        if (type == null)
            return;
        type.setColumnPosition(column);
        Comparator c = order ? (Comparator) type : Collections.reverseOrder(type);
        Collections.sort(rows, c);
        sortColumn = column;
        sortOrder = order;
    }
}
