/*
 * Holds a table column of MatchCondition_Telephony_Inspection_Type values on top of EnumColumnBD,
 * reading each cell back as an Integer index. Writes hand the enum constant to the base g$
 * methods, getVal turns the stored index back into a constant with lookupIndex, and the label
 * methods read getAll, so the column offers every constant in getAll order.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class MatchCondition_Telephony_Inspection_TypeColumn extends EnumColumnBD {

  public MatchCondition_Telephony_Inspection_TypeColumn() {
  }

  public MatchCondition_Telephony_Inspection_Type appVal(MatchCondition_Telephony_Inspection_Type v) {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public MatchCondition_Telephony_Inspection_Type addVal(int row, MatchCondition_Telephony_Inspection_Type v) {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  /**
   * Reads the old value before baseRemoveVal so the caller gets back what was removed.
   */
  public MatchCondition_Telephony_Inspection_Type removeVal(int row) {
    MatchCondition_Telephony_Inspection_Type ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  public MatchCondition_Telephony_Inspection_Type setVal(int row, MatchCondition_Telephony_Inspection_Type v) {
    MatchCondition_Telephony_Inspection_Type ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  /**
   * A null cell or an index outside getAll yields null rather than an exception.
   */
  public MatchCondition_Telephony_Inspection_Type getVal(int row) {
    return MatchCondition_Telephony_Inspection_Type.lookupIndex((Integer)baseGetVal(row));
  }

  public int g$getNumberOfLabels() {
    return MatchCondition_Telephony_Inspection_Type.getAll().length;
  }

  /**
   * Lists each constant's short label, while the matching field class lists descriptions.
   */
  public String g$getLabel(int i) {
    return MatchCondition_Telephony_Inspection_Type.getAll()[i].getLabel();
  }

  public static MatchCondition_Telephony_Inspection_TypeColumn create (String alias) {
    MatchCondition_Telephony_Inspection_TypeColumn c = new MatchCondition_Telephony_Inspection_TypeColumn();
    c.setAlias(alias);
    return c;
  }

}
