/*
 * Single-value field of Duplex, storing an index that getVal maps back through Duplex.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.uid.base.EnumFieldBD;

public class DuplexField extends EnumFieldBD
{
  public final Duplex setVal(Duplex v)
  {
    Duplex ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final Duplex getVal() {
    return Duplex.lookupIndex(g$getIndex());
  }

  public final String getStringVal() {
    Duplex v = getVal();
    // Null when the index is null or falls outside _All.
    return v == null ? null : v.toString();
  }

  public final int g$getNumberOfLabels() {
    return Duplex.getAll().length;
  }

  public final String g$getLabel(int i) {
    // Returns the description, e.g. "Auto" for index 2.
    return Duplex.getAll()[i].getDescr();
  }
  public static DuplexField create(String alias, Duplex value) {
    DuplexField f = new DuplexField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }
}
