/*
 * Set of PortStatusType values whose full range _all is every constant from getAll, with
 * membership held as the keys of _elemTab.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class PortStatusTypeSet extends SetBase {
    public PortStatusTypeSet() {
        _all = PortStatusType.getAll();
    }
    /**
     * Adding a value twice leaves one entry because the value is a map key; returns this so calls
     * can be chained.
     */
    public PortStatusTypeSet incl(PortStatusType v) {
        _elemTab.put(v, Boolean.TRUE); return this;
    }
    public PortStatusTypeSet excl(PortStatusType v) {
        _elemTab.remove(v); return this;
    }
    public boolean contains(PortStatusType v) {
        return _elemTab.containsKey(v);
    }
}
