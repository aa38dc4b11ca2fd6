/*
 * Keeps a set of Requesttype values as the keys of _elemTab; incl and excl return the set itself
 * so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class RequesttypeSet extends SetBase {

    /**
     * Takes the array current at construction, so entries added later by extendWith are not in
     * _all.
     */
    public RequesttypeSet() {
        _all = Requesttype.getAll();
    }

    public RequesttypeSet incl(Requesttype v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public RequesttypeSet excl(Requesttype v) {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(Requesttype v) {
        return _elemTab.containsKey(v);
    }
}
