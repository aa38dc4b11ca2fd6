/*
 * Maps EnumColumnBD rows to StpRoot values. Writes pass through the base g$...FromImpl methods,
 * and reads decode the stored Integer with StpRoot.lookupIndex. The label methods list every
 * StpRoot in getAll order.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class StpRootColumn
extends  EnumColumnBD
  
{  
  public StpRoot appVal(final StpRoot v)
  {
    g$appBaseVal_FromImpl(v);
    return v;
  }
  
  public StpRoot addVal(final int rowNo, final StpRoot v)
  {
    g$addBaseVal_FromImpl(rowNo, v);
    return v;
  }
  
  public StpRoot removeVal(final int rowNo)
  {
    final StpRoot ov = getVal(rowNo);
    baseRemoveVal(rowNo);
    return ov;
  }

  public StpRoot setVal(final int rowNo, final StpRoot v)
  {
    // Capturing this first lets setVal return the replaced value instead of the new one.
    final StpRoot ov = getVal(rowNo);
    g$setBaseVal_FromImpl(rowNo, v);
    return ov;
  }

  public StpRoot getVal(final int rowNo)
  {
    return StpRoot.lookupIndex((Integer) baseGetVal(rowNo));
  }
  
  public int g$getNumberOfLabels() 
  {
    return StpRoot.getAll().length;
  }

  public String g$getLabel(final int i) 
  {
    return StpRoot.getAll()[i].getLabel();
  }
  
  public static StpRootColumn create(final String _alias)
  {
    final StpRootColumn c = new StpRootColumn();
    c.setAlias(_alias);
    return c;
  }
}
