/*
 * Holds a set of ISISMetricType members in the inherited element table: incl and excl add or
 * remove a member and return the set so calls chain, and contains tests membership.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.util.enum_.SetBase;

public final class ISISMetricTypeSet extends SetBase {
    public ISISMetricTypeSet() {
      _all = ISISMetricType.getAll();
    }
    public ISISMetricTypeSet incl(ISISMetricType v) {
      _elemTab.put(v,Boolean.TRUE);
      return this;
    }
    public ISISMetricTypeSet excl(ISISMetricType v) {
      _elemTab.remove(v);
      return this;
    }
    public boolean contains(ISISMetricType v) {
      return _elemTab.containsKey(v);
    }
  }
