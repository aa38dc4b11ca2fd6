/*
 * Presents EnumColumnBD rows as StpGuardState values. Writes pass the value to the base
 * implementation, and reads map the stored Integer back through StpGuardState.lookupIndex. The
 * label count and labels follow the order of StpGuardState.getAll.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class StpGuardStateColumn
extends  EnumColumnBD
  
{  
  public StpGuardState appVal(final StpGuardState v)
  {
    g$appBaseVal_FromImpl(v);
    return v;
  }
  
  public StpGuardState addVal(final int rowNo, final StpGuardState v)
  {
    g$addBaseVal_FromImpl(rowNo, v);
    return v;
  }
  
  public StpGuardState removeVal(final int rowNo)
  {
    final StpGuardState ov = getVal(rowNo);
    baseRemoveVal(rowNo);
    return ov;
  }

  public StpGuardState setVal(final int rowNo, final StpGuardState v)
  {
    final StpGuardState ov = getVal(rowNo);
    g$setBaseVal_FromImpl(rowNo, v);
    return ov;
  }

  public StpGuardState getVal(final int rowNo)
  {
    // removeVal and setVal call this to capture the old value, so they decode through the same
    // index lookup.
    return StpGuardState.lookupIndex((Integer) baseGetVal(rowNo));
  }
  
  public int g$getNumberOfLabels() 
  {
    return StpGuardState.getAll().length;
  }

  public String g$getLabel(final int i) 
  {
    // Label i is the i-th value of getAll, so i must lie between 0 and the count from
    // g$getNumberOfLabels minus one.
    return StpGuardState.getAll()[i].getLabel();
  }
  
  public static StpGuardStateColumn create(final String _alias)
  {
    final StpGuardStateColumn c = new StpGuardStateColumn();
    c.setAlias(_alias);
    return c;
  }
}
