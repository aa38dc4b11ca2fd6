/*
 * Stores one PredictorType in the inherited enum field by index and returns constants through
 * PredictorType.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class PredictorTypeField
    extends EnumFieldBD 
{

  public final PredictorType setVal(PredictorType value)
  {
    // Returns the previous constant, or null if none was set.
    PredictorType ov = getVal();
    this.g$setBaseVal_FromImpl(value);
    return ov;
  }
  public final PredictorType getVal()
  {
    return PredictorType.lookupIndex(this.g$getIndex());
  }
  public final String getStringVal()
  {
    PredictorType v = getVal();
    return v == null ? null : v.toString();
  }
  public final int g$getNumberOfLabels()
  {
    return PredictorType.getAll().length;
  }
  public final String g$getLabel(int i)
  {
    // Choice text is the description, such as Least Connections, while the column class uses
    // labels.
    return PredictorType.getAll()[i].getDescr();
  }
  public static PredictorTypeField create(String fieldName, PredictorType value)
  {
    PredictorTypeField f = new PredictorTypeField();
    f.setAlias(fieldName);
    f.setVal(value);
    return f;
  }
}
