/*
 * Table event carrying one of the row event ids and a row range; _start and _end stay -1 until
 * addedRow, changedRow or repaintRow fills them.
 */
package com.cisco.nm.uid.base;

/**
 *  Type of event used by the <code>TableBD</code> component
 */
public class TableEvent extends UIDEvent
{
   public static final int ADD_ROW_EVENT    = 100;
   public static final int INSERT_ROW_EVENT = 110;
   public static final int REMOVE_ROW_EVENT = 120;

   public static final int REPAINT_ROW_EVENT = 200;

   public int _start = -1;
   public int _end   = -1;

   public TableEvent(TableBD table, int id)
   {
      super(table, id);
   }

   public void addedRow(int start, int end)
   {
      _start = start;
      _end = end;
   }

   public void changedRow(int start, int end)
   {
      _start = start;
      _end = end;
   }

   /**
    * A single-row repaint is stored as a range whose start and end are the same row.
    */
   public void repaintRow(int row)
   {
      _start = row;
      _end = row;
   }
}
