/*
 * Typed column of ReadOnlyReason values over EnumColumnBD. Writes go to the base store through the
 * g$ methods, and reads cast the stored cell to Integer and map it back with
 * ReadOnlyReason.lookupIndex. Labels are taken from ReadOnlyReason.getAll() by array position.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ReadOnlyReasonColumn extends EnumColumnBD {
  public ReadOnlyReason appVal(ReadOnlyReason $val) {
    g$appBaseVal_FromImpl($val);
    return $val;
  }
  public ReadOnlyReason addVal(int $i, ReadOnlyReason $val) {
    g$addBaseVal_FromImpl($i, $val);
    return $val;
  }
  /**
   * The value is fetched first because baseRemoveVal removes it from the base store, and the later
   * rows then shift.
   */
  public ReadOnlyReason removeVal(int $i) {
    ReadOnlyReason $ov = getVal($i);
    baseRemoveVal($i);
    return $ov;
  }
  public ReadOnlyReason setVal(int $i, ReadOnlyReason $val) {
    ReadOnlyReason $ov = getVal($i);
    g$setBaseVal_FromImpl($i, $val);
    return $ov;
  }
  public ReadOnlyReason getVal(int $i) {
    return ReadOnlyReason.lookupIndex((Integer)baseGetVal($i));
  }
  public int g$getNumberOfLabels() {
    return ReadOnlyReason.getAll().length;
  }
  public String g$getLabel(int $i) {
    return ReadOnlyReason.getAll()[$i].getLabel();
  }
  public static ReadOnlyReasonColumn create(String $alias) {
    ReadOnlyReasonColumn $c = new ReadOnlyReasonColumn();
    $c.setAlias($alias);
    return $c;
  }
}
