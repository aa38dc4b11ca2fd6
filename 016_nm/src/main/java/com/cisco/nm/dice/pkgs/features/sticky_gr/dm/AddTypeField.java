/*
 * Single-value field for AddType that resolves its current index through AddType.lookupIndex and
 * offers descriptions, such as Source, as choices.
 */
package com.cisco.nm.dice.pkgs.features.sticky_gr.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * class AddTypeField.
 *
 */
public class AddTypeField extends EnumFieldBD {

  /**
   * Returns the value held before the change, read before the base setter runs.
   */
  public final AddType setVal(AddType v) {
    final AddType ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  /**
   * getVal.
   * @return AddType
   */
  public final AddType getVal() {
    return (AddType.lookupIndex(g$getIndex()));
  }

  /**
   * getStringVal.
   * @return String
   */
  public final String getStringVal() {
    final AddType v = getVal();
    // null when no valid index is set; otherwise the entry's toString.
    return (v == null) ? null : v.toString();
  }

  /**
   * g$getNumberOfLabels.
   * @return int
   */
  public final int g$getNumberOfLabels() {
    return AddType.getAll().length;
  }

  /**
   * g$getLabel.
   * @param i int
   * @return String
   */
  public final String g$getLabel(int i) {
    return AddType.getAll()[i].getDescr();
  }

  /**
   * The alias is set before the initial value.
   */
  public static AddTypeField create(String alias_, AddType value_) {
    final AddTypeField f = new AddTypeField();
    f.setAlias(alias_);
    f.setVal(value_);
    return f;
  }
};
