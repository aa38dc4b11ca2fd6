/*
 * Wraps one MatchType value in an EnumFieldBD form field, converting between the constant and the
 * base index with lookupIndex. Its labels are the constants' descriptions, such as "Match All",
 * taken from getAll.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class MatchTypeField extends EnumFieldBD {

  public MatchTypeField() {
  }

  public final MatchType setVal(MatchType v) {
    MatchType ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final MatchType getVal() {
    return MatchType.lookupIndex(g$getIndex());
  }

  /**
   * Returns null when no valid constant is selected.
   */
  public final String getStringVal() {
    MatchType v = getVal();
    return ((v == null) ? null : v.toString());
  }

  public final int g$getNumberOfLabels() {
    return MatchType.getAll().length;
  }

  public final String g$getLabel(int i) {
    return MatchType.getAll()[i].getDescr();
  }

  public static MatchTypeField create (String alias, MatchType value) {
    MatchTypeField f = new MatchTypeField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }
}
