/*
 * Set of RedundancyProtocolStatus constants kept in the inherited _elemTab. incl and excl return
 * this, so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Set of RedundancyProtocolStatus.
 */

@SuppressWarnings({ "serial" })
public final class RedundancyProtocolStatusSet extends SetBase {

    public RedundancyProtocolStatusSet() {
        // Captures the array current at construction. A later extendWith replaces _All, so this
        // set keeps the earlier array.
        _all = RedundancyProtocolStatus.getAll();
    }

    public RedundancyProtocolStatusSet incl(RedundancyProtocolStatus v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public RedundancyProtocolStatusSet excl(RedundancyProtocolStatus v) {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(RedundancyProtocolStatus v) {
        return _elemTab.containsKey(v);
    } 
}
