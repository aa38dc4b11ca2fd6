/*
 * Typed column of PrivateVlanType values built on EnumColumnBD. appVal, addVal and setVal hand the
 * value to the base store, and getVal casts the stored cell to Integer and turns it back into a
 * PrivateVlanType with lookupIndex. Label count and text come from the PrivateVlanType.getAll()
 * array, in its order.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class PrivateVlanTypeColumn extends EnumColumnBD {
  public PrivateVlanType appVal(PrivateVlanType $val) {
    g$appBaseVal_FromImpl($val);
    return $val;
  }
  public PrivateVlanType addVal(int $i, PrivateVlanType $val) {
    g$addBaseVal_FromImpl($i, $val);
    return $val;
  }
  public PrivateVlanType removeVal(int $i) {
    PrivateVlanType $ov = getVal($i);
    baseRemoveVal($i);
    return $ov;
  }
  /**
   * The old value is read before the overwrite, so the caller gets back what was replaced.
   */
  public PrivateVlanType setVal(int $i, PrivateVlanType $val) {
    PrivateVlanType $ov = getVal($i);
    g$setBaseVal_FromImpl($i, $val);
    return $ov;
  }
  public PrivateVlanType getVal(int $i) {
    return PrivateVlanType.lookupIndex((Integer)baseGetVal($i));
  }
  public int g$getNumberOfLabels() {
    return PrivateVlanType.getAll().length;
  }
  public String g$getLabel(int $i) {
    return PrivateVlanType.getAll()[$i].getLabel();
  }
  public static PrivateVlanTypeColumn create(String $alias) {
    PrivateVlanTypeColumn $c = new PrivateVlanTypeColumn();
    $c.setAlias($alias);
    return $c;
  }
}
