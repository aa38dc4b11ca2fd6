/*
 * Column of VlanState values over EnumColumnBD. The typed write methods forward to the base store,
 * and getVal casts each stored cell to Integer and resolves it with VlanState.lookupIndex. Labels
 * come from VlanState.getAll() by array index.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class VlanStateColumn extends EnumColumnBD {
  public VlanState appVal(VlanState $val) {
    g$appBaseVal_FromImpl($val);
    return $val;
  }
  public VlanState addVal(int $i, VlanState $val) {
    g$addBaseVal_FromImpl($i, $val);
    return $val;
  }
  public VlanState removeVal(int $i) {
    VlanState $ov = getVal($i);
    baseRemoveVal($i);
    return $ov;
  }
  public VlanState setVal(int $i, VlanState $val) {
    VlanState $ov = getVal($i);
    g$setBaseVal_FromImpl($i, $val);
    return $ov;
  }
  public VlanState getVal(int $i) {
    return VlanState.lookupIndex((Integer)baseGetVal($i));
  }
  public int g$getNumberOfLabels() {
    return VlanState.getAll().length;
  }
  public String g$getLabel(int $i) {
    return VlanState.getAll()[$i].getLabel();
  }
  /**
   * create sets only the alias, and rows are added later through appVal or addVal.
   */
  public static VlanStateColumn create(String $alias) {
    VlanStateColumn $c = new VlanStateColumn();
    $c.setAlias($alias);
    return $c;
  }
}
