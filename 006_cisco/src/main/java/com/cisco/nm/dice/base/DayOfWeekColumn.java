/*
 * Adapts a generic enumeration column to DayOfWeek. Each row is read back as a position in
 * DayOfWeek.getAll() and turned into a constant by lookupIndex.
 */
package com.cisco.nm.dice.base;

import com.cisco.nm.uid.base.EnumColumnBD;

public class DayOfWeekColumn
  extends EnumColumnBD
{
  public DayOfWeek appVal (DayOfWeek v) {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public DayOfWeek addVal (int row, DayOfWeek v) {
    g$addBaseVal_FromImpl(row,v);
    return v;
  }

  public DayOfWeek removeVal (int row) {
    DayOfWeek ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  /**
   * Reads the old value before the row changes so that the previous constant can be returned.
   */
  public DayOfWeek setVal (int row, DayOfWeek v) {
    DayOfWeek ov = getVal(row);
    g$setBaseVal_FromImpl(row,v);
    return ov;
  }

  public DayOfWeek getVal (int row) {
    return DayOfWeek.lookupIndex((Integer)baseGetVal(row));
  }

  public int g$getNumberOfLabels() {
    return DayOfWeek.getAll().length;
  }

  /**
   * Returns the label, such as MONDAY, whereas DayOfWeekField returns the description.
   */
  public String g$getLabel (int i) {
    return DayOfWeek.getAll()[i].getLabel();
  }

  public static DayOfWeekColumn create (String alias) {
    DayOfWeekColumn c = new DayOfWeekColumn();
    c.setAlias(alias);
    return c;
  }

}
