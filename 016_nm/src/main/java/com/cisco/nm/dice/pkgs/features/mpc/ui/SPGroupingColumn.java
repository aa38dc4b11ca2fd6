/*
 * Typed grid column over SPGrouping: each cell stores an Integer index, which lookupIndex turns
 * back into a member. removeVal and setVal return the value read before the change, while appVal
 * and addVal return the value passed in. The column's choice labels are the members' labels in
 * _All order.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Column of enumeration
 */
public class SPGroupingColumn extends EnumColumnBD {
  public SPGrouping appVal(final SPGrouping v) {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public SPGrouping addVal(final int row, final SPGrouping v) {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  public SPGrouping removeVal(final int row) {
    SPGrouping ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  public SPGrouping setVal(final int row, final SPGrouping v) {
    SPGrouping ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  public SPGrouping getVal(final int row) {
    return SPGrouping.lookupIndex((Integer) baseGetVal(row));
  }

  public int g$getNumberOfLabels() {
    return SPGrouping.getAll().length;
  }

  public String g$getLabel(final int i) {
    return SPGrouping.getAll()[i].getLabel();
  }

  /**
   * Only the alias is set; the new column starts with no rows.
   */
  public static SPGroupingColumn create(final String alias) {
    SPGroupingColumn c = new SPGroupingColumn();
    c.setAlias(alias);
    return c;
  }
}
