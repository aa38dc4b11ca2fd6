/*
 * Set of SPGrouping members, kept as keys of _elemTab, with _all pointing at the member array
 * current at construction. incl and excl return this so calls can chain, and including a member
 * twice still leaves one entry.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Set of enumeration
 */
public final class SPGroupingSet extends SetBase {
  public SPGroupingSet() {
    super();
    _all = SPGrouping.getAll();
  }

  public SPGroupingSet incl(final SPGrouping v) {
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public SPGroupingSet excl(final SPGrouping v) {
    _elemTab.remove(v);
    return this;
  }

  public boolean contains(final SPGrouping v) {
    return _elemTab.containsKey(v);
  }
}
