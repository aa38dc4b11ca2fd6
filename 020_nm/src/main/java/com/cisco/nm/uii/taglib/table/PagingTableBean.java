package com.cisco.nm.uii.taglib.table;

import java.util.ArrayList;

/**
 * A form bean property that sets up a paging table (its pageTableBean attribute): the default
 * sorting order ("A" or "D"), whether the table writes its paging state as hidden fields, the
 * columns that the application adds, and the size of a scrolling table (-1: from the columns).
 */
public class PagingTableBean {

    protected String sortingOrder = "D";
    protected boolean generateHiddenFields = true;
    protected ArrayList dynamicColumns = new ArrayList();
    protected int scrollingWidth = -1;
    protected int scrollingHeight = -1;

    public String getSortingOrder() { return sortingOrder; }
    public void setSortingOrder(String sortingOrder) { this.sortingOrder = sortingOrder; }
    public boolean canGenerateHiddenFields() { return generateHiddenFields; }
    public void setGenerateHiddenFields(boolean generateHiddenFields) { this.generateHiddenFields = generateHiddenFields; }
    public ArrayList getDynamicColumns() { return dynamicColumns; }
    public void addDynamicColumn(Column column) { dynamicColumns.add(column); }
    public int getScrollingWidth() { return scrollingWidth; }
    public void setScrollingWidth(int scrollingWidth) { this.scrollingWidth = scrollingWidth; }
    public int getScrollingHeight() { return scrollingHeight; }
    public void setScrollingHeight(int scrollingHeight) { this.scrollingHeight = scrollingHeight; }
}
