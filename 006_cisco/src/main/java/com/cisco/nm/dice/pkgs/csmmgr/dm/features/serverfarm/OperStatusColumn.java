/*
 * Types a base enum column for OperStatus: values are appended, inserted, replaced and removed
 * through inherited storage. Each stored cell is read back as an Integer position and mapped to a
 * constant by OperStatus.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class OperStatusColumn
    extends EnumColumnBD 
{
  public OperStatus appVal(OperStatus value)
  {
    this.g$appBaseVal_FromImpl(value);
    return value;
  }
  public OperStatus addVal(int index, OperStatus value)
  {
    this.g$addBaseVal_FromImpl(index, value);
    return value;
  }
  public OperStatus removeVal(int index)
  {
    // Reads the old constant before removing it so that it can be returned.
    OperStatus ov = getVal(index);
    this.baseRemoveVal(index);
    return ov;
  }
  public OperStatus setVal(int index, OperStatus value)
  {
    OperStatus ov = getVal(index);
    this.g$setBaseVal_FromImpl(index, value);
    return ov;
  }
  public OperStatus getVal(int index)
  {
    return OperStatus.lookupIndex((Integer) this.baseGetVal(index));
  }
  public int g$getNumberOfLabels()
  {
    return OperStatus.getAll().length;
  }
  public String g$getLabel(int i)
  {
    // Choice text here is the constant label, not the description that the field class shows.
    return OperStatus.getAll()[i].getLabel();
  }
  public static OperStatusColumn create(String fieldName)
  {
    OperStatusColumn c = new OperStatusColumn();
    c.setAlias(fieldName);
    return c;
  }
}
