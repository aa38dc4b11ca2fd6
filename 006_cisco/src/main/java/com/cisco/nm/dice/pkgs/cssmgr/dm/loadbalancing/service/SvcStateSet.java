/*
 * Set of SvcState elements stored as keys of _elemTab, with _all fixed to the getAll array at
 * construction; incl and excl return the set for chaining.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.util.enum_.SetBase;

public final class SvcStateSet extends SetBase {
    public SvcStateSet() {
        super();
        _all = SvcState.getAll();
    }
    public SvcStateSet incl(SvcState v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }
    public SvcStateSet excl(SvcState v) {
        _elemTab.remove(v);
        return this;
    }
    public boolean contains(SvcState v) {
        return _elemTab.containsKey(v);
    }
}
