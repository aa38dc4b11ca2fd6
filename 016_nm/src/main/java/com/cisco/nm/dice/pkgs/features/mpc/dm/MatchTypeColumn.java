/*
 * Holds a table column of MatchType values on EnumColumnBD, reading each cell back as an Integer
 * index and turning it into a constant with MatchType.lookupIndex. Its label list follows
 * MatchType.getAll, so constants added by extendWith also appear.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class MatchTypeColumn extends EnumColumnBD {

  public MatchTypeColumn() {
  }

  public MatchType appVal(MatchType v) {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public MatchType addVal(int row, MatchType v) {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  public MatchType removeVal(int row) {
    MatchType ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  /**
   * Returns the previous value, read before the write.
   */
  public MatchType setVal(int row, MatchType v) {
    MatchType ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  /**
   * A null cell or an index outside getAll gives null.
   */
  public MatchType getVal(int row) {
    return MatchType.lookupIndex((Integer)baseGetVal(row));
  }

  public int g$getNumberOfLabels() {
    return MatchType.getAll().length;
  }

  public String g$getLabel(int i) {
    return MatchType.getAll()[i].getLabel();
  }

  public static MatchTypeColumn create (String alias) {
    MatchTypeColumn c = new MatchTypeColumn();
    c.setAlias(alias);
    return c;
  }

}
