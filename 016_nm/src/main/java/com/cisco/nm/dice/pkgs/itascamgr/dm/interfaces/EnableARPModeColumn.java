/*
 * Binds a generic enumeration column to EnableARPMode. Each row's stored value is read back as an
 * Integer position in EnableARPMode.getAll(), and the typed accessors turn those positions into
 * constants through lookupIndex.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

public class EnableARPModeColumn
  extends  com.cisco.nm.uid.base.EnumColumnBD
{
  // This can be called only with EnableARPMode parameter
  public EnableARPMode appVal(EnableARPMode v                                                      )  {                         g$appBaseVal_FromImpl(v     );  return v   ; }
  public EnableARPMode addVal(int row, EnableARPMode v                                             )  {                         g$addBaseVal_FromImpl(row, v);  return v   ;  }
  /**
   * removeVal and setVal read the old value before changing the row, so they return what the row
   * held before the change.
   */
  public EnableARPMode removeVal(int row                                                           )  { EnableARPMode ov = getVal(row); baseRemoveVal(row          );  return ov  ;  }
  public EnableARPMode setVal(int row, EnableARPMode v                                             )  { EnableARPMode ov = getVal(row);    g$setBaseVal_FromImpl(row, v);  return ov  ;  }
  /**
   * A missing row value, or a position outside _All, yields null rather than an exception.
   */
  public EnableARPMode getVal(int row                                                              )  { return EnableARPMode.lookupIndex( (Integer)baseGetVal(row));                   }
  public int /* extends */ g$getNumberOfLabels(                                                     )  { return EnableARPMode.getAll()  .length;                                     }
  /**
   * Column labels use getLabel, while the matching field class uses getDescr; i must lie within
   * getAll().
   */
  public String /* extends */ g$getLabel(int i                                                     )  { return EnableARPMode.getAll()[i].getLabel();                                          }
  public static EnableARPModeColumn  create(String alias                                          )
  {
    // The new column carries only its alias and has no initial rows.
    EnableARPModeColumn c = new EnableARPModeColumn();
    c.setAlias(alias);
    return c;
  }
}
