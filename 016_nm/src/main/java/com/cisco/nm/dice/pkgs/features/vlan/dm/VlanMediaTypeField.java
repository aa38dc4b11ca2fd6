/*
 * Field holding one VlanMediaType on EnumFieldBD. setVal stores the value through the base class
 * and returns the old one, and getVal maps the stored index back with lookupIndex. The choices are
 * the getDescr strings of VlanMediaType.getAll().
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class VlanMediaTypeField extends EnumFieldBD {
  public final VlanMediaType setVal(VlanMediaType $v) {
    VlanMediaType $ov = getVal();
    this.g$setBaseVal_FromImpl($v);
    return $ov;
  }
  public final VlanMediaType getVal() {
    VlanMediaType $v = VlanMediaType.lookupIndex(this.g$getIndex());
    return $v;
  }
  public final String getStringVal() {
    VlanMediaType $v = getVal();
    return $v == null ? null : $v.toString();
  }
  public final int g$getNumberOfLabels() {
    return VlanMediaType.getAll().length;
  }
  public final String g$getLabel(int $i) {
    return VlanMediaType.getAll()[$i].getDescr();
  }
  public static VlanMediaTypeField create(String $alias, VlanMediaType $val) {
    VlanMediaTypeField $f = new VlanMediaTypeField();
    $f.setAlias($alias);
    // The value is stored through setVal, and the previous value it returns is discarded.
    $f.setVal($val);
    return $f;
  }
}
