/*
 * Table callbacks. One fires when a cell's data changes and passes the model, row, column and new
 * value text. The other fires when a cell is clicked.
 */
package com.cisco.nm.dcm.app.me.library.api;

import com.cisco.nm.dcm.app.me.library.guiobj.table.ITable;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ITableModel;

public interface ITableCallBack 
{
	public void onTableCellDataChanged(ITableModel itm, int Row, int Col, String valueToBeAdded);
	public void onTableCellClicked(ITable itb, int Row, int Col);
}
