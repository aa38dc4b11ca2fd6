/*
 * Wraps the inherited enum column with PredictorType-typed accessors. Stored cells are read as
 * Integer positions and mapped back through PredictorType.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class PredictorTypeColumn
    extends EnumColumnBD 
{
  /**
   * Returns the argument it was given, not a value read back from the column.
   */
  public PredictorType appVal(PredictorType value)
  {
    this.g$appBaseVal_FromImpl(value);
    return value;
  }
  public PredictorType addVal(int index, PredictorType value)
  {
    this.g$addBaseVal_FromImpl(index, value);
    return value;
  }
  public PredictorType removeVal(int index)
  {
    PredictorType ov = getVal(index);
    this.baseRemoveVal(index);
    return ov;
  }
  public PredictorType setVal(int index, PredictorType value)
  {
    PredictorType ov = getVal(index);
    this.g$setBaseVal_FromImpl(index, value);
    return ov;
  }
  public PredictorType getVal(int index)
  {
    return PredictorType.lookupIndex((Integer) this.baseGetVal(index));
  }
  public int g$getNumberOfLabels()
  {
    return PredictorType.getAll().length;
  }
  public String g$getLabel(int i)
  {
    // Counts and labels come from getAll, so constants added by extendWith also appear here.
    return PredictorType.getAll()[i].getLabel();
  }
  public static PredictorTypeColumn create(String fieldName)
  {
    PredictorTypeColumn c = new PredictorTypeColumn();
    c.setAlias(fieldName);
    return c;
  }
}
