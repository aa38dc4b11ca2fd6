/*
 * A set of LogDstType members kept as keys in _elemTab, with _all fixed to the members that exist
 * at construction.
 */
package com.cisco.nm.dice.pkgs.features.syslog.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Set-of LogDstType
 */
public final class LogDstTypeSet extends SetBase {

    public LogDstTypeSet() {
        // Keeps the array reference, so after a later extendWith replaces LogDstType's array this
        // set still holds the older list.
        _all = LogDstType.getAll();
    }

    public LogDstTypeSet incl(LogDstType v) {
        // Returns this so calls can be chained.
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public LogDstTypeSet excl(LogDstType v) {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(LogDstType v) {
        return _elemTab.containsKey(v);
    }
}
