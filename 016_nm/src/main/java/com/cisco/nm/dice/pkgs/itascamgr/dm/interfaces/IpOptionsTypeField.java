/*
 * Typed wrapper over a single enumeration field: the field's index resolves through
 * IpOptionsType.lookupIndex, and its labels use each constant's description, unlike the column,
 * which uses getLabel.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * Field for IpOptionsType data values.
 */
public class IpOptionsTypeField extends EnumFieldBD
  {
  public final IpOptionsType setVal(IpOptionsType v)
    {
    IpOptionsType ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
    }
  
  public final IpOptionsType getVal()
    {
    return IpOptionsType.lookupIndex(g$getIndex());
    }
  
  public final String getStringVal()
    {
    IpOptionsType v = getVal();
    // A missing value stays null instead of becoming the text "null".
    return ((v == null) ? null : v.toString());
    }
  
  public final int g$getNumberOfLabels()
    {
    return IpOptionsType.getAll().length;
    }
  
  public final String g$getLabel(int i)
    {
    return IpOptionsType.getAll()[ i].getDescr();
    }
  
  public static IpOptionsTypeField create(String alias, IpOptionsType value)
    {
    IpOptionsTypeField f = new IpOptionsTypeField();
    f.setAlias(alias);
    // The previous value that setVal returns is ignored here.
    f.setVal(value);
    return f;
    }
  }
