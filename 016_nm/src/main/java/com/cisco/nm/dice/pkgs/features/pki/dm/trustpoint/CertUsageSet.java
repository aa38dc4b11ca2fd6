package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Set of possible values for CertUsage.
 */
public final class CertUsageSet extends SetBase {
    public CertUsageSet           // fluent interface
    incl(CertUsage v) {           // includes a value
        // Membership is by key, so including a value twice keeps one entry.
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public CertUsageSet           // fluent interface
    excl(CertUsage v) {           // excludes a value
        _elemTab.remove(v);
        return this;
    }

    public boolean
    contains(CertUsage v) {
        return _elemTab.containsKey(v);
    }

    /**
     * Holds the array current at construction. Later extensions are outside this set's universe.
     */
    public CertUsageSet() {
        _all      = CertUsage.getAll();
    }
}
