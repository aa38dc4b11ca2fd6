/*
 * Typed column of VlanType values on EnumColumnBD. Writes pass through the base g$ methods, and
 * getVal casts the stored cell to Integer and resolves it with VlanType.lookupIndex. Labels come
 * from the VlanType.getAll() array.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class VlanTypeColumn extends EnumColumnBD {
  public VlanType appVal(VlanType $val) {
    g$appBaseVal_FromImpl($val);
    return $val;
  }
  /**
   * addVal returns the value it inserted, whereas setVal returns the value it replaced.
   */
  public VlanType addVal(int $i, VlanType $val) {
    g$addBaseVal_FromImpl($i, $val);
    return $val;
  }
  public VlanType removeVal(int $i) {
    VlanType $ov = getVal($i);
    baseRemoveVal($i);
    return $ov;
  }
  public VlanType setVal(int $i, VlanType $val) {
    VlanType $ov = getVal($i);
    g$setBaseVal_FromImpl($i, $val);
    return $ov;
  }
  public VlanType getVal(int $i) {
    return VlanType.lookupIndex((Integer)baseGetVal($i));
  }
  public int g$getNumberOfLabels() {
    return VlanType.getAll().length;
  }
  public String g$getLabel(int $i) {
    return VlanType.getAll()[$i].getLabel();
  }
  public static VlanTypeColumn create(String $alias) {
    VlanTypeColumn $c = new VlanTypeColumn();
    $c.setAlias($alias);
    return $c;
  }
}
