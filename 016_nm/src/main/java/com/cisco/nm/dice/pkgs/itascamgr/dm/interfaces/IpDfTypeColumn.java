/*
 * Typed wrapper over an enumeration column: each row's stored Integer index resolves through
 * IpDfType.lookupIndex, and header labels come from each constant's label in getAll() order.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Column for IpDfType data values.
 */
public class IpDfTypeColumn extends EnumColumnBD
  {
  public IpDfType appVal(IpDfType v)
    {
    g$appBaseVal_FromImpl(v);
    return v;
    }
  
  public IpDfType addVal(int row, IpDfType v)
    {
    g$addBaseVal_FromImpl(row, v);
    return v;
    }
  
  public IpDfType removeVal(int row)
    {
    // Read the old value first, because the row is gone once baseRemoveVal returns.
    IpDfType ov = getVal(row);
    baseRemoveVal(row);
    return ov;
    }
  
  public IpDfType setVal(int row, IpDfType v)
    {
    IpDfType ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
    }
  
  public IpDfType getVal(int row)
    {
    // A null or out-of-range index in the cell gives null; a non-Integer cell fails the cast.
    return IpDfType.lookupIndex( (Integer) baseGetVal(row));
    }
  
  public int g$getNumberOfLabels()
    {
    return IpDfType.getAll().length;
    }
  
  public String g$getLabel(int i)
    {
    return IpDfType.getAll()[ i].getLabel();
    }
  
  public static IpDfTypeColumn create(String alias)
    {
    IpDfTypeColumn c = new IpDfTypeColumn();
    c.setAlias(alias);

    return c;
    }
  }
