/*
 * Keeps a set of OSPFMetricType values as keys of _elemTab; incl and excl return the set so calls
 * can be chained.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.util.enum_.SetBase;

public final class OSPFMetricTypeSet extends SetBase {
    public OSPFMetricTypeSet() {
        // Takes the array current at construction, so values added later by extendWith are not in
        // _all.
        _all = OSPFMetricType.getAll();
    }

    public OSPFMetricTypeSet incl(OSPFMetricType v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public OSPFMetricTypeSet excl(OSPFMetricType v) {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(OSPFMetricType v) {
        return _elemTab.containsKey(v);
    }
}
