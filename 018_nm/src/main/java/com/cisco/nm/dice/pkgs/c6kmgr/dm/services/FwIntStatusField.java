/*
 * Adapts a single form field to FwIntStatus, turning its stored index back into a constant through
 * FwIntStatus.lookupIndex; setVal returns the previous value, and create sets the alias before the
 * value.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.uid.base.EnumFieldBD;

public class FwIntStatusField extends EnumFieldBD
{
  public FwIntStatusField() { }

  public final FwIntStatus setVal(FwIntStatus v) { FwIntStatus ov = getVal(); g$setBaseVal_FromImpl(v); return ov; }
  public final FwIntStatus getVal() { return FwIntStatus.lookupIndex(g$getIndex()); }
  public final String getStringVal() { FwIntStatus v = getVal(); return v == null ? null : v.toString(); }

  public final int g$getNumberOfLabels() { return FwIntStatus.getAll().length; }
  /**
   * Choices show each constant's description, not its label.
   */
  public final String g$getLabel(int i) { return FwIntStatus.getAll()[i].getDescr(); }

  public static FwIntStatusField create(String alias, FwIntStatus value)
  {
    FwIntStatusField f = new FwIntStatusField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }
}
