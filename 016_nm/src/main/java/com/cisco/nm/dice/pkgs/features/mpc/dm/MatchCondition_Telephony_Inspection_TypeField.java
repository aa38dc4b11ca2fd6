/*
 * Wraps a single MatchCondition_Telephony_Inspection_Type value in an EnumFieldBD form field,
 * converting between the enum constant and the base class's index. create sets the alias before
 * the value, and setVal and getVal pass through g$setBaseVal_FromImpl and lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class MatchCondition_Telephony_Inspection_TypeField extends EnumFieldBD {

  public MatchCondition_Telephony_Inspection_TypeField() {
  }

  public final MatchCondition_Telephony_Inspection_Type setVal(MatchCondition_Telephony_Inspection_Type v) {
    MatchCondition_Telephony_Inspection_Type ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final MatchCondition_Telephony_Inspection_Type getVal() {
    return MatchCondition_Telephony_Inspection_Type.lookupIndex(g$getIndex());
  }

  /**
   * Gives null, not the text "null", when the field holds no value or an index outside getAll.
   */
  public final String getStringVal() {
    MatchCondition_Telephony_Inspection_Type v = getVal();
    return ((v == null) ? null : v.toString());
  }

  public final int g$getNumberOfLabels() {
    return MatchCondition_Telephony_Inspection_Type.getAll().length;
  }

  /**
   * Unlike the column class, which lists getLabel, the field lists each constant's description
   * text.
   */
  public final String g$getLabel(int i) {
    return MatchCondition_Telephony_Inspection_Type.getAll()[i].getDescr();
  }

  public static MatchCondition_Telephony_Inspection_TypeField create (String alias, MatchCondition_Telephony_Inspection_Type value) {
    MatchCondition_Telephony_Inspection_TypeField f = new MatchCondition_Telephony_Inspection_TypeField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }
}
