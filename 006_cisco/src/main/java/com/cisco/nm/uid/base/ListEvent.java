/*
 * A ListBD sends this to ask for a repaint; _rowNo names the row, or stays -1 when none is set.
 */
package com.cisco.nm.uid.base;

/** List event object
 */
public class ListEvent extends UIDEvent {

    public static final int REPAINT_ROW_EVENT = 100;
    public static final int REPAINT_LIST_EVENT = 101;

    public ListEvent(ListBD list, int type) {
	super(list, type);
    }

    public int _rowNo = -1;
    public void setRowIndex(int rowNo) {
	_rowNo = rowNo; 
    }
}
