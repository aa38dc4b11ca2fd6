/*
 * Adapts a generic enumeration column to Status. Each row holds a position in Status.getAll(),
 * turned back into a constant by Status.lookupIndex.
 */
package com.cisco.nm.dice.base;

import com.cisco.nm.uid.base.EnumColumnBD;

public class StatusColumn
  extends EnumColumnBD
{
  public Status appVal (Status v) {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public Status addVal (int row, Status v) {
    g$addBaseVal_FromImpl(row,v);
    return v;
  }

  public Status removeVal (int row) {
    Status ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  /**
   * Fetches the old value first so that it can be returned after the row changes.
   */
  public Status setVal (int row, Status v) {
    Status ov = getVal(row);
    g$setBaseVal_FromImpl(row,v);
    return ov;
  }

  public Status getVal (int row) {
    return Status.lookupIndex((Integer)baseGetVal(row));
  }

  public int g$getNumberOfLabels() {
    return Status.getAll().length;
  }

  /**
   * Returns the label, such as ENABLED, for each choice.
   */
  public String g$getLabel (int i) {
    return Status.getAll()[i].getLabel();
  }

  public static StatusColumn create (String alias) {
    StatusColumn c = new StatusColumn();
    c.setAlias(alias);
    return c;
  }

}
