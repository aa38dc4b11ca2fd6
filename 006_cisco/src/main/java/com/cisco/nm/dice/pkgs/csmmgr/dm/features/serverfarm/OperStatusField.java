/*
 * Holds a single OperStatus in the inherited enum field as an index, resolved back to a constant
 * by OperStatus.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class OperStatusField
    extends EnumFieldBD 
{

  public final OperStatus setVal(OperStatus value)
  {
    // Reads the current constant first, so setVal returns the value it replaced.
    OperStatus ov = getVal();
    this.g$setBaseVal_FromImpl(value);
    return ov;
  }
  public final OperStatus getVal()
  {
    return OperStatus.lookupIndex(this.g$getIndex());
  }
  public final String getStringVal()
  {
    OperStatus v = getVal();
    return v == null ? null : v.toString();
  }
  public final int g$getNumberOfLabels()
  {
    return OperStatus.getAll().length;
  }
  public final String g$getLabel(int i)
  {
    // Choice text is the description, such as Out of Service.
    return OperStatus.getAll()[i].getDescr();
  }
  public static OperStatusField create(String fieldName, OperStatus value)
  {
    OperStatusField f = new OperStatusField();
    f.setAlias(fieldName);
    f.setVal(value);
    return f;
  }
}
