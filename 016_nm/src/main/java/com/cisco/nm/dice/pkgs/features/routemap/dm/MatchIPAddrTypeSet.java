/*
 * A set of MatchIPAddrType constants, kept as keys of the inherited element table, with the full
 * range taken from MatchIPAddrType.getAll.
 */
package com.cisco.nm.dice.pkgs.features.routemap.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class MatchIPAddrTypeSet extends SetBase {

  public MatchIPAddrTypeSet() {
    super();
    _all = MatchIPAddrType.getAll();
  }

  /**
   * incl and excl return this so calls can be chained; adding a constant twice leaves one entry.
   */
  public MatchIPAddrTypeSet incl(MatchIPAddrType v) {
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }

  public MatchIPAddrTypeSet excl(MatchIPAddrType v) {
    _elemTab.remove(v);
    return this;
  }

  public boolean contains(MatchIPAddrType v) {
    return _elemTab.containsKey(v);
  }

}
