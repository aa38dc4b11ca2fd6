/*
 * Holds a single `MonthOfYear`, stored by the base field as an index that `getVal` resolves
 * through `MonthOfYear.lookupIndex`; options for display come from `getAll`, using each entry's
 * description.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

/**
 *  Field holding a MonthOfYear.
 *
 */

public class MonthOfYearField extends com.cisco.nm.uid.base.EnumFieldBD
{
  /**
   * Returns the value held before the change.
   */
  public final MonthOfYear setVal(MonthOfYear v)
  {
    MonthOfYear ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }
  
  public final MonthOfYear getVal()
  {
    return MonthOfYear.lookupIndex(g$getIndex());
  }
  
  public final String getStringVal()
  {
    MonthOfYear v = getVal();
    // Null-safe: an unresolved index gives null rather than a string.
    return v == null ? null : v.toString();
  }

  public final int g$getNumberOfLabels()
  {
    return MonthOfYear.getAll().length;
  }
  
  public final String g$getLabel(int i)
  {
    return MonthOfYear.getAll()[i].getDescr();
  }

  public static MonthOfYearField create(String alias, MonthOfYear value)
  {
    MonthOfYearField f = new MonthOfYearField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }

}
