package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Gives EnumColumnBD rows a typed UdldMode interface. Stores go through base methods, and reads
 * decode the stored Integer index with UdldMode.lookupIndex. removeVal and setVal return the value
 * the row held before the call.
 */
public class UdldModeColumn
extends  EnumColumnBD
  
{  
  public UdldMode appVal(final UdldMode v)
  {
    g$appBaseVal_FromImpl(v);
    return v;
  }
  
  public UdldMode addVal(final int rowNo, final UdldMode v)
  {
    g$addBaseVal_FromImpl(rowNo, v);
    return v;
  }
  
  public UdldMode removeVal(final int rowNo)
  {
    final UdldMode ov = getVal(rowNo);
    baseRemoveVal(rowNo);
    return ov;
  }

  public UdldMode setVal(final int rowNo, final UdldMode v)
  {
    final UdldMode ov = getVal(rowNo);
    g$setBaseVal_FromImpl(rowNo, v);
    return ov;
  }

  public UdldMode getVal(final int rowNo)
  {
    return UdldMode.lookupIndex((Integer) baseGetVal(rowNo));
  }
  
  public int g$getNumberOfLabels() 
  {
    return UdldMode.getAll().length;
  }

  public String g$getLabel(final int i) 
  {
    // Label i comes from getAll()[i], so an index above the count from g$getNumberOfLabels minus
    // one throws.
    return UdldMode.getAll()[i].getLabel();
  }
  
  public static UdldModeColumn create(final String _alias)
  {
    final UdldModeColumn c = new UdldModeColumn();
    c.setAlias(_alias);
    return c;
  }
}
