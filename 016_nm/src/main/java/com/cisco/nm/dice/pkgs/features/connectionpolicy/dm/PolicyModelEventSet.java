/*
 * Represents a subset of PolicyModelEvent values kept as keys of the inherited _elemTab, with _all
 * set to every defined event; incl and excl return this so calls chain.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class PolicyModelEventSet extends SetBase {
    public PolicyModelEventSet() {
        super();
        _all = PolicyModelEvent.getAll();
    }
    
    public PolicyModelEventSet incl(PolicyModelEvent v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }
    
    public PolicyModelEventSet excl(PolicyModelEvent v) {
        _elemTab.remove(v);
        return this;
    }
    
    public boolean contains(PolicyModelEvent v) {
        return _elemTab.containsKey(v);
    }
}
