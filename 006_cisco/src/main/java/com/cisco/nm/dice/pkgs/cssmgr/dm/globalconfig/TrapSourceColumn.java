/*
 * Column holding one TrapSource per row, turning the Integer stored for a row back into a constant
 * through TrapSource.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

import com.cisco.nm.uid.base.EnumColumnBD;

public class TrapSourceColumn extends EnumColumnBD
{
  public TrapSource appVal(TrapSource v)
  {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public TrapSource addVal(int row, TrapSource v) {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  public TrapSource removeVal(int row) {
    // Read before removing, since the row is gone afterwards and its value could no longer be
    // returned.
    TrapSource ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  public TrapSource setVal(int row, TrapSource v) {
    TrapSource ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  public TrapSource getVal(int row)
  {
    return TrapSource.lookupIndex((Integer)baseGetVal(row));
  }

  public int g$getNumberOfLabels() {
    return TrapSource.getAll().length;
  }

  public String g$getLabel(int i) {
    // Uses the short label, whereas TrapSourceField.g$getLabel returns the description.
    return TrapSource.getAll()[i].getLabel();
  }
  public static TrapSourceColumn create(String alias) {
    TrapSourceColumn c = new TrapSourceColumn();
    c.setAlias(alias);
    return c;
  }
}
