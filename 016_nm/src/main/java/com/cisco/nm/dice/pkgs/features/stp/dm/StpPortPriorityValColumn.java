package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Adapts EnumColumnBD rows to StpPortPriorityVal values. Writes go to the base implementation, and
 * reads convert the stored Integer back with lookupIndex. removeVal and setVal report the value
 * the row held before the call.
 */
public class StpPortPriorityValColumn
extends  EnumColumnBD
  
{  
  public StpPortPriorityVal appVal(final StpPortPriorityVal v)
  {
    g$appBaseVal_FromImpl(v);
    return v;
  }
  
  public StpPortPriorityVal addVal(final int rowNo, final StpPortPriorityVal v)
  {
    g$addBaseVal_FromImpl(rowNo, v);
    return v;
  }
  
  public StpPortPriorityVal removeVal(final int rowNo)
  {
    final StpPortPriorityVal ov = getVal(rowNo);
    baseRemoveVal(rowNo);
    return ov;
  }

  public StpPortPriorityVal setVal(final int rowNo, final StpPortPriorityVal v)
  {
    // This old value is read before the base set, so the caller gets what the row held before the
    // change.
    final StpPortPriorityVal ov = getVal(rowNo);
    g$setBaseVal_FromImpl(rowNo, v);
    return ov;
  }

  public StpPortPriorityVal getVal(final int rowNo)
  {
    return StpPortPriorityVal.lookupIndex((Integer) baseGetVal(rowNo));
  }
  
  public int g$getNumberOfLabels() 
  {
    return StpPortPriorityVal.getAll().length;
  }

  public String g$getLabel(final int i) 
  {
    // Label i corresponds to getAll()[i], so a label and its index refer to the same value.
    return StpPortPriorityVal.getAll()[i].getLabel();
  }
  
  public static StpPortPriorityValColumn create(final String _alias)
  {
    final StpPortPriorityValColumn c = new StpPortPriorityValColumn();
    c.setAlias(_alias);
    return c;
  }
}
