/*
 * Keeps a set of MatchType constants as keys of _elemTab, with _all taken from getAll at
 * construction; incl and excl return the set for chaining.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class MatchTypeSet extends SetBase {

  public MatchTypeSet() {
    this._all = MatchType.getAll();
  }

  public MatchTypeSet incl (MatchType v) {
    this._elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public MatchTypeSet excl (MatchType v) {
    this._elemTab.remove(v);
    return this;
  }

  public boolean contains (MatchType v) {
    return this._elemTab.containsKey(v);
  }
}
