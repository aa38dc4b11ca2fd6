/*
 * Tracks a subset of NaglingState values as keys of the inherited _elemTab, with _all holding
 * every defined state; incl and excl return this for chaining.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class NaglingStateSet extends SetBase {
    public NaglingStateSet() {
        super();
        _all = NaglingState.getAll();
    }
    
    public NaglingStateSet incl(NaglingState v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }
    
    public NaglingStateSet excl(NaglingState v) {
        _elemTab.remove(v);
        return this;
    }
    
    public boolean contains(NaglingState v) {
        return _elemTab.containsKey(v);
    }
}
