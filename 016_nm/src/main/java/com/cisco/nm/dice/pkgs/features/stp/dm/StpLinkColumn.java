package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Wraps EnumColumnBD so that rows read and write StpLink values. appVal and addVal store through
 * the base g$...FromImpl methods and return the value they were given. removeVal and setVal return
 * the value the row held before the call.
 */
public class StpLinkColumn
extends  EnumColumnBD
  
{  
  public StpLink appVal(final StpLink v)
  {
    g$appBaseVal_FromImpl(v);
    return v;
  }
  
  public StpLink addVal(final int rowNo, final StpLink v)
  {
    g$addBaseVal_FromImpl(rowNo, v);
    return v;
  }
  
  public StpLink removeVal(final int rowNo)
  {
    // This order matters: calling getVal after baseRemoveVal would read the row's new contents,
    // not the value that was removed.
    final StpLink ov = getVal(rowNo);
    baseRemoveVal(rowNo);
    return ov;
  }

  public StpLink setVal(final int rowNo, final StpLink v)
  {
    final StpLink ov = getVal(rowNo);
    g$setBaseVal_FromImpl(rowNo, v);
    return ov;
  }

  public StpLink getVal(final int rowNo)
  {
    return StpLink.lookupIndex((Integer) baseGetVal(rowNo));
  }
  
  public int g$getNumberOfLabels() 
  {
    return StpLink.getAll().length;
  }

  public String g$getLabel(final int i) 
  {
    return StpLink.getAll()[i].getLabel();
  }
  
  public static StpLinkColumn create(final String _alias)
  {
    final StpLinkColumn c = new StpLinkColumn();
    c.setAlias(_alias);
    return c;
  }
}
