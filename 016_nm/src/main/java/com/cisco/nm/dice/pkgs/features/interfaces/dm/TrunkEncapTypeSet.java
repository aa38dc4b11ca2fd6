/*
 * Set of TrunkEncapType values over the full range from getAll, with membership held as the keys
 * of _elemTab.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class TrunkEncapTypeSet extends SetBase {
    public TrunkEncapTypeSet() {
        _all = TrunkEncapType.getAll();
    }
    /**
     * Adding a value twice still leaves one entry; incl and excl return this for chaining.
     */
    public TrunkEncapTypeSet incl(TrunkEncapType v) {
        _elemTab.put(v, Boolean.TRUE); return this;
    }
    public TrunkEncapTypeSet excl(TrunkEncapType v) {
        _elemTab.remove(v); return this;
    }
    public boolean contains(TrunkEncapType v) {
        return _elemTab.containsKey(v);
    }
}
