/*
 * Holds one MatchCondition_HTTP_Inspection_Header_Length_Type value through the base field class
 * and reads it back as an index resolved by lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * ENUM_FIELD :
 * Name  : MatchCondition_HTTP_Inspection_Header_Length_Type
 *
 */

public class MatchCondition_HTTP_Inspection_Header_Length_TypeField extends EnumFieldBD {
  
  /**
   * Returns the previous value, read before the new one is stored.
   */
  public final MatchCondition_HTTP_Inspection_Header_Length_Type setVal(MatchCondition_HTTP_Inspection_Header_Length_Type v) { MatchCondition_HTTP_Inspection_Header_Length_Type ov = getVal(); g$setBaseVal_FromImpl(v); return ov; }
  public final MatchCondition_HTTP_Inspection_Header_Length_Type getVal() { return MatchCondition_HTTP_Inspection_Header_Length_Type.lookupIndex(g$getIndex()); }
  
  /**
   * Null when no valid index is set.
   */
  public final String getStringVal() { MatchCondition_HTTP_Inspection_Header_Length_Type v = getVal(); return v == null ? null : v.toString(); }
  
  public final int g$getNumberOfLabels() { return MatchCondition_HTTP_Inspection_Header_Length_Type.getAll().length; }
  /**
   * Offers descriptions as choices, unlike the Column class, which offers labels; for the built-in
   * constants both match.
   */
  public final String g$getLabel(int i) { return MatchCondition_HTTP_Inspection_Header_Length_Type.getAll()[i].getDescr(); }
  
  public static MatchCondition_HTTP_Inspection_Header_Length_TypeField create(String alias, MatchCondition_HTTP_Inspection_Header_Length_Type value) {
    MatchCondition_HTTP_Inspection_Header_Length_TypeField f = new MatchCondition_HTTP_Inspection_Header_Length_TypeField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }
}
