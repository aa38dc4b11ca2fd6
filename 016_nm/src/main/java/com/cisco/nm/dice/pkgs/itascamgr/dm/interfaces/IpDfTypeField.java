/*
 * Typed wrapper over a single enumeration field: the field's index resolves through
 * IpDfType.lookupIndex, and its labels use each constant's description rather than its label.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * Field for IpDfType data values.
 */
public class IpDfTypeField extends EnumFieldBD
  {
  public final IpDfType setVal(IpDfType v)
    {
    IpDfType ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
    }
  
  public final IpDfType getVal()
    {
    return IpDfType.lookupIndex(g$getIndex());
    }
  
  public final String getStringVal()
    {
    IpDfType v = getVal();
    // A missing value stays null instead of becoming the text "null".
    return ((v == null) ? null : v.toString());
    }
  
  public final int g$getNumberOfLabels()
    {
    return IpDfType.getAll().length;
    }
  
  public final String g$getLabel(int i)
    {
    return IpDfType.getAll()[ i].getDescr();
    }
  
  public static IpDfTypeField create(String alias, IpDfType value)
    {
    IpDfTypeField f = new IpDfTypeField();
    f.setAlias(alias);
    // The previous value that setVal returns is ignored here.
    f.setVal(value);
    return f;
    }
  }
