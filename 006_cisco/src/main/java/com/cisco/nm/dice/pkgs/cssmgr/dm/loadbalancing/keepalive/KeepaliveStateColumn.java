/*
 * Typed view of an enum column holding one KeepaliveState per row; it maps stored positions to
 * constants through lookupIndex.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.uid.base.EnumColumnBD;

public class KeepaliveStateColumn extends EnumColumnBD {
  public KeepaliveState appVal(KeepaliveState v) { g$appBaseVal_FromImpl(v); return v; }
  public KeepaliveState addVal(int row, KeepaliveState v) { g$addBaseVal_FromImpl(row, v); return v; }
  public KeepaliveState removeVal(int row) { KeepaliveState ov = getVal(row); baseRemoveVal(row); return ov; }
  /**
   * Captures the current entry before overwriting so the old state can be returned.
   */
  public KeepaliveState setVal(int row, KeepaliveState v) { KeepaliveState ov = getVal(row); g$setBaseVal_FromImpl(row, v); return ov; }
  public KeepaliveState getVal(int row) { return KeepaliveState.lookupIndex((Integer)baseGetVal(row)); }
  public int g$getNumberOfLabels() { return KeepaliveState.getAll().length; }
  /**
   * Row choices use labels, e.g. suspend, rather than the description Suspend.
   */
  public String g$getLabel(int i) { return KeepaliveState.getAll()[i].getLabel(); }
  public static KeepaliveStateColumn create(String alias) { KeepaliveStateColumn c = new KeepaliveStateColumn(); c.setAlias(alias); return c; }
}
