package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.SetBase;

public final class StringMatchConditionSet extends SetBase {

  public StringMatchConditionSet() {
    // Takes getAll() as it is now; later extensions are not seen by this set.
    _all = StringMatchCondition.getAll();
  }

  /** Includes value <code>v</code> into the set and returns this set */
  public StringMatchConditionSet incl(StringMatchCondition v) {
    // contains checks keys only; TRUE is a placeholder.
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }

  /** Excludes value <code>v</code> from the set and returns this set */
  public StringMatchConditionSet excl(StringMatchCondition v) {
    _elemTab.remove(v);
    return this;
  }

  /** Tests inclusion of value <code>v</code> in set and returns <code>true</code>
    * if <code>v</code> is included in set, <code>false</code> otherwise
    */
  public boolean contains(StringMatchCondition v) {
    return _elemTab.containsKey(v);
  }
}
