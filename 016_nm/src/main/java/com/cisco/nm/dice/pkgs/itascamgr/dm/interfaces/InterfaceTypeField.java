/*
 * Typed wrapper over a single enumeration field: the field's index resolves to an InterfaceType,
 * and its labels use each constant's description, unlike the column, which uses getLabel.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * Field for InterfaceType data values.
 */
public class InterfaceTypeField extends EnumFieldBD
  {
  public final InterfaceType setVal(InterfaceType v)
    {
    InterfaceType ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
    }
  
  public final InterfaceType getVal()
    {
    return InterfaceType.lookupIndex(g$getIndex());
    }
  
  public final String getStringVal()
    {
    InterfaceType v = getVal();
    // A missing value stays null instead of becoming the text "null".
    return ((v == null) ? null : v.toString());
    }
  
  public final int g$getNumberOfLabels()
    {
    return InterfaceType.getAll().length;
    }
  
  public final String g$getLabel(int i)
    {
    return InterfaceType.getAll()[ i].getDescr();
    }
  
  public static InterfaceTypeField create(String alias, InterfaceType value)
    {
    InterfaceTypeField f = new InterfaceTypeField();
    f.setAlias(alias);
    // The previous value that setVal returns is ignored here.
    f.setVal(value);
    return f;
    }
  }
