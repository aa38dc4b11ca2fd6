/*
 * Describes a table component as an array of column descriptors plus layout and selection state.
 * load reads the table's own data through g$read and then reads each column cell by cell until
 * that column signals its end; save writes every column's cells first and the table's own data
 * last. Selected row indexes are kept in a Vector in the order they were set, and the selection
 * getters derive their answers from it. Display style and selection mode share the _option bit
 * mask.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.uid.dapi.EndOfColumnException;

import java.util.Vector;

public class TableBD extends ComponentBD {

  /**
   * Bit mask built from the OPTION_ constants; it starts as the HTML scrolling style with no
   * selection bit set.
   */
  public long _option = OPTION_htmlScrollingTable;
  public boolean _isReadOnly = false;
  public boolean _isBgMoreData = false;
  public int populatedRows = 0;
  public int _callBackTime = 1000;
  /**
   * Stays -1 until setVisibleRows gives a row count per page.
   */
  public int _rowsperpage = -1;
  public ColumnBD[] _columns;
  protected boolean _rowsCreatable = false;
  protected boolean _rowsDeletable = false;
  /**
   * Holds Integer row indexes in insertion order; setSelectedRow does not check for duplicates, so
   * the same row can appear twice.
   */
  protected Vector selectedRows  = new Vector();
  protected int selectedColumn = -1;  

  public int _width = 600;
  public int _height = 210;
  
  public static final long OPTION_singleselect = 1;
  public static final long OPTION_multiselect = 2;
  public static final long OPTION_plainTable = 4;
  public static final long OPTION_pagingTable = 8;
  public static final long OPTION_scrollingTable = 16;
  public static final long OPTION_CVTable = 32;
  public static final long OPTION_htmlScrollingTable = 64;

  public int _selectionMode = 1;

  public String getKindName() {
    return "Table";
  }

  /**
   * Only a non-null array is handed to subConstruct.
   */
  protected void h$setColumns(ColumnBD[] ch) {
    _columns = ch;
    if (_columns != null)
      subConstruct(_columns);
  }

  public boolean g$hasCreate() { return _rowsCreatable; };
  public boolean g$hasDelete() { return _rowsDeletable; };
  public void g$create()       { };
  public void g$delete(int i)  { };

  /**
   * temporary method to let the user have method for reading table lazy loading
   */
  public boolean getTableData() {
    return _isBgMoreData;
  }

  public int getColumnCount() {
    	return _columns.length;
  }
  /**
   * @return Returns the selectedColumn.
   */
  public int getSelectedColumn() {
      return selectedColumn;
  }
  /**
   * returns a constant : -1 for now.
   */
  public  int getSelectedColumnCount() {
      return -1;  
  }
  public int[] getSelectedColumns() {
      return new int[] { -1, -1 };
  }
  public int getRowCount() {
      // The row count is taken from the first column alone, so at least one column must be set,
      // and the other columns are taken to be as long.
      return _columns[0].length();
  }
  public int getSelectedRow() {
      if(selectedRows.size() == 0)
          return -1;
      else
          return ((Integer) selectedRows.get(0)).intValue(); 
  }
  public int getSelectedRowCount() {
      return selectedRows.size();
  }
  public int[] getSelectedRows() {
      // Returns null rather than an empty array when nothing is selected.
      if(selectedRows.size() <= 0) 
        return null;
      int selRows[] = new int[selectedRows.size()];  
      for (int i=0; i< selectedRows.size(); i++) {
          selRows[i] = ((Integer) selectedRows.get(i)).intValue();
      }
      return selRows;
  }
  public Object[] getSelectedRowValue() {
      int noColumns = getColumnCount();
      Object rowVal[] = new Object[noColumns];
      // Every cell is read from the first selected row; only Boolean and String columns are read,
      // and any other column type yields null.
      for (int i = 0; i < noColumns; i++) {
          if (_columns[i] instanceof BooleanColumnBD)
            rowVal[i] = new Boolean(((BooleanColumnBD)_columns[i]).getVal(getSelectedRow()));
          else
            if (_columns[i] instanceof StringColumnBD)
              rowVal[i] = ((StringColumnBD)_columns[i]).getVal(getSelectedRow());
            else
                rowVal[i] = null; // Unknown & Unsupported data type - do nothing
      }
      return rowVal;
  }

  public void setSelectedRow(int rowNo) {
    selectedRows.add(new Integer(rowNo));
  }
  public void clearSelectedRows() {
    selectedRows.clear();
  }

  public void load() throws Exception {
    this.g$read();
    for (int i = 0; i < _columns.length; i++) {
      if (_columns[i] != null) {
        // There is no upper bound: the loop ends only when the column throws EndOfColumnException.
        for (int j = 0;; j++) {
          try {
            _columns[i].g$read(j);
          }
          catch (EndOfColumnException ex) {
            break;
          }
          catch (Exception ex) {
            _columns[i].setError("N/A");
            ex.printStackTrace();
          }
        }
      }
    }
  }

  /**
   * Flush all the cells to the engine.
   */
  public void save() throws Exception {
    // The current algorithm assumes that every column will have the same
    // length.  Since it is possible that column lengths are not equal a
    // EndOfColumnException might be thrown by a column write.  If this
    // happens, the write loop for that column is broken.
    for (int i = 0; i < _columns.length; i++) {
      if (_columns[i] != null) {
        for (int j = 0; j < _columns[i].length(); j++) {
          try {
            _columns[i].g$write(j);
          }
          catch (EndOfColumnException ex) {
            break;
          }
          catch (Exception ex) {
            ex.printStackTrace();
          }
        }
      }
    }

    // The table's own fields are written after all columns, the reverse of load, which reads them
    // first.
    this.g$write();
  }
  
  public void setSelectionMode(int selectionMode) {
	// removes selection mode bit from _option - clears selection bit
    _option &= ~_selectionMode;
    _option |= selectionMode;
    _selectionMode = selectionMode;
	
  }

  public void setSize(int width, int height) {
      _width = width;
      _height = height;
  }
  
  public void setVisibleRows(int noOfRows) {
      _rowsperpage = noOfRows;
  }
  
  public int getWidth() {
      return _width;
  }
  
  public int getHeight() {
      return _height;
  }
  
  public static final Class _Class = TableBD.class;

}
