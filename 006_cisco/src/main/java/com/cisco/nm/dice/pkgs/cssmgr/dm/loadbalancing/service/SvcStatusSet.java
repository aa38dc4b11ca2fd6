/*
 * Set of SvcStatus elements kept as keys of _elemTab, with _all fixed at construction, so a later
 * SvcStatus.extendWith does not reach it.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.util.enum_.SetBase;

public final class SvcStatusSet extends SetBase {
    public SvcStatusSet() {
        super();
        _all = SvcStatus.getAll();
    }
    public SvcStatusSet incl(SvcStatus v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }
    public SvcStatusSet excl(SvcStatus v) {
        _elemTab.remove(v);
        return this;
    }
    public boolean contains(SvcStatus v) {
        return _elemTab.containsKey(v);
    }
}
