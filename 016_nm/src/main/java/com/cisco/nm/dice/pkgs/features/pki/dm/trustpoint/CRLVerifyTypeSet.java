package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Set of possible values for CRLVerifyType.
 */
public final class CRLVerifyTypeSet extends SetBase {
    public CRLVerifyTypeSet           // fluent interface
    incl(CRLVerifyType v) {           // includes a value
        // Membership is by key, so including a value twice keeps one entry.
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public CRLVerifyTypeSet           // fluent interface
    excl(CRLVerifyType v) {           // excludes a value
        _elemTab.remove(v);
        return this;
    }

    public boolean
    contains(CRLVerifyType v) {
        return _elemTab.containsKey(v);
    }

    /**
     * Holds the array current at construction. Values added later by extendWith are not part of
     * this set's universe.
     */
    public CRLVerifyTypeSet() {
        _all      = CRLVerifyType.getAll();
    }
}
