/*
 * Represents a subset of the FTP request command elements: membership is kept as keys of the
 * inherited _elemTab, and the full list comes from getAll.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class MatchCondition_L7_FTP_Appl_Inspection_request_command_TypeSet  extends SetBase {
  public MatchCondition_L7_FTP_Appl_Inspection_request_command_TypeSet() {
    // A snapshot of the array at construction time, so later extendWith calls do not reach it.
    _all = MatchCondition_L7_FTP_Appl_Inspection_request_command_Type.getAll();
  }

  public MatchCondition_L7_FTP_Appl_Inspection_request_command_TypeSet incl(MatchCondition_L7_FTP_Appl_Inspection_request_command_Type e) {
    // Adding an element twice still leaves a single key; both incl and excl return this so calls
    // can be chained.
    _elemTab.put(e, Boolean.TRUE);
    return this;
  }

  public MatchCondition_L7_FTP_Appl_Inspection_request_command_TypeSet excl(MatchCondition_L7_FTP_Appl_Inspection_request_command_Type e) {
     _elemTab.remove(e);
    return this;
  }

  public boolean contains(MatchCondition_L7_FTP_Appl_Inspection_request_command_Type e) {
    return _elemTab.containsKey(e);
  }
}
