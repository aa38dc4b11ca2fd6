/*
 * Column holding one FlowControl per row; a row's stored Integer becomes a constant via
 * FlowControl.lookupIndex, with index 0 giving enable.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.uid.base.EnumColumnBD;

public class FlowControlColumn extends EnumColumnBD
{
  public FlowControl appVal(FlowControl v)
  {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public FlowControl addVal(int row, FlowControl v) {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  public FlowControl removeVal(int row) {
    FlowControl ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  public FlowControl setVal(int row, FlowControl v) {
    // The old value is read first so it can be returned after the row is overwritten.
    FlowControl ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  public FlowControl getVal(int row)
  {
    return FlowControl.lookupIndex((Integer)baseGetVal(row));
  }

  public int g$getNumberOfLabels() {
    return FlowControl.getAll().length;
  }

  public String g$getLabel(int i) {
    // Returns the label, such as "disable" at index 1, not the description.
    return FlowControl.getAll()[i].getLabel();
  }
  public static FlowControlColumn create(String alias) {
    FlowControlColumn c = new FlowControlColumn();
    c.setAlias(alias);
    return c;
  }
}
