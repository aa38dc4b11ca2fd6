/*
 * Adapts the generic EnumColumnBD to FTP request command elements, so callers read and write typed
 * values instead of raw base values. Each stored base value is read as an Integer index into the
 * enumeration's getAll array.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class MatchCondition_L7_FTP_Appl_Inspection_request_command_TypeColumn extends EnumColumnBD {

  public MatchCondition_L7_FTP_Appl_Inspection_request_command_Type appVal(MatchCondition_L7_FTP_Appl_Inspection_request_command_Type v) {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public MatchCondition_L7_FTP_Appl_Inspection_request_command_Type addVal(int i, MatchCondition_L7_FTP_Appl_Inspection_request_command_Type v) {
    g$addBaseVal_FromImpl(i, v);
    return v;
  }

  public MatchCondition_L7_FTP_Appl_Inspection_request_command_Type removeVal(int i) {
    // The old element is read before removal so it can be returned.
    MatchCondition_L7_FTP_Appl_Inspection_request_command_Type ov = getVal(i);
    baseRemoveVal(i);
    return ov;
  }

  public MatchCondition_L7_FTP_Appl_Inspection_request_command_Type setVal(int i, MatchCondition_L7_FTP_Appl_Inspection_request_command_Type v) {
    // Returns the element that was replaced, read before the write.
    MatchCondition_L7_FTP_Appl_Inspection_request_command_Type ov = getVal(i);
    g$setBaseVal_FromImpl(i, v);
    return ov;
  }

  public MatchCondition_L7_FTP_Appl_Inspection_request_command_Type getVal(int i) {
    // A missing or out-of-range index comes back from lookupIndex as null.
    return MatchCondition_L7_FTP_Appl_Inspection_request_command_Type.lookupIndex((Integer) baseGetVal(i));
  }

  public int g$getNumberOfLabels() {
    return MatchCondition_L7_FTP_Appl_Inspection_request_command_Type.getAll().length;
  }

  public String g$getLabel(int i) {
    // Uses the element's label, while the field class uses the description.
    return MatchCondition_L7_FTP_Appl_Inspection_request_command_Type.getAll()[i].getLabel();
  }

  public static MatchCondition_L7_FTP_Appl_Inspection_request_command_TypeColumn create(String alias) {
    MatchCondition_L7_FTP_Appl_Inspection_request_command_TypeColumn c = new MatchCondition_L7_FTP_Appl_Inspection_request_command_TypeColumn();
    c.setAlias(alias);
    return c;
  }
}
