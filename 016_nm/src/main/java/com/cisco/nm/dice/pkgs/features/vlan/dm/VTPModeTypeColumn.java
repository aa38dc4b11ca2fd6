/*
 * Typed column of VTPModeType values over EnumColumnBD. Values go in through the base g$ write
 * methods and come out by casting the stored cell to Integer and calling VTPModeType.lookupIndex.
 * Labels follow the VTPModeType.getAll() array order.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class VTPModeTypeColumn extends EnumColumnBD {
  public VTPModeType appVal(VTPModeType $val) {
    g$appBaseVal_FromImpl($val);
    return $val;
  }
  public VTPModeType addVal(int $i, VTPModeType $val) {
    g$addBaseVal_FromImpl($i, $val);
    return $val;
  }
  public VTPModeType removeVal(int $i) {
    VTPModeType $ov = getVal($i);
    baseRemoveVal($i);
    return $ov;
  }
  public VTPModeType setVal(int $i, VTPModeType $val) {
    VTPModeType $ov = getVal($i);
    g$setBaseVal_FromImpl($i, $val);
    return $ov;
  }
  public VTPModeType getVal(int $i) {
    // If a stored cell is not an Integer, the cast throws ClassCastException.
    return VTPModeType.lookupIndex((Integer)baseGetVal($i));
  }
  public int g$getNumberOfLabels() {
    return VTPModeType.getAll().length;
  }
  public String g$getLabel(int $i) {
    return VTPModeType.getAll()[$i].getLabel();
  }
  public static VTPModeTypeColumn create(String $alias) {
    VTPModeTypeColumn $c = new VTPModeTypeColumn();
    $c.setAlias($alias);
    return $c;
  }
}
