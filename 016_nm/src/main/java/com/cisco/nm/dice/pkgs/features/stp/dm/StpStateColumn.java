package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Presents EnumColumnBD rows as StpState values. Writes call the base g$...FromImpl methods, and
 * reads convert the stored Integer through StpState.lookupIndex. The label count and the label for
 * each index both follow StpState.getAll.
 */
public class StpStateColumn
extends  EnumColumnBD
  
{  
  public StpState appVal(final StpState v)
  {
    g$appBaseVal_FromImpl(v);
    return v;
  }
  
  public StpState addVal(final int rowNo, final StpState v)
  {
    g$addBaseVal_FromImpl(rowNo, v);
    return v;
  }
  
  public StpState removeVal(final int rowNo)
  {
    // Read before baseRemoveVal so the method can return the value it is deleting.
    final StpState ov = getVal(rowNo);
    baseRemoveVal(rowNo);
    return ov;
  }

  public StpState setVal(final int rowNo, final StpState v)
  {
    final StpState ov = getVal(rowNo);
    g$setBaseVal_FromImpl(rowNo, v);
    return ov;
  }

  public StpState getVal(final int rowNo)
  {
    return StpState.lookupIndex((Integer) baseGetVal(rowNo));
  }
  
  public int g$getNumberOfLabels() 
  {
    return StpState.getAll().length;
  }

  public String g$getLabel(final int i) 
  {
    return StpState.getAll()[i].getLabel();
  }
  
  public static StpStateColumn create(final String _alias)
  {
    final StpStateColumn c = new StpStateColumn();
    c.setAlias(_alias);
    return c;
  }
}
