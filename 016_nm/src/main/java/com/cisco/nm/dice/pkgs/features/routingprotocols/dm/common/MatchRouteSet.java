/*
 * Keeps a set of MatchRoute members in the inherited element table; incl and excl return the set
 * so calls chain, and contains tests membership.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.util.enum_.SetBase;

public final class MatchRouteSet extends SetBase {
    public MatchRouteSet() {
      _all = MatchRoute.getAll();
    }
    public MatchRouteSet incl(MatchRoute v) {
      _elemTab.put(v,Boolean.TRUE);
      return this;
    }
    public MatchRouteSet excl(MatchRoute v) {
      _elemTab.remove(v);
      return this;
    }
    public boolean contains(MatchRoute v) {
      return _elemTab.containsKey(v);
    }
  }
