/*
 * Set of FailoverType constants, kept as keys of _elemTab with a TRUE marker; incl and excl return
 * this so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.SetBase;

public final class FailoverTypeSet extends SetBase {

    /**
     * Keeps the array getAll() returns at construction, so constants added later by extendWith are
     * absent from this set's _all.
     */
    public FailoverTypeSet() {
        _all = FailoverType.getAll();
    }

    public FailoverTypeSet incl(FailoverType v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public FailoverTypeSet excl(FailoverType v) {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(FailoverType v) {
        return _elemTab.containsKey(v);
    }

}
