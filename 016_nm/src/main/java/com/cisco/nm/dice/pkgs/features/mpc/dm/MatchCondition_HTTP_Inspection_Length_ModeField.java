/*
 * Holds a single MatchCondition_HTTP_Inspection_Length_Mode value, written through the base field
 * and read as an index resolved by lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * ENUM_FIELD :
 * Name  : MatchCondition_HTTP_Inspection_Length_Mode
 *
 */

public class MatchCondition_HTTP_Inspection_Length_ModeField extends EnumFieldBD {
  
  /**
   * The previous value is read before the store so it can be returned.
   */
  public final MatchCondition_HTTP_Inspection_Length_Mode setVal(MatchCondition_HTTP_Inspection_Length_Mode v) { MatchCondition_HTTP_Inspection_Length_Mode ov = getVal(); g$setBaseVal_FromImpl(v); return ov; }
  public final MatchCondition_HTTP_Inspection_Length_Mode getVal() { return MatchCondition_HTTP_Inspection_Length_Mode.lookupIndex(g$getIndex()); }
  
  /**
   * Null when the field holds no valid index.
   */
  public final String getStringVal() { MatchCondition_HTTP_Inspection_Length_Mode v = getVal(); return v == null ? null : v.toString(); }
  
  public final int g$getNumberOfLabels() { return MatchCondition_HTTP_Inspection_Length_Mode.getAll().length; }
  /**
   * Offers descriptions as choices, where the Column class offers labels.
   */
  public final String g$getLabel(int i) { return MatchCondition_HTTP_Inspection_Length_Mode.getAll()[i].getDescr(); }
  
  public static MatchCondition_HTTP_Inspection_Length_ModeField create(String alias, MatchCondition_HTTP_Inspection_Length_Mode value) {
    MatchCondition_HTTP_Inspection_Length_ModeField f = new MatchCondition_HTTP_Inspection_Length_ModeField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }
}
