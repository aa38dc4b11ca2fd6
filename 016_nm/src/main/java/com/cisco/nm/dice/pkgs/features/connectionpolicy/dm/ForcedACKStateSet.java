/*
 * Keeps a set of ForcedACKState values as keys of the inherited _elemTab, with _all pointing at
 * the full value array; incl and excl return this so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class ForcedACKStateSet extends SetBase {
    public ForcedACKStateSet() {
        super();
        _all = ForcedACKState.getAll();
    }
    
    public ForcedACKStateSet incl(ForcedACKState v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }
    
    public ForcedACKStateSet excl(ForcedACKState v) {
        _elemTab.remove(v);
        return this;
    }
    
    public boolean contains(ForcedACKState v) {
        return _elemTab.containsKey(v);
    }
}
