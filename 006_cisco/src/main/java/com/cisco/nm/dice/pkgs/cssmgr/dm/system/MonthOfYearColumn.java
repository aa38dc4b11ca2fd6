/*
 * Holds one `MonthOfYear` per row as a base value that `getVal` turns back into an entry through
 * `MonthOfYear.lookupIndex`, so each stored value is an Integer position in `_All`. Label count
 * and label text come from the current `getAll` array.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

/**
 *  Column implementation where each row contains a MonthOfYear.
 *
 */

public class MonthOfYearColumn extends com.cisco.nm.uid.base.EnumColumnBD
{
  
  public MonthOfYear appVal(MonthOfYear v)
  {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public MonthOfYear addVal(int row, MonthOfYear v)
  {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  /**
   * Reads the old value before removing the row so that it can be returned.
   */
  public MonthOfYear removeVal(int row)
  {
    MonthOfYear ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  /**
   * Returns the previous entry for the row, not `v`.
   */
  public MonthOfYear setVal(int row, MonthOfYear v)
  {
    MonthOfYear ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  public MonthOfYear getVal(int row)
  {
    // A null or out-of-range stored index gives null.
    return MonthOfYear.lookupIndex((Integer)baseGetVal(row));
    
  }
  
  public int g$getNumberOfLabels()
  {
    return MonthOfYear.getAll().length;
  }
  
  public String g$getLabel(int i)
  {
    // Gives the label, whereas `MonthOfYearField.g$getLabel` gives the description.
    return MonthOfYear.getAll()[i].getLabel();
  }

  public static MonthOfYearColumn create(String alias)
  {
    MonthOfYearColumn c = new MonthOfYearColumn();
    c.setAlias(alias);
    return c;
  }

  
}
