/*
 * Typed single-value enum field for KeepaliveNamedType; its current value is the constant at the
 * field's index in getAll().
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.uid.base.EnumFieldBD;

public class KeepaliveNamedTypeField extends EnumFieldBD {
  /**
   * Returns the previous value, or null if the old index matched no constant.
   */
  public final KeepaliveNamedType setVal(KeepaliveNamedType v) { KeepaliveNamedType ov = getVal(); g$setBaseVal_FromImpl(v); return ov; }
  public final KeepaliveNamedType getVal() { return KeepaliveNamedType.lookupIndex(g$getIndex()); }
  public final String getStringVal() { KeepaliveNamedType v = getVal(); return (v == null) ? null : v.toString(); }
  public final int g$getNumberOfLabels() { return KeepaliveNamedType.getAll().length; }
  /**
   * Choices are descriptions such as FTP, not labels.
   */
  public final String g$getLabel(int i) { return KeepaliveNamedType.getAll()[i].getDescr(); }
  public static KeepaliveNamedTypeField create(String alias, KeepaliveNamedType value) { KeepaliveNamedTypeField f = new KeepaliveNamedTypeField(); f.setAlias(alias); f.setVal(value); return f; }
}
