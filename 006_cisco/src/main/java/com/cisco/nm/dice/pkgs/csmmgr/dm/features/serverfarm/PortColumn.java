/*
 * Typed column of Port values over the inherited enum column storage. Reads cast each stored cell
 * to an Integer position and resolve it through Port.lookupIndex, so a null or out-of-range cell
 * reads as null.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class PortColumn
    extends EnumColumnBD 
{
  public Port appVal(Port value)
  {
    this.g$appBaseVal_FromImpl(value);
    return value;
  }
  public Port addVal(int index, Port value)
  {
    this.g$addBaseVal_FromImpl(index, value);
    return value;
  }
  public Port removeVal(int index)
  {
    Port ov = getVal(index);
    this.baseRemoveVal(index);
    return ov;
  }
  public Port setVal(int index, Port value)
  {
    // Captures the previous value first so the replaced constant can be returned.
    Port ov = getVal(index);
    this.g$setBaseVal_FromImpl(index, value);
    return ov;
  }
  public Port getVal(int index)
  {
    return Port.lookupIndex((Integer) this.baseGetVal(index));
  }
  public int g$getNumberOfLabels()
  {
    return Port.getAll().length;
  }
  public String g$getLabel(int i)
  {
    return Port.getAll()[i].getLabel();
  }
  public static PortColumn create(String fieldName)
  {
    PortColumn c = new PortColumn();
    c.setAlias(fieldName);
    return c;
  }
}
