/*
 * Single-value form field for SPGrouping that keeps an index and maps it to a member through
 * lookupIndex; setVal returns the member held before the change. Unlike the column, its choice
 * labels come from each member's description, for example "Show by Inheritance".
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * Field of enumeration
 */
public class SPGroupingField extends EnumFieldBD {
  public final SPGrouping setVal(final SPGrouping v) {
    SPGrouping ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final SPGrouping getVal() {
    return SPGrouping.lookupIndex(g$getIndex());
  }

  public final String getStringVal() {
    SPGrouping v = getVal();
    // An unset or out-of-range index gives null rather than a string.
    return (v == null) ? null : v.toString();
  }

  public final int g$getNumberOfLabels() {
    return SPGrouping.getAll().length;
  }

  public final String g$getLabel(final int i) {
    return SPGrouping.getAll()[i].getDescr();
  }

  public static SPGroupingField create(final String alias, final SPGrouping value) {
    SPGroupingField f = new SPGroupingField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }
}
