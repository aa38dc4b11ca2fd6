/*
 * Holds one DayOfWeek choice in a generic enumeration field. It reads the choice back by passing
 * the field's index through DayOfWeek.lookupIndex.
 */
package com.cisco.nm.dice.base;

import com.cisco.nm.uid.base.EnumFieldBD;

public class DayOfWeekField
  extends EnumFieldBD
 {
  public final DayOfWeek setVal (DayOfWeek v) {
    DayOfWeek ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final DayOfWeek getVal () {
    return DayOfWeek.lookupIndex(g$getIndex());
  }

  public final String getStringVal () {
    DayOfWeek v = getVal();
    // Returns null when no day is selected.
    return v == null ? null : v.toString();
  }

  public final int g$getNumberOfLabels() {
    return DayOfWeek.getAll().length;
  }
 
  public final String g$getLabel (int i) {
    // Returns the description, such as Monday, rather than the label MONDAY.
    return DayOfWeek.getAll()[i].getDescr();
  }

  public static DayOfWeekField create (String alias, DayOfWeek value) {
    DayOfWeekField f = new DayOfWeekField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }

}
