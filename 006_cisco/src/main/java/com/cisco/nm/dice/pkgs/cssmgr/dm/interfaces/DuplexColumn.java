/*
 * Column holding one Duplex per row, with rows read back by passing their stored Integer to
 * Duplex.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.uid.base.EnumColumnBD;

public class DuplexColumn extends EnumColumnBD
{
  public Duplex appVal(Duplex v)
  {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public Duplex addVal(int row, Duplex v) {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  public Duplex removeVal(int row) {
    // Fetched before baseRemoveVal so the removed value can still be returned.
    Duplex ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  public Duplex setVal(int row, Duplex v) {
    Duplex ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  public Duplex getVal(int row)
  {
    return Duplex.lookupIndex((Integer)baseGetVal(row));
  }

  public int g$getNumberOfLabels() {
    // Counts the current _All, so entries added by extendWith are included.
    return Duplex.getAll().length;
  }

  public String g$getLabel(int i) {
    return Duplex.getAll()[i].getLabel();
  }
  public static DuplexColumn create(String alias) {
    DuplexColumn c = new DuplexColumn();
    c.setAlias(alias);
    return c;
  }
}
