/*
 * Typed column of CSMVlanType values on top of EnumColumnBD: setters and appenders hand the enum
 * object to the base storage, while getVal casts the stored value to Integer and maps it back
 * through CSMVlanType.lookupIndex. Label count and text follow the order of CSMVlanType.getAll().
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * <p> Column implementation for a Bounded Discrete field.
 */
public class CSMVlanTypeColumn extends EnumColumnBD {
  public CSMVlanType appVal(CSMVlanType value) {
    g$appBaseVal_FromImpl(value);
    return value;
  }

  public CSMVlanType addVal(int index, CSMVlanType value) {
    g$addBaseVal_FromImpl(index, value);
    return value;
  }

  public CSMVlanType removeVal(int index) {
    // The old value is read before the removal so the method returns the element that sat at
    // index.
    CSMVlanType oldVal = getVal(index);
    baseRemoveVal(index);
    return oldVal;
  }

  public CSMVlanType setVal(int index, CSMVlanType value) {
    CSMVlanType oldVal = getVal(index);
    g$setBaseVal_FromImpl(index, value);
    return oldVal;
  }

  public CSMVlanType getVal(int index) {
    // A stored value that is not an Integer fails the cast with ClassCastException.
    return CSMVlanType.lookupIndex((Integer) baseGetVal(index));
  }

  public int g$getNumberOfLabels() {
    return CSMVlanType.getAll().length;
  }

  public String g$getLabel(int index) {
    // An index outside getAll() throws ArrayIndexOutOfBoundsException.
    return CSMVlanType.getAll()[index].getLabel();
  }

  /**
   * Creates a column with the given alias.
   */
  static public CSMVlanTypeColumn create(String colAlias)
  {
    CSMVlanTypeColumn col = new CSMVlanTypeColumn();
    col.setAlias(colAlias);
    return col;
  }
}
