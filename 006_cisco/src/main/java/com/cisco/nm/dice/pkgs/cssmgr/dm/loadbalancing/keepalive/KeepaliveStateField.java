/*
 * Typed single-value enum field for KeepaliveState; it resolves its index to a constant through
 * lookupIndex.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.uid.base.EnumFieldBD;

public class KeepaliveStateField extends EnumFieldBD {
  /**
   * Reads the old state first so it can be returned.
   */
  public final KeepaliveState setVal(KeepaliveState v) { KeepaliveState ov = getVal(); g$setBaseVal_FromImpl(v); return ov; }
  public final KeepaliveState getVal() { return KeepaliveState.lookupIndex(g$getIndex()); }
  public final String getStringVal() { KeepaliveState v = getVal(); return (v == null) ? null : v.toString(); }
  public final int g$getNumberOfLabels() { return KeepaliveState.getAll().length; }
  /**
   * Shows descriptions, Suspend and Active for the built-in states, not the lowercase labels.
   */
  public final String g$getLabel(int i) { return KeepaliveState.getAll()[i].getDescr(); }
  public static KeepaliveStateField create(String alias, KeepaliveState value) { KeepaliveStateField f = new KeepaliveStateField(); f.setAlias(alias); f.setVal(value); return f; }
}
