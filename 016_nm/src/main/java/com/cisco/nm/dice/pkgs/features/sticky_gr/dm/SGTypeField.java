/*
 * Single-value field for SGType that resolves its current index through SGType.lookupIndex and
 * offers descriptions, such as Cookie, as choices.
 */
package com.cisco.nm.dice.pkgs.features.sticky_gr.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * class SGTypeField.
 *
 */
public class SGTypeField extends EnumFieldBD {

  /**
   * Returns the previous value, read before the base setter runs.
   */
  public final SGType setVal(SGType v) {
    final SGType ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  /**
   * getVal.
   * @return SGType
   */
  public final SGType getVal() {
    return (SGType.lookupIndex(g$getIndex()));
  }

  /**
   * getStringVal.
   * @return String
   */
  public final String getStringVal() {
    final SGType v = getVal();
    // null when no valid index is set; otherwise the entry's toString.
    return (v == null) ? null : v.toString();
  }

  /**
   * g$getNumberOfLabels.
   * @return int
   */
  public final int g$getNumberOfLabels() {
    return SGType.getAll().length;
  }

  /**
   * g$getLabel.
   * @param i int
   * @return String
   */
  public final String g$getLabel(int i) {
    return SGType.getAll()[i].getDescr();
  }

  /**
   * The alias is set before the initial value.
   */
  public static SGTypeField create(String alias_, SGType value_) {
    final SGTypeField f = new SGTypeField();
    f.setAlias(alias_);
    f.setVal(value_);
    return f;
  }
};
