/*
 * Keeps a set of MatchCondition_Telephony_Inspection_Type constants as keys of the base _elemTab
 * table, with _all taken from getAll at construction. incl and excl return the set itself so calls
 * can be chained, and both leave membership unchanged when the constant is already in or out.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class MatchCondition_Telephony_Inspection_TypeSet extends SetBase {

  public MatchCondition_Telephony_Inspection_TypeSet() {
    this._all = MatchCondition_Telephony_Inspection_Type.getAll();
  }

  public MatchCondition_Telephony_Inspection_TypeSet incl (MatchCondition_Telephony_Inspection_Type v) {
    this._elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public MatchCondition_Telephony_Inspection_TypeSet excl (MatchCondition_Telephony_Inspection_Type v) {
    this._elemTab.remove(v);
    return this;
  }

  public boolean contains (MatchCondition_Telephony_Inspection_Type v) {
    return this._elemTab.containsKey(v);
  }
}
