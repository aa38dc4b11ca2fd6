package com.cisco.nm.dcm.app.me.library.guiobj.table;

/**
 * The Interface to get cell spanning information.
 */
public interface CellSpan
{
    /**
     * Index of the row count in the array returned by getSpan; COLUMN is the index of the column
     * count.
     */
    public static int ROW = 0;
    public static int COLUMN = 1;

    /** return an array of row/column span info */
    public int[] getSpan(int row, int column);

    /** set a row/column span info for the cell */
    public void setSpan(int[] span, int row, int column);

    /** is cell(row, column) the first cell of a span */
    public boolean isFirstSpanCell(int row, int column);

    /**
     * True when the cell is drawn, false when it is covered by the span of another cell.
     */
    public boolean isVisible(int row, int column);

    /** combine cells */
    public void combine(int row, int column, int rows, int columns);

    /** split a cell */
    public void split(int row, int column);
}
