/*
 * Single PrivateVlanType value on top of EnumFieldBD. setVal stores the value through the base
 * class and returns the previous one, and getVal rebuilds the value from the stored index with
 * lookupIndex. The choices offered are the getDescr text of each entry in
 * PrivateVlanType.getAll().
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class PrivateVlanTypeField extends EnumFieldBD {
  public final PrivateVlanType setVal(PrivateVlanType $v) {
    PrivateVlanType $ov = getVal();
    this.g$setBaseVal_FromImpl($v);
    return $ov;
  }
  public final PrivateVlanType getVal() {
    PrivateVlanType $v = PrivateVlanType.lookupIndex(this.g$getIndex());
    return $v;
  }
  /**
   * Gives null instead of throwing when getVal yields no value.
   */
  public final String getStringVal() {
    PrivateVlanType $v = getVal();
    return $v == null ? null : $v.toString();
  }
  public final int g$getNumberOfLabels() {
    return PrivateVlanType.getAll().length;
  }
  public final String g$getLabel(int $i) {
    return PrivateVlanType.getAll()[$i].getDescr();
  }
  public static PrivateVlanTypeField create(String $alias, PrivateVlanType $val) {
    PrivateVlanTypeField $f = new PrivateVlanTypeField();
    $f.setAlias($alias);
    $f.setVal($val);
    return $f;
  }
}
