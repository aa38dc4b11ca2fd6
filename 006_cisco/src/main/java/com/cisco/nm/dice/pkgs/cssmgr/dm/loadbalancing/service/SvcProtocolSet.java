/*
 * Set of SvcProtocol elements kept as keys of _elemTab; _all is fixed at construction, so a later
 * SvcProtocol.extendWith, which installs a new array, does not reach it.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.util.enum_.SetBase;

public final class SvcProtocolSet extends SetBase {
    public SvcProtocolSet() {
        super();
        _all = SvcProtocol.getAll();
    }
    public SvcProtocolSet incl(SvcProtocol v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }
    public SvcProtocolSet excl(SvcProtocol v) {
        _elemTab.remove(v);
        return this;
    }
    public boolean contains(SvcProtocol v) {
        return _elemTab.containsKey(v);
    }
}
