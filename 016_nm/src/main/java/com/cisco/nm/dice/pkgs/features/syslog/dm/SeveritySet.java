/*
 * Set of `Severity` values whose membership is the key set of `_elemTab`, with `_all` holding
 * every possible severity.
 */
package com.cisco.nm.dice.pkgs.features.syslog.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class SeveritySet extends SetBase
{
    // constructor
    public SeveritySet() { _all= Severity.getAll(); }

    /**
     * Adding twice overwrites the same key. Both `incl` and `excl` return `this` so calls can be
     * chained.
     */
    public SeveritySet incl(final Severity v) { _elemTab.put(v,Boolean.TRUE); return this; }
    public SeveritySet excl(final Severity v) { _elemTab.remove(v); return this; }
    
    public boolean contains(final Severity v) { return _elemTab.containsKey(v); }
}
