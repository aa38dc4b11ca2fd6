/*
 * Set of SvcDeviceType elements kept as keys of _elemTab, with _all bound to the getAll array when
 * the set is built; incl and excl return the set so calls can chain.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.util.enum_.SetBase;

public final class SvcDeviceTypeSet extends SetBase {
    public SvcDeviceTypeSet() {
        super();
        _all = SvcDeviceType.getAll();
    }
    public SvcDeviceTypeSet incl(SvcDeviceType v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }
    public SvcDeviceTypeSet excl(SvcDeviceType v) {
        _elemTab.remove(v);
        return this;
    }
    public boolean contains(SvcDeviceType v) {
        return _elemTab.containsKey(v);
    }
}
