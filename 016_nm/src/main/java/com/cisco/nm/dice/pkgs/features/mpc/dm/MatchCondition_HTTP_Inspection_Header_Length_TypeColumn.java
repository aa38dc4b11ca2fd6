/*
 * Adapts a generic enum column to MatchCondition_HTTP_Inspection_Header_Length_Type. Typed
 * constants are passed to the base class on write, and the stored Integer per row is turned back
 * into a constant through lookupIndex on read. The label choices come from getAll, so they include
 * any entries added by extendWith.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * ENUM_COLUMN :
 * Name  : MatchCondition_HTTP_Inspection_Header_Length_Type
 *
 */

public class MatchCondition_HTTP_Inspection_Header_Length_TypeColumn extends EnumColumnBD {
  
  public MatchCondition_HTTP_Inspection_Header_Length_Type appVal(MatchCondition_HTTP_Inspection_Header_Length_Type v) { g$appBaseVal_FromImpl(v); return v; }
  public MatchCondition_HTTP_Inspection_Header_Length_Type addVal(int row, MatchCondition_HTTP_Inspection_Header_Length_Type v) { g$addBaseVal_FromImpl(row, v); return v; }
  /**
   * removeVal and setVal read the old row value before changing it so they can return it; appVal
   * and addVal return the value passed in.
   */
  public MatchCondition_HTTP_Inspection_Header_Length_Type removeVal(int row) { MatchCondition_HTTP_Inspection_Header_Length_Type ov = getVal(row); baseRemoveVal(row); return ov; }
  public MatchCondition_HTTP_Inspection_Header_Length_Type setVal(int row, MatchCondition_HTTP_Inspection_Header_Length_Type v) { MatchCondition_HTTP_Inspection_Header_Length_Type ov = getVal(row); g$setBaseVal_FromImpl(row, v); return ov; }
  /**
   * The row holds an Integer index; null or an out-of-range index yields null.
   */
  public MatchCondition_HTTP_Inspection_Header_Length_Type getVal(int row) { return MatchCondition_HTTP_Inspection_Header_Length_Type.lookupIndex((Integer) baseGetVal(row)); }
  
  public int g$getNumberOfLabels() { return MatchCondition_HTTP_Inspection_Header_Length_Type.getAll().length; }
  /**
   * Offers labels, whereas the Field class offers descriptions; the two are the same text for
   * request and response.
   */
  public String g$getLabel(int i) { return MatchCondition_HTTP_Inspection_Header_Length_Type.getAll()[i].getLabel(); }
  
  public static MatchCondition_HTTP_Inspection_Header_Length_TypeColumn create(String alias) {
    MatchCondition_HTTP_Inspection_Header_Length_TypeColumn c = new MatchCondition_HTTP_Inspection_Header_Length_TypeColumn();
    c.setAlias(alias);
    return c;
  }
}
