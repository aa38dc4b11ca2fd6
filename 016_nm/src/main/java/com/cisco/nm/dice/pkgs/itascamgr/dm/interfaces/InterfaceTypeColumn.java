/*
 * Typed wrapper over an enumeration column: each row's stored cell is read back as an Integer
 * index and resolved through InterfaceType.lookupIndex, while label count and header labels come
 * from InterfaceType.getAll() using each constant's label.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Column for InterfaceType data values.
 */
public class InterfaceTypeColumn extends EnumColumnBD
  {
  public InterfaceType appVal(InterfaceType v)
    {
    g$appBaseVal_FromImpl(v);
    return v;
    }
  
  public InterfaceType addVal(int row, InterfaceType v)
    {
    g$addBaseVal_FromImpl(row, v);
    return v;
    }
  
  public InterfaceType removeVal(int row)
    {
    // Capture the old value before removal, because the row no longer exists once baseRemoveVal
    // returns.
    InterfaceType ov = getVal(row);
    baseRemoveVal(row);
    return ov;
    }
  
  public InterfaceType setVal(int row, InterfaceType v)
    {
    InterfaceType ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
    }
  
  public InterfaceType getVal(int row)
    {
    // The stored cell is cast to Integer, so a cell holding anything else fails with
    // ClassCastException.
    return InterfaceType.lookupIndex( (Integer) baseGetVal(row));
    }
  
  public int g$getNumberOfLabels()
    {
    return InterfaceType.getAll().length;
    }
  
  public String g$getLabel(int i)
    {
    return InterfaceType.getAll()[ i].getLabel();
    }
  
  public static InterfaceTypeColumn create(String alias)
    {
    InterfaceTypeColumn c = new InterfaceTypeColumn();
    c.setAlias(alias);

    return c;
    }
  }
