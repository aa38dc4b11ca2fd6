package com.cisco.nm.uid.base;

import com.cisco.nm.util.Str;

import java.awt.Color;
import java.util.Arrays;

/**
 * TableBD is a container which holds a group of columns.
 */
public class TableBD extends ComponentBD
{
   /**
    * Holds the columns and their row data. The engine is asked first for row state, and this group
    * is the fallback.
    */
   public ColumnGroupBD _columngroup = new ColumnGroupBD();
   public SelectionMode _selectionMode;
   public String        _sampleString;
   public boolean       _isRowSelectable = true;
   public int           _rowHeight = -1;
   /**
    * Local copy of the selection. It is used when the engine reports none, and cleared by clear,
    * clearRows and refresh.
    */
   public int[]         _selectedRows = null;
   public Action        _action;
   public String        _title;

   public TableBD()
   {
   }

   public void add(AbstractColumnBD column)
   {
      _columngroup.add(column);
   }

   public void add(AbstractColumnBD[] columns)
   {
      _columngroup.add(columns);
   }

   public void setWidth(String sample)
   {
      _sampleString = sample;
   }

   public void setRowHeight(int rowHeight)
   {
      _rowHeight = rowHeight;
   }

   /**
    * Clear the rows and remove all columns from the table.
    */
   public void clear()
   {
      _selectedRows = null;
      _columngroup.clear();
   }

   /**
    * Clear the rows thus making the table empty but still with the columns.
    */
   public void clearRows()
   {
      _selectedRows = null;
      _columngroup.clearRows();
   }

   /*
    * Remove a row from all the columns
    */
   public void removeRow(int row)
   {
      int[]  nSelectedRows = null;

      if (_selectedRows != null)
      {
         boolean match = false;
         int     n = 0;

         nSelectedRows = new int[_selectedRows.length];
         for (int i=0; i<_selectedRows.length; i++)
            if (_selectedRows[i] != row)
            {
               nSelectedRows[n] = _selectedRows[i];
               if (_selectedRows[i] > row)
                  nSelectedRows[n]--;
               n++;
            }
            else
            {
               match = true;
            }

         if (match)
         {
            int[] shorter = new int[n];
            System.arraycopy(nSelectedRows, 0, shorter, 0, n);
            nSelectedRows = shorter;
         }
         _selectedRows = nSelectedRows;
      }

      // The row is removed from every column in the group.
      _columngroup.removeRow(row);
   }

   /*
    * Move a row to a new position
    */
   public void moveRow(int hi, int lo)
   {
      _columngroup.moveRow(hi, lo);
   }

   /*
    * Remove rows from all the columns
    * @param rows index of rows to be removed
    */
   public void removeRow(int[] rows)
   {
      // Sorts the caller's array in place.
      Arrays.sort(rows);

      // Each earlier removal shifts later rows up by one, so the index is adjusted. For example,
      // rows {5, 2} become {2, 5}, which removes row 2 and then row 4.
      for (int i=0; i<rows.length; i++)
         _columngroup.removeRow(rows[i] - i);
   }

   public void load() throws Exception
   {
      // This table's own values are read before the column data is loaded.
      g$read();
      _columngroup.load();
   }

   /**
    * Retrieves the column which is being sorted in the table.
    */ 
   public ColumnBD getSortedColumn()
   {
      return _columngroup.getSortedColumn();
   }

   /**
    * Renders a plain-text grid with a header line, a dash underline and one line per row, with
    * columns separated by a space.
    */
   public String toAscii()
   {
      int[] maxwidths = new int[_columngroup._columns.length];
      int   maxrowcount = 0;

      for (int i=0; i<_columngroup._columns.length; i++)
      {
         AbstractColumnBD acol = _columngroup._columns[i];

         if (acol == null)
            continue;
         // Columns that are not ColumnBD keep width 0 and are left out of the body rows.
         if (! (acol instanceof ColumnBD))
            continue;

         ColumnBD col = (ColumnBD) acol;
         // A column is at least as wide as its label. Null cell values do not add to the width.
         int maxwidth = col._label.length();
         int rowcount = col.length();

         if (rowcount > maxrowcount)
            maxrowcount = rowcount;
         for (int j=0; j<rowcount; j++)
         {
            String v = col.getStringVal(j);

            if (v == null)
               continue;
            int width = v.length();

            if (width > maxwidth)
               maxwidth = width;
         }
         maxwidths[i] = maxwidth;
      }

      StringBuffer sb = new StringBuffer();
      boolean isFirst = true;

      for (int i=0; i<_columngroup._columns.length; i++)
      {
         if (isFirst)
            isFirst = false;
         else
            sb.append(" ");
         sb.append(Str.lb(_columngroup._columns[i]._label, maxwidths[i]));
      }
      sb.append("\n");
      isFirst = true;

      for (int i=0; i<_columngroup._columns.length; i++)
      {
         if (isFirst)
            isFirst = false;
         else
            sb.append(" ");
         sb.append(Str.chrrep('-', maxwidths[i]));
      }
      sb.append("\n");

      // The row count is that of the longest column. Shorter columns are padded with empty
      // strings.
      for (int j=0; j<maxrowcount; j++)
      {
         isFirst = true;
         for (int i=0; i<_columngroup._columns.length; i++)
         {
            AbstractColumnBD acol = _columngroup._columns[i];

            if (acol == null)
               continue;
            if (! (acol instanceof ColumnBD))
               continue;

            ColumnBD col = (ColumnBD) acol;
            String v = "";

            if (j < col.length())
               v = col.getStringVal(j);
            if (isFirst)
               isFirst = false;
            else
               sb.append(" ");
            sb.append(Str.lb(v, maxwidths[i]));
         }
         sb.append("\n");
      }

      return sb.toString();
   }

   public void g$onDisplay() throws Exception
   {
   }


   /**
    * This method is called when user
    * selects a row in the table.
    * @throws Exception
    */
   public void g$onSelect() throws Exception
   {
      // Caches the engine's current selection so it can still be read if the engine later reports
      // none.
      _selectedRows = getSelectedRows();
   }

   /**
    * Retrieves the first selected row in the table.
    */ 
   public int getSelectedRow()
   {
      int[] rows = getSelectedRows();

      // Returns -1 when nothing is selected.
      if (rows == null || rows.length == 0) 
         return -1;

      return rows[0];
   }

   /**
    * Retrieves all selected rows in the table.
    */ 
   public int[] getSelectedRows()
   {
      int[] selRows = getEngineIf().getSelectedRows(this);

      // Falls back to the cached selection when the engine returns null or an empty array. The
      // result may still be null.
      if (selRows == null || selRows.length == 0)
         selRows = _selectedRows;

      return selRows;
   }

   /**
    * Programmatically select a row in the table
    */ 
   public void setSelectedRow(int row)
   {
      // The cache is updated before the engine, so getSelectedRows has a value even if the engine
      // reports nothing.
      _selectedRows = new int[] { row };
      getEngineIf().setSelectedRow(this, row);
   }

   /**
    * Programmatically select rows in the table
    */ 
   public void setSelectedRows(int[] rows)
   {
      _selectedRows = rows;
      getEngineIf().setSelectedRows(this, rows);
   }

   /**
    * Programmatically select a row in the table
    * based on the value in the column.
    */ 
   public void setSelectedRow(ColumnBD col, Object value)
   {
      getEngineIf().setSelectedRow(this, col, value);
   }

   /**
    * Returns the cell value at row and column.
    */ 
   public Object getValueAt(int row, int col)
   {
      return getEngineIf().getValueAt(this, row, col);
   }

   /**
    * Returns the values of the currently selected row.
    */ 
   public Object[] getSelectedRowValue()
   {
      return getEngineIf().getSelectedRowValue(this);
   }

   /**
    * Returns all the values of the elements in the current selected rows.
    */ 
   public Object[][] getSelectedRowValues()
   {
      return getEngineIf().getSelectedRowValues(this);
   }
 
   public int getSelectedColumn()
   {
      return getEngineIf().getSelectedColumn(this);
   }

   public void notifyChange(UIDEvent event)
   {
      super.notifyChange(event);
   }

   /**
    * Set Table title
    */
   public void setTitle(String title)
   {
      _title = title;
      // Notifies through the engine with VALUE_CHANGE_EVENT, so the title change reaches the
      // display.
      getEngineIf().notifyChange(new UIDEvent(this, UIDEvent.VALUE_CHANGE_EVENT));
   }
   /**
    * Refresh component without wait
    */
   public void refresh()
   {
      // The cached selection is dropped so a stale selection is not reported after the refresh.
      _selectedRows = null;
      getEngineIf().refresh(this);
   }
   /**
    * Refresh component
    * @param waitTillRefresh if true, wait till refresh is complete, else not
    */
   public void refresh(boolean waitTillRefresh)
   {
      _selectedRows = null;
      getEngineIf().refresh(this, waitTillRefresh);
   }
   /**
    * Reloads component data and refresh component
    */
   public void reload()
   {
      getEngineIf().reload(this);
   }

   /**
    * Gets count of rows
    */
   public int getRowCount()
   {
      int rowCnt = getEngineIf().getRowCount(this);
      // An engine count of 0 falls back to the column group's own count.
      if (rowCnt == 0)
         rowCnt = _columngroup.getRowCount();
      return rowCnt;
   }

   /**
    * Gets count of rows selected
    */
   public int getSelectedRowCount()
   {
      int rows = getEngineIf().getSelectedRowCount(this);
      // The cached selection is used only when the engine returns -1. Any other engine value,
      // including 0, is returned as is.
      if (rows == -1 && _selectedRows != null && _selectedRows.length > 0)
         rows = _selectedRows.length;
      return rows;
   }

   /**
    * Replace table data with this table data
    */
   public void replace(TableBD tableBD)
   {
      getEngineIf().replace(this, tableBD);
   }

  /**
   * Enables/disables row selection
   */
   public void setSelectionEnabled(boolean b)
   {
      _isRowSelectable = b;
      getEngineIf().setSelectionEnabled(this, b);
   }

  /**
   * Enables/disables cell
   */
   public void setCellEnabled(int row, int col, boolean b)
   {
      ColumnBD colBD = null;

      // col must index a ColumnBD. Another column type fails the cast, and a negative col throws.
      // An index past the end updates only the engine.
      if (_columngroup._columns.length > col)
         colBD = (ColumnBD) _columngroup._columns[col];

      if (colBD != null)
         colBD.setCellEnabled(row, b);

      getEngineIf().setCellEnabled(this, row, col, b);
   }

  /**
   * Set cell text color
   */
   public void setCellColor(int row, int col, Color color)
   {
      getEngineIf().setCellColor(this, row, col, color);
   }

   /**
    * Runs the set action, then m$action()
    */
   public void i$action() throws Exception
   {
      // The set action runs first. If it throws, m$action is skipped.
      if (_action != null) 
         _action.doAction();
      m$action();
   }
   /**
    * Hook for subclasses, called by i$action()
    */
   protected void m$action() throws Exception
   {
   }
   /**
    * Sets the action for this table
    */
   public void setAction(Action action)
   {
      _action = action;
   }
}
