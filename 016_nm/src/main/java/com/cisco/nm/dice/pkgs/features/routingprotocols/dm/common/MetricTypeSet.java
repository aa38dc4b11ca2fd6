/*
 * Keeps a set of MetricType members in the inherited element table; incl and excl return the set
 * so calls chain, and contains tests membership.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.util.enum_.SetBase;

public final class MetricTypeSet extends SetBase {
    public MetricTypeSet() {
      _all = MetricType.getAll();
    }
    public MetricTypeSet incl(MetricType v) {
      _elemTab.put(v,Boolean.TRUE);
      return this;
    }
    public MetricTypeSet excl(MetricType v) {
      _elemTab.remove(v);
      return this;
    }
    public boolean contains(MetricType v) {
      return _elemTab.containsKey(v);
    }
  }
