/*
 * A set of MatchType constants, stored as keys of the inherited element table, with the range
 * taken from MatchType.getAll.
 */
package com.cisco.nm.dice.pkgs.features.routemap.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 * incl and excl return this so calls chain; contains tests key presence.
 */
public final class MatchTypeSet extends SetBase {

  public MatchTypeSet() {
    super();
    _all = MatchType.getAll();
  }

  public MatchTypeSet incl(MatchType v) {
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public MatchTypeSet excl(MatchType v) {
    _elemTab.remove(v);
    return this;
  }

  public boolean contains(MatchType v) {
    return _elemTab.containsKey(v);
  }

}
