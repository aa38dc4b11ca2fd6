/*
 * Adapts a table column to FwIntStatus: each cell holds a position in FwIntStatus.getAll(), which
 * getVal maps back to a constant, or to null when the cell is empty or out of range, and the
 * column's labels come from that same list.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.uid.base.EnumColumnBD;

public class FwIntStatusColumn extends EnumColumnBD
{
  public FwIntStatusColumn() { }

  public FwIntStatus appVal(FwIntStatus v) { g$appBaseVal_FromImpl(v); return v; }
  public FwIntStatus addVal(int row, FwIntStatus v) { g$addBaseVal_FromImpl(row, v); return v; }
  /**
   * removeVal and setVal return the value held before the change.
   */
  public FwIntStatus removeVal(int row) { FwIntStatus ov = getVal(row); baseRemoveVal(row); return ov; }
  public FwIntStatus setVal(int row, FwIntStatus v) { FwIntStatus ov = getVal(row); g$setBaseVal_FromImpl(row, v); return ov; }
  public FwIntStatus getVal(int row) { return FwIntStatus.lookupIndex((Integer) baseGetVal(row)); }

  public int g$getNumberOfLabels() { return FwIntStatus.getAll().length; }
  public String g$getLabel(int i) { return FwIntStatus.getAll()[i].getLabel(); }

  public static FwIntStatusColumn create(String alias)
  {
    FwIntStatusColumn c = new FwIntStatusColumn();
    c.setAlias(alias);
    return c;
  }
}
