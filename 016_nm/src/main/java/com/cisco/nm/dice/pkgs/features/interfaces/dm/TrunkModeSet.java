/*
 * Set of TrunkMode values over the full range from getAll, with membership held as the keys of
 * _elemTab.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class TrunkModeSet extends SetBase {
    public TrunkModeSet() {
        _all = TrunkMode.getAll();
    }
    /**
     * Because the value is a map key, adding it twice leaves one entry; returns this for chaining.
     */
    public TrunkModeSet incl(TrunkMode v) {
        _elemTab.put(v, Boolean.TRUE); return this;
    }
    public TrunkModeSet excl(TrunkMode v) {
        _elemTab.remove(v); return this;
    }
    public boolean contains(TrunkMode v) {
        return _elemTab.containsKey(v);
    }
}
