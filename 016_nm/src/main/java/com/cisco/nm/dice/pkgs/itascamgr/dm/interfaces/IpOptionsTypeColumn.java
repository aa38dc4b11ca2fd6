/*
 * Typed wrapper over an enumeration column: each row's stored cell is read as an Integer index and
 * resolved through IpOptionsType.lookupIndex, while label count and header labels come from
 * getAll() using each constant's label.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Column for IpOptionsType data values.
 */
public class IpOptionsTypeColumn extends EnumColumnBD
  {
  public IpOptionsType appVal(IpOptionsType v)
    {
    g$appBaseVal_FromImpl(v);
    return v;
    }
  
  public IpOptionsType addVal(int row, IpOptionsType v)
    {
    g$addBaseVal_FromImpl(row, v);
    return v;
    }
  
  public IpOptionsType removeVal(int row)
    {
    // Capture the old value before removal, because the row no longer exists once baseRemoveVal
    // returns.
    IpOptionsType ov = getVal(row);
    baseRemoveVal(row);
    return ov;
    }
  
  public IpOptionsType setVal(int row, IpOptionsType v)
    {
    IpOptionsType ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
    }
  
  public IpOptionsType getVal(int row)
    {
    // A null or out-of-range index in the cell gives null; a cell that is not an Integer fails the
    // cast.
    return IpOptionsType.lookupIndex( (Integer) baseGetVal(row));
    }
  
  public int g$getNumberOfLabels()
    {
    return IpOptionsType.getAll().length;
    }
  
  public String g$getLabel(int i)
    {
    return IpOptionsType.getAll()[ i].getLabel();
    }
  
  public static IpOptionsTypeColumn create(String alias)
    {
    IpOptionsTypeColumn c = new IpOptionsTypeColumn();
    c.setAlias(alias);

    return c;
    }
  }
