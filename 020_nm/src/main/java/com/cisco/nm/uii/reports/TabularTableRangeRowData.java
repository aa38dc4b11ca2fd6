package com.cisco.nm.uii.reports;

import java.util.ArrayList;

/**
 * This class represents a range of row data.
 *<P>
 * To use this class, get a TabularTablePersist object, and
 * use the method
 * <P><PRE>
 *     getRangeOfRows(int fromRow, int toRow, int sortCol, boolean sortOrder) 
 *</PRE><P>
 * or
 * <P><PRE>
 *     getRangeOfTabularTableRowData(int fromRow, int toRow, int sortCol, boolean sortOrder)
 * </PRE>
 * These methods are listed in the order of increasing functionality.  The first
 * method simply gets the TabularTable rows
 * in the order specified.  If you need more metadata, use the
 * second method.
 * <P>
 * Internally, the rows are not sorted.  The position of the rows
 * of the user entered ranges is preserved for later use.
 *
 */


public class TabularTableRangeRowData
{
    /**
     * The list holds one String[] per row, in the order the range was read, which is sorted or
     * reversed when a sort was asked for.
     */
    protected ArrayList _rows = null;                 // Rows are with their sorted positions
    /**
     * The list holds an Integer per row, giving the position that was recorded when the row was
     * stored.
     */
    protected ArrayList _rowPos = null;               // Internal usage - relative to order when added to master table
    /**
     * The list holds one key string per row, which is empty when the row was stored without a key.
     */
    protected ArrayList _keys = null;

    public TabularTableRangeRowData(ArrayList rows, ArrayList pos, ArrayList keys)
    {
	_rows = rows;
	_rowPos = pos;
	_keys = keys;
    }

    public void setRows(ArrayList al)
    {
	_rows = al;
    }

    public void setRowsUnsortedAbsolutePositions(ArrayList al)
    {
	_rowPos = al;
    }

    public void setRowKeys(ArrayList al)
    {
	_keys = al;
    }

    /**
     * This method returns the rows that fall within the user specified range.
     * The rows can be sorted correctly using the user defined column and
     * the sort order.
     * <P>
     * This method is very memory intensive, as all rows for the range must
     * fit into memory...
     * <P>
     * The rows must not have any holes.
     *
     * @return ArrayList The rows.  An ArrayList object of String[].
     */
    public ArrayList getRows()
    {
	return _rows;
    }

    /**
     * Returns ArrayList of position of original row from unsorted order.
     */
    public ArrayList getRowsUnsortedAbsolutePositions()
    {
	return _rowPos;
    }

    public ArrayList getRowKeys()
    {
	return _keys;
    }

}
