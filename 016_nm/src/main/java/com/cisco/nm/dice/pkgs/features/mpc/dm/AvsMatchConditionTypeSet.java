/*
 * Set of AvsMatchConditionType values. The members are the keys of the base class's _elemTab map,
 * _all names the full range, and incl and excl return this for chaining.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

/**
 * Set of AvsMatchConditionType values.
 */

public final class AvsMatchConditionTypeSet extends com.cisco.nm.util.enum_.SetBase {
  public AvsMatchConditionTypeSet() {
     _all = AvsMatchConditionType.getAll();
  }
  public AvsMatchConditionTypeSet incl (AvsMatchConditionType x) { _elemTab.put(x,Boolean.TRUE); return this; }
  public AvsMatchConditionTypeSet excl (AvsMatchConditionType x) { _elemTab.remove(x); return this; }
  public boolean contains (AvsMatchConditionType x) { return _elemTab.containsKey(x); }
}
