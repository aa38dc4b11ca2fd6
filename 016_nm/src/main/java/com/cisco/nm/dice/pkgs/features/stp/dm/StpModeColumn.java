/*
 * Gives EnumColumnBD rows a typed StpMode interface. Values go in through the base g$...FromImpl
 * methods, and each read decodes the stored Integer through StpMode.lookupIndex. create returns a
 * column with only its alias set.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class StpModeColumn
extends  EnumColumnBD
  
{  
  public StpMode appVal(final StpMode v)
  {
    g$appBaseVal_FromImpl(v);
    return v;
  }
  
  public StpMode addVal(final int rowNo, final StpMode v)
  {
    g$addBaseVal_FromImpl(rowNo, v);
    return v;
  }
  
  public StpMode removeVal(final int rowNo)
  {
    final StpMode ov = getVal(rowNo);
    baseRemoveVal(rowNo);
    return ov;
  }

  public StpMode setVal(final int rowNo, final StpMode v)
  {
    final StpMode ov = getVal(rowNo);
    g$setBaseVal_FromImpl(rowNo, v);
    return ov;
  }

  public StpMode getVal(final int rowNo)
  {
    return StpMode.lookupIndex((Integer) baseGetVal(rowNo));
  }
  
  public int g$getNumberOfLabels() 
  {
    // The count is the length of StpMode.getAll, so it grows with the value list and needs no
    // separate update.
    return StpMode.getAll().length;
  }

  public String g$getLabel(final int i) 
  {
    return StpMode.getAll()[i].getLabel();
  }
  
  public static StpModeColumn create(final String _alias)
  {
    final StpModeColumn c = new StpModeColumn();
    c.setAlias(_alias);
    return c;
  }
}
