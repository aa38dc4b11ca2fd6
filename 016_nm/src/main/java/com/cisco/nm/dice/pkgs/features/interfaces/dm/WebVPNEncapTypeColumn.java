/*
 * Each row holds a WebVPNEncapType, stored by the base class as an Integer index. getVal casts
 * that index and maps it back through WebVPNEncapType.lookupIndex, while appVal, addVal and setVal
 * hand the enum object to the base setters. Labels use each value's getLabel, whereas the matching
 * field class uses getDescr.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Column bean holding WebVPNEncapType values.
 */
public class WebVPNEncapTypeColumn extends EnumColumnBD {
  public WebVPNEncapType appVal(WebVPNEncapType v) {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public WebVPNEncapType addVal(int row, WebVPNEncapType v) {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  public WebVPNEncapType removeVal(int row) {
    // The old value is read before the row is removed, because afterwards the row no longer
    // exists.
    WebVPNEncapType ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  @SuppressWarnings("unchecked")
  public WebVPNEncapType setVal(int row, WebVPNEncapType v) {
    @SuppressWarnings("rawtypes")
    WebVPNEncapType ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  @SuppressWarnings("unchecked")
  public WebVPNEncapType getVal(int row) {
    return WebVPNEncapType.lookupIndex((Integer) baseGetVal(row));
  }

  public int g$getNumberOfLabels() {
    return WebVPNEncapType.getAll().length;
  }

  public String g$getLabel(int i) {
    return WebVPNEncapType.getAll()[i].getLabel();
  }

  public static WebVPNEncapTypeColumn create(String alias) {
    WebVPNEncapTypeColumn c = new WebVPNEncapTypeColumn();
    c.setAlias(alias);
    return c;
  }

//=============================================================================
}
