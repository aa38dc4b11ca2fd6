/*
 * Typed view of an enum column holding one KeepaliveNamedType per row; it turns stored values into
 * constants through lookupIndex.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.uid.base.EnumColumnBD;

public class KeepaliveNamedTypeColumn extends EnumColumnBD {
  public KeepaliveNamedType appVal(KeepaliveNamedType v) { g$appBaseVal_FromImpl(v); return v; }
  public KeepaliveNamedType addVal(int row, KeepaliveNamedType v) { g$addBaseVal_FromImpl(row, v); return v; }
  public KeepaliveNamedType removeVal(int row) { KeepaliveNamedType ov = getVal(row); baseRemoveVal(row); return ov; }
  public KeepaliveNamedType setVal(int row, KeepaliveNamedType v) { KeepaliveNamedType ov = getVal(row); g$setBaseVal_FromImpl(row, v); return ov; }
  /**
   * The stored value is cast to Integer and used as a position in getAll(), so a null or
   * out-of-range value reads as null.
   */
  public KeepaliveNamedType getVal(int row) { return KeepaliveNamedType.lookupIndex((Integer)baseGetVal(row)); }
  public int g$getNumberOfLabels() { return KeepaliveNamedType.getAll().length; }
  /**
   * Offers short labels such as ftp, where the field class offers descriptions such as FTP.
   */
  public String g$getLabel(int i) { return KeepaliveNamedType.getAll()[i].getLabel(); }
  public static KeepaliveNamedTypeColumn create(String alias) { KeepaliveNamedTypeColumn c = new KeepaliveNamedTypeColumn(); c.setAlias(alias); return c; }
}
