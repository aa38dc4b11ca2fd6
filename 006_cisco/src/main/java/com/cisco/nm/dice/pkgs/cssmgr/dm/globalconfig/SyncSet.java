/*
 * Holds a set of Sync values over the universe Sync.getAll(), where a key in the element table
 * means membership.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

import com.cisco.nm.util.enum_.SetBase;

/**
 * This object implements a Sync set.
 */
public final class SyncSet extends SetBase {

    public SyncSet() {
        _all = Sync.getAll();
    }

    public SyncSet incl(Sync v) {
        // Including a value twice keeps one entry.
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public SyncSet excl(Sync v) {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(Sync v) {
        return _elemTab.containsKey(v);
    }

}
