/*
 * Typed single-value enum field for KeepaliveServiceType; getVal maps the field's index to the
 * constant at that position in getAll(), or to null.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.uid.base.EnumFieldBD;

public class KeepaliveServiceTypeField extends EnumFieldBD {
  public final KeepaliveServiceType setVal(KeepaliveServiceType v) { KeepaliveServiceType ov = getVal(); g$setBaseVal_FromImpl(v); return ov; }
  public final KeepaliveServiceType getVal() { return KeepaliveServiceType.lookupIndex(g$getIndex()); }
  /**
   * Null when no constant matches the index; otherwise the constant's toString().
   */
  public final String getStringVal() { KeepaliveServiceType v = getVal(); return (v == null) ? null : v.toString(); }
  public final int g$getNumberOfLabels() { return KeepaliveServiceType.getAll().length; }
  /**
   * Offers descriptions such as NAMED rather than labels.
   */
  public final String g$getLabel(int i) { return KeepaliveServiceType.getAll()[i].getDescr(); }
  public static KeepaliveServiceTypeField create(String alias, KeepaliveServiceType value) { KeepaliveServiceTypeField f = new KeepaliveServiceTypeField(); f.setAlias(alias); f.setVal(value); return f; }
}
