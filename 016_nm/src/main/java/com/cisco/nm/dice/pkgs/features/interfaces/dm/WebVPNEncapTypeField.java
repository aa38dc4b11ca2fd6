/*
 * Holds one WebVPNEncapType as a field bean: the base class stores an index, getVal maps it back
 * through WebVPNEncapType.lookupIndex, and each label is that value's getDescr.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class WebVPNEncapTypeField extends EnumFieldBD {

  @SuppressWarnings("unchecked")
  public final WebVPNEncapType setVal(WebVPNEncapType v) {
    @SuppressWarnings("rawtypes")
    WebVPNEncapType ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  @SuppressWarnings("unchecked")
  public final WebVPNEncapType getVal() {
    return WebVPNEncapType.lookupIndex(g$getIndex());
  }

  @SuppressWarnings("unchecked")
  public final String getStringVal() {
    WebVPNEncapType v = getVal();
    // Returns null rather than a string when getVal yields no value.
    return v == null ? null : v.toString();
  }

  public final int g$getNumberOfLabels() {
    return WebVPNEncapType.getAll().length;
  }

  public final String g$getLabel(int i) {
    return WebVPNEncapType.getAll()[i].getDescr();
  }

  public static WebVPNEncapTypeField create(String alias, WebVPNEncapType value) {
    WebVPNEncapTypeField f = new WebVPNEncapTypeField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }

}
