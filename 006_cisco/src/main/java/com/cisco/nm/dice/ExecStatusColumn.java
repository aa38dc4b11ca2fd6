package com.cisco.nm.dice;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ExecStatusColumn extends EnumColumnBD {

  /** append passed item and return it */
  public ExecStatus appVal(ExecStatus v) { g$appBaseVal_FromImpl(v); return v; }

  /** add passed item at passed row and return it */
  public ExecStatus addVal(int r, ExecStatus v) { g$addBaseVal_FromImpl(r, v); return v; }

  /** return value of passed row and then unassociate value stored in passed row */
  public ExecStatus removeVal(int r) { ExecStatus ov = getVal(r); baseRemoveVal(r); return ov; }

  /**
   * Returns the value the row held before the write, read first so the caller can restore or
   * compare it.
   */
  public ExecStatus setVal(int r, ExecStatus v) {
    ExecStatus ov = getVal(r);
    g$setBaseVal_FromImpl(r, v);
    return ov;
  }

  /**
   * The base column stores an Integer index, which is mapped back to its ExecStatus through
   * lookupIndex.
   */
  public ExecStatus getVal(int r) { return ExecStatus.lookupIndex((Integer)baseGetVal(r)); }

  public int g$getNumberOfLabels() { return ExecStatus.getAll().length; }

  /**
   * Column labels come from getLabel, while ExecStatusField labels come from getDescr.
   */
  public String g$getLabel(int i) { return ExecStatus.getAll()[i].getLabel(); }

  public static ExecStatusColumn create(String alias) {
     ExecStatusColumn c = new ExecStatusColumn();
     c.setAlias(alias);
     return c;
  }

}
