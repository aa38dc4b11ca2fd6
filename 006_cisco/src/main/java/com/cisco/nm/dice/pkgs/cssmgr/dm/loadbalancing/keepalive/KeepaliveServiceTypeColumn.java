/*
 * Typed view of an enum column holding one KeepaliveServiceType per row; removeVal and setVal
 * return the entry the row held before.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.uid.base.EnumColumnBD;

public class KeepaliveServiceTypeColumn extends EnumColumnBD {
  public KeepaliveServiceType appVal(KeepaliveServiceType v) { g$appBaseVal_FromImpl(v); return v; }
  public KeepaliveServiceType addVal(int row, KeepaliveServiceType v) { g$addBaseVal_FromImpl(row, v); return v; }
  public KeepaliveServiceType removeVal(int row) { KeepaliveServiceType ov = getVal(row); baseRemoveVal(row); return ov; }
  public KeepaliveServiceType setVal(int row, KeepaliveServiceType v) { KeepaliveServiceType ov = getVal(row); g$setBaseVal_FromImpl(row, v); return ov; }
  /**
   * Casts the stored value to Integer and reads it as a position in getAll(); null or out of range
   * gives null.
   */
  public KeepaliveServiceType getVal(int row) { return KeepaliveServiceType.lookupIndex((Integer)baseGetVal(row)); }
  public int g$getNumberOfLabels() { return KeepaliveServiceType.getAll().length; }
  /**
   * Lists labels such as none, not descriptions such as NONE.
   */
  public String g$getLabel(int i) { return KeepaliveServiceType.getAll()[i].getLabel(); }
  public static KeepaliveServiceTypeColumn create(String alias) { KeepaliveServiceTypeColumn c = new KeepaliveServiceTypeColumn(); c.setAlias(alias); return c; }
}
