/*
 * Adapts a single-valued enumeration field to InterfaceConfigMode. It maps the base class's stored
 * index to a constant through lookupIndex and lists the constants' descriptions as the field's
 * labels.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

public class InterfaceConfigModeField
  extends  com.cisco.nm.uid.base.EnumFieldBD
{
  // This can be called only with InterfaceConfigMode parameter
  public final InterfaceConfigMode       setVal(InterfaceConfigMode v      )  { InterfaceConfigMode ov = getVal(); g$setBaseVal_FromImpl(v        ); return ov   ; }
  public final InterfaceConfigMode       getVal(                     )  { return InterfaceConfigMode.lookupIndex(            g$getIndex() ); }
  /**
   * Gives null when the stored index matches no constant.
   */
  public final String                 getStringVal(                     )  { InterfaceConfigMode v = getVal(); return v == null ? null : v.toString(); }
  public final int                    g$getNumberOfLabels(      )  { return InterfaceConfigMode.getAll()  .length;                              }
  public final String                 g$getLabel(int i          )  { return InterfaceConfigMode.getAll()[i].getDescr();                         }
  public static InterfaceConfigModeField create(String alias, InterfaceConfigMode value)
  {
    InterfaceConfigModeField f = new InterfaceConfigModeField();
    f.setAlias(alias);
    // Sets the initial value through setVal and ignores the previous value it returns.
    f.setVal(value);
    return f;
  }
}
