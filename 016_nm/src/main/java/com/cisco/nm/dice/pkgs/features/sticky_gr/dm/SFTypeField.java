/*
 * Single-value field for SFType that resolves its current index through SFType.lookupIndex and
 * shows descriptions, such as Sticky and aggregate-state, as choices.
 */
package com.cisco.nm.dice.pkgs.features.sticky_gr.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * class SFTypeField.
 *
 */
public class SFTypeField extends EnumFieldBD {

  /**
   * Returns the value held before the change, read before the base setter runs.
   */
  public final SFType setVal(SFType v) {
    final SFType ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  /**
   * getVal.
   * @return SFType
   */
  public final SFType getVal() {
    return (SFType.lookupIndex(g$getIndex()));
  }

  /**
   * getStringVal.
   * @return String
   */
  public final String getStringVal() {
    final SFType v = getVal();
    // null when no valid index is set; otherwise the entry's toString.
    return (v == null) ? null : v.toString();
  }

  /**
   * g$getNumberOfLabels.
   * @return int
   */
  public final int g$getNumberOfLabels() {
    return SFType.getAll().length;
  }

  /**
   * g$getLabel.
   * @param i int
   * @return String
   */
  public final String g$getLabel(int i) {
    return SFType.getAll()[i].getDescr();
  }

  /**
   * The alias is set before the initial value.
   */
  public static SFTypeField create(String alias_, SFType value_) {
    final SFTypeField f = new SFTypeField();
    f.setAlias(alias_);
    f.setVal(value_);
    return f;
  }
};
