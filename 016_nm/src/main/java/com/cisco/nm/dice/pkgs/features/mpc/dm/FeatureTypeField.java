/*
 * Adapts a single generic enum field to FeatureType, keeping an index in the base field and
 * offering item descriptions as the selectable labels.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class FeatureTypeField extends EnumFieldBD {

  public final FeatureType setVal(FeatureType v) {
    FeatureType ov= getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  /**
   * Resolves the stored index through lookupIndex, so an unset or out-of-range index gives null.
   */
  public final FeatureType getVal() {
    return FeatureType.lookupIndex(g$getIndex());
  }

  public final String getStringVal() {
    FeatureType v= getVal();
    return (v == null ? null : v.toString());
  }

  public final int g$getNumberOfLabels() {
    return FeatureType.getAll().length;
  }

  public final String g$getLabel(int i) {
    return FeatureType.getAll()[i].getDescr();
  }

  /**
   * Sets the alias before the value, so the new field already carries its alias when the value is
   * first stored.
   */
  public static FeatureTypeField create(String alias, FeatureType value) {
    FeatureTypeField f= new FeatureTypeField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }
}
