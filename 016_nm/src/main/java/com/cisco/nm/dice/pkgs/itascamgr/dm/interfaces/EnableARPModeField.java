/*
 * Binds a single-valued enumeration field to EnableARPMode. It turns the base class's stored index
 * into a constant through lookupIndex and offers the constants' descriptions as the selectable
 * labels.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

public class EnableARPModeField
  extends  com.cisco.nm.uid.base.EnumFieldBD
{
  // This can be called only with EnableARPMode parameter
  public final EnableARPMode            setVal(EnableARPMode v      )  { EnableARPMode ov = getVal(); g$setBaseVal_FromImpl(v        ); return ov   ; }
  public final EnableARPMode            getVal(                     )  { return EnableARPMode.lookupIndex(            g$getIndex() ); }
  /**
   * Returns null instead of throwing when the index resolves to no constant.
   */
  public final String                 getStringVal(                     )  { EnableARPMode v = getVal(); return v == null ? null : v.toString(); }
  public final int                    g$getNumberOfLabels(      )  { return EnableARPMode.getAll()  .length;                              }
  public final String                 g$getLabel(int i          )  { return EnableARPMode.getAll()[i].getDescr();                         }
  public static EnableARPModeField create(String alias, EnableARPMode value)
  {
    EnableARPModeField f = new EnableARPModeField();
    f.setAlias(alias);
    // The initial value goes through setVal, and the previous value that setVal returns is
    // discarded.
    f.setVal(value);
    return f;
  }
}
