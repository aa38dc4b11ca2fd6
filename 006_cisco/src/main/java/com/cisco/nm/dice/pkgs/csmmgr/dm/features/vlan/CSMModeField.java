/*
 * Single-value holder for a CSMMode constant, kept as a position and resolved through
 * CSMMode.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan;

import com.cisco.nm.uid.base.EnumFieldBD;

public class CSMModeField extends EnumFieldBD
{
  public final CSMMode setVal(CSMMode val)
  {
    // Read before setting so the previous value can be returned.
    CSMMode ov = getVal();
    g$setBaseVal_FromImpl(val);
    return ov;
  }

  public final CSMMode getVal()
  {
    return CSMMode.lookupIndex(g$getIndex());
  }

  public final String getStringVal()
  {
    CSMMode xa = getVal();
    // Null when nothing is set.
    return xa == null ? null : xa.toString();
  }

  public final int g$getNumberOfLabels()
  {
    return CSMMode.getAll().length;
  }

  public final String g$getLabel(int i)
  {
    // Offers descriptions instead of labels.
    return CSMMode.getAll()[i].getDescr();
  }

  public static CSMModeField create(String alias, CSMMode val)
  {
    CSMModeField fld = new CSMModeField();
    fld.setAlias(alias);
    fld.setVal(val);
    return fld;
  }

}
