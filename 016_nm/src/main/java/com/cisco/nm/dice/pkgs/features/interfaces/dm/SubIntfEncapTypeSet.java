/*
 * Set of SubIntfEncapType values over the full range from getAll, with membership held as the keys
 * of _elemTab.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class SubIntfEncapTypeSet extends SetBase {
    public SubIntfEncapTypeSet() {
        _all = SubIntfEncapType.getAll();
    }
    /**
     * A repeated add keeps one entry because the value is a map key; incl and excl return this for
     * chaining.
     */
    public SubIntfEncapTypeSet incl(SubIntfEncapType v) {
        _elemTab.put(v, Boolean.TRUE); return this;
    }
    public SubIntfEncapTypeSet excl(SubIntfEncapType v) {
        _elemTab.remove(v); return this;
    }
    public boolean contains(SubIntfEncapType v) {
        return _elemTab.containsKey(v);
    }
}
