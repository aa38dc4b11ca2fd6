/*
 * Adapts a generic enumeration column to InterfaceConfigMode. Each row's stored value is read as
 * an Integer position in InterfaceConfigMode.getAll(), and the typed accessors map those positions
 * to constants through lookupIndex.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

public class InterfaceConfigModeColumn
  extends  com.cisco.nm.uid.base.EnumColumnBD
{
  // This can be called only with InterfaceConfigMode parameter
  public InterfaceConfigMode appVal(InterfaceConfigMode v                                                       )  {                              g$appBaseVal_FromImpl(v     );  return v   ; }
  public InterfaceConfigMode addVal(int row, InterfaceConfigMode v                                          )  {                              g$addBaseVal_FromImpl(row, v);  return v   ;  }
  /**
   * removeVal and setVal capture the row's old constant first, so the caller gets back the value
   * that was replaced.
   */
  public InterfaceConfigMode removeVal(int row                                                      )  { InterfaceConfigMode ov = getVal(row); baseRemoveVal(row          );  return ov  ;  }
  public InterfaceConfigMode setVal(int row, InterfaceConfigMode v                                          )  { InterfaceConfigMode ov = getVal(row);    g$setBaseVal_FromImpl(row, v);  return ov  ;  }
  /**
   * Yields null, not an exception, when the row has no value or the position falls outside _All.
   */
  public InterfaceConfigMode getVal(int row                                                         )  { return InterfaceConfigMode.lookupIndex( (Integer)baseGetVal(row));                   }
  public int /* extends */ g$getNumberOfLabels(                                                        )  { return InterfaceConfigMode.getAll()  .length;                                     }
  /**
   * Labels come from getLabel here but from getDescr in the field class; i must be a valid
   * position in getAll().
   */
  public String /* extends */ g$getLabel(int i                                                        )  { return InterfaceConfigMode.getAll()[i].getLabel();                                          }
  public static InterfaceConfigModeColumn  create(String alias                                          )
  {
    InterfaceConfigModeColumn c = new InterfaceConfigModeColumn();
    // The column starts with only its alias set and holds no rows.
    c.setAlias(alias);
    return c;
  }
}
