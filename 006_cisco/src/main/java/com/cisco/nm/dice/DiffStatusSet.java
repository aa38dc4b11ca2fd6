/*
 * A set of DiffStatus values kept as the keys of _elemTab; incl and excl return the set itself so
 * calls can be chained.
 */
package com.cisco.nm.dice;

import com.cisco.nm.util.enum_.SetBase;

public final class DiffStatusSet
    extends SetBase {
    /**
     * Creates a new instance of DiffStatusSet
     *
     */
    public DiffStatusSet() {
        super();
        // Captures the array that getAll returns now; a later extendWith replaces that array, and
        // this set does not see the change.
        _all = DiffStatus.getAll();
    }

    // methods

    /**
     * incl
     *
     */
    public DiffStatusSet incl(DiffStatus v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    /**
     * excl
     *
     */
    public DiffStatusSet excl(DiffStatus v) {
        _elemTab.remove(v);
        return this;
    }

    /**
     * contains
     *
     */
    public boolean contains(DiffStatus v) {
        return _elemTab.containsKey(v);
    }
}
