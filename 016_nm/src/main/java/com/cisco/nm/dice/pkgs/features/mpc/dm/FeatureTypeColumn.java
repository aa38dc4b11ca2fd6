/*
 * Adapts a generic enum column to FeatureType values, storing each entry through the base column
 * and turning the stored index back into an item with FeatureType.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class FeatureTypeColumn extends EnumColumnBD {

  public FeatureType appVal(FeatureType v) {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public FeatureType addVal(int row, FeatureType v) {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  /**
   * Reads the old value before removing the row, so the caller gets back what was there, or null
   * if the stored index no longer maps to an item.
   */
  public FeatureType removeVal(int row) {
    FeatureType ov= getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  public FeatureType setVal(int row, FeatureType v) {
    FeatureType ov= getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  public FeatureType getVal(int row) {
    return FeatureType.lookupIndex((Integer) baseGetVal(row));
  }

  public int g$getNumberOfLabels() {
    return FeatureType.getAll().length;
  }

  /**
   * Uses the item label, and counts labels from getAll, so extensions made through extendWith show
   * up as choices.
   */
  public String g$getLabel(int i) {
    return FeatureType.getAll()[i].getLabel();
  }

  public static FeatureTypeColumn create(String alias) {
    FeatureTypeColumn c= new FeatureTypeColumn();
    c.setAlias(alias);
    return c;
  }
}
