/*
 * Binds a generic enum column to MatchCondition_HTTP_Inspection_Length_Mode: writes pass constants
 * to the base class, and reads convert each row's stored Integer index back through lookupIndex.
 * The label choices follow getAll, so they include any extensions.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * ENUM_COLUMN :
 * Name  : MatchCondition_HTTP_Inspection_Length_Mode
 *
 */

public class MatchCondition_HTTP_Inspection_Length_ModeColumn extends EnumColumnBD {
  
  public MatchCondition_HTTP_Inspection_Length_Mode appVal(MatchCondition_HTTP_Inspection_Length_Mode v) { g$appBaseVal_FromImpl(v); return v; }
  public MatchCondition_HTTP_Inspection_Length_Mode addVal(int row, MatchCondition_HTTP_Inspection_Length_Mode v) { g$addBaseVal_FromImpl(row, v); return v; }
  /**
   * Removal and replacement fetch the old value first so it can be returned; appending and
   * inserting return the argument.
   */
  public MatchCondition_HTTP_Inspection_Length_Mode removeVal(int row) { MatchCondition_HTTP_Inspection_Length_Mode ov = getVal(row); baseRemoveVal(row); return ov; }
  public MatchCondition_HTTP_Inspection_Length_Mode setVal(int row, MatchCondition_HTTP_Inspection_Length_Mode v) { MatchCondition_HTTP_Inspection_Length_Mode ov = getVal(row); g$setBaseVal_FromImpl(row, v); return ov; }
  /**
   * A stored index that is null or outside _All gives null.
   */
  public MatchCondition_HTTP_Inspection_Length_Mode getVal(int row) { return MatchCondition_HTTP_Inspection_Length_Mode.lookupIndex((Integer) baseGetVal(row)); }
  
  public int g$getNumberOfLabels() { return MatchCondition_HTTP_Inspection_Length_Mode.getAll().length; }
  /**
   * Labels here, descriptions in the Field class; they coincide for eq, gt, lt and range.
   */
  public String g$getLabel(int i) { return MatchCondition_HTTP_Inspection_Length_Mode.getAll()[i].getLabel(); }
  
  public static MatchCondition_HTTP_Inspection_Length_ModeColumn create(String alias) {
    MatchCondition_HTTP_Inspection_Length_ModeColumn c = new MatchCondition_HTTP_Inspection_Length_ModeColumn();
    c.setAlias(alias);
    return c;
  }
}
