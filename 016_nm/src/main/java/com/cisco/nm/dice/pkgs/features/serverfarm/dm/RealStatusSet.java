/*
 * Tracks a subset of RealStatus constants as keys in _elemTab, with _all holding the full list;
 * incl and excl return this for chaining.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class RealStatusSet extends SetBase {
    public RealStatusSet() {
        _all=RealStatus.getAll();
    }
    public RealStatusSet incl(RealStatus v) { _elemTab.put(v,Boolean.TRUE); return this; }
    public RealStatusSet excl(RealStatus v) { _elemTab.remove(v);            return this; }
    public boolean contains(RealStatus v) { return _elemTab.containsKey(v); }
}
