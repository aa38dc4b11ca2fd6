package com.cisco.nm.uii.taglib.table;

import java.util.ArrayList;

/**
 * A header over several columns of a paging table (such as "Traffic In" over its columns): the
 * paging table writes it in the first header row over the columns it names by id, in order, and
 * their own headers in the second.
 */
public class SplitColumnHeader {

    protected String header = null;
    protected String width = null;
    protected ArrayList columnIds = new ArrayList();

    public SplitColumnHeader(String header) {
        this.header = header;
    }

    public String getHeader() { return header; }
    public void setHeader(String header) { this.header = header; }
    public String getWidth() { return width; }
    public void setWidth(String width) { this.width = width; }

    public void addColumn(String columnId) {
        columnIds.add(columnId);
    }

    public boolean isColumnExists(String columnId) {
        return columnId != null && columnIds.contains(columnId);
    }

    /** The column's place under this header, from 0; -1 when it is not under it. */
    public int getColumnOrder(String columnId) {
        return columnIds.indexOf(columnId);
    }

    public int getColumnCount() {
        return columnIds.size();
    }
}
