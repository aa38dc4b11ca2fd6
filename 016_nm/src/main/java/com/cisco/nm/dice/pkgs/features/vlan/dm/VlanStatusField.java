/*
 * Keeps one VlanStatus value on EnumFieldBD. setVal returns the replaced value, and getVal
 * resolves the stored index through lookupIndex. The choice labels are the descriptions of
 * VlanStatus.getAll() entries.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class VlanStatusField extends EnumFieldBD {
  public final VlanStatus setVal(VlanStatus $v) {
    VlanStatus $ov = getVal();
    this.g$setBaseVal_FromImpl($v);
    return $ov;
  }
  public final VlanStatus getVal() {
    VlanStatus $v = VlanStatus.lookupIndex(this.g$getIndex());
    return $v;
  }
  public final String getStringVal() {
    VlanStatus $v = getVal();
    return $v == null ? null : $v.toString();
  }
  /**
   * g$getLabel accepts indexes from 0 to this count minus 1, and any other index throws
   * ArrayIndexOutOfBoundsException.
   */
  public final int g$getNumberOfLabels() {
    return VlanStatus.getAll().length;
  }
  public final String g$getLabel(int $i) {
    return VlanStatus.getAll()[$i].getDescr();
  }
  public static VlanStatusField create(String $alias, VlanStatus $val) {
    VlanStatusField $f = new VlanStatusField();
    $f.setAlias($alias);
    $f.setVal($val);
    return $f;
  }
}
