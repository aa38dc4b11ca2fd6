/*
 * Wraps EnumFieldBD to hold a single FTP request command element, kept as an index and turned back
 * into the element through lookupIndex on each read.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class MatchCondition_L7_FTP_Appl_Inspection_request_command_TypeField extends EnumFieldBD {
  public final MatchCondition_L7_FTP_Appl_Inspection_request_command_Type setVal(MatchCondition_L7_FTP_Appl_Inspection_request_command_Type v) {
    // Returns the previous element, captured before the write.
    MatchCondition_L7_FTP_Appl_Inspection_request_command_Type ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final MatchCondition_L7_FTP_Appl_Inspection_request_command_Type getVal() {
    return MatchCondition_L7_FTP_Appl_Inspection_request_command_Type.lookupIndex(g$getIndex());
  }

  public final String getStringVal() {
    MatchCondition_L7_FTP_Appl_Inspection_request_command_Type v = getVal();
    // Null when no valid index is held.
    return (v == null) ? null : v.toString();
  }

  public final int g$getNumberOfLabels() {
    return MatchCondition_L7_FTP_Appl_Inspection_request_command_Type.getAll().length;
  }

  public final String g$getLabel(int i) {
    // Returns the description, not the label; for the current constants the two are the same text.
    return MatchCondition_L7_FTP_Appl_Inspection_request_command_Type.getAll()[i].getDescr();
  }

  public static MatchCondition_L7_FTP_Appl_Inspection_request_command_TypeField create(String name, MatchCondition_L7_FTP_Appl_Inspection_request_command_Type v) {
    MatchCondition_L7_FTP_Appl_Inspection_request_command_TypeField f = new MatchCondition_L7_FTP_Appl_Inspection_request_command_TypeField();
    // The alias is set before the value, so the returned field already holds v.
    f.setAlias(name);
    f.setVal(v);
    return f;
  }
}
