package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.SetBase;

public final class StringMatchConditionDescrSet extends SetBase {

  public StringMatchConditionDescrSet() {
    // Captures the current getAll() array; extendWith replaces that array, so values added later
    // are outside this set's universe.
    _all = StringMatchConditionDescr.getAll();
  }

  /** Includes value <code>v</code> into the set and returns this set */
  public StringMatchConditionDescrSet incl(StringMatchConditionDescr v) {
    // Only key presence counts in contains; TRUE is a placeholder.
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }

  /** Excludes value <code>v</code> from the set and returns this set */
  public StringMatchConditionDescrSet excl(StringMatchConditionDescr v) {
    _elemTab.remove(v);
    return this;
  }

  /** Tests inclusion of value <code>v</code> in set and returns <code>true</code>
    * if <code>v</code> is included in set, <code>false</code> otherwise
    */
  public boolean contains(StringMatchConditionDescr v) {
    return _elemTab.containsKey(v);
  }
}
