/*
 * Holds one ReadOnlyReason on an EnumFieldBD. setVal returns the value it replaced, and getVal
 * maps the base index back through lookupIndex. The choice list is built from
 * ReadOnlyReason.getAll(), one entry per element.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ReadOnlyReasonField extends EnumFieldBD {
  public final ReadOnlyReason setVal(ReadOnlyReason $v) {
    ReadOnlyReason $ov = getVal();
    this.g$setBaseVal_FromImpl($v);
    return $ov;
  }
  public final ReadOnlyReason getVal() {
    ReadOnlyReason $v = ReadOnlyReason.lookupIndex(this.g$getIndex());
    return $v;
  }
  public final String getStringVal() {
    ReadOnlyReason $v = getVal();
    return $v == null ? null : $v.toString();
  }
  public final int g$getNumberOfLabels() {
    return ReadOnlyReason.getAll().length;
  }
  /**
   * Labels use getDescr rather than getLabel, so the choices show the description text.
   */
  public final String g$getLabel(int $i) {
    return ReadOnlyReason.getAll()[$i].getDescr();
  }
  public static ReadOnlyReasonField create(String $alias, ReadOnlyReason $val) {
    ReadOnlyReasonField $f = new ReadOnlyReasonField();
    $f.setAlias($alias);
    $f.setVal($val);
    return $f;
  }
}
