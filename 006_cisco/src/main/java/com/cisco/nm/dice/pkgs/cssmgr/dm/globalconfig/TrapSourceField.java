/*
 * Single-value field holding a TrapSource, reading its value back by passing the stored index to
 * TrapSource.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

import com.cisco.nm.uid.base.EnumFieldBD;

public class TrapSourceField extends EnumFieldBD
{
  public final TrapSource setVal(TrapSource v)
  {
    TrapSource ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final TrapSource getVal() {
    return TrapSource.lookupIndex(g$getIndex());
  }

  public final String getStringVal() {
    TrapSource v = getVal();
    // Null when the stored index is null or outside _All.
    return v == null ? null : v.toString();
  }

  public final int g$getNumberOfLabels() {
    return TrapSource.getAll().length;
  }

  public final String g$getLabel(int i) {
    // Returns the description, e.g. "Egress Port" at index 0, not the label.
    return TrapSource.getAll()[i].getDescr();
  }
  public static TrapSourceField create(String alias, TrapSource value) {
    TrapSourceField f = new TrapSourceField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }
}
