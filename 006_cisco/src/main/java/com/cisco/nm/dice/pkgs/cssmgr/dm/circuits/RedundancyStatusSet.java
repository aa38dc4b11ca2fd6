/*
 * Set of RedundancyStatus constants held in _elemTab, with chainable incl and excl.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Set of RedundancyStatus.
 */

@SuppressWarnings({ "serial" })
public final class RedundancyStatusSet extends SetBase {

    public RedundancyStatusSet() {
        // Holds the _All array of this moment; extendWith later swaps in a new array that this set
        // does not see.
        _all = RedundancyStatus.getAll();
    }

    public RedundancyStatusSet incl(RedundancyStatus v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public RedundancyStatusSet excl(RedundancyStatus v) {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(RedundancyStatus v) {
        return _elemTab.containsKey(v);
    } 
}
