/*
 * Tracks chosen ICMPRedirectStatus elements as keys of the inherited element table.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.enum_.SetBase;

/**
 *  Set of ICMPRedirectStatus elements.
 */
public final class ICMPRedirectStatusSet extends SetBase {

    public ICMPRedirectStatusSet() {
        // Keeps the array current at construction; a later extendWith installs a new array that
        // this set won't see.
        _all = ICMPRedirectStatus.getAll();
    }

    public ICMPRedirectStatusSet incl(ICMPRedirectStatus v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public ICMPRedirectStatusSet excl(ICMPRedirectStatus v) {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(ICMPRedirectStatus v) {
        return _elemTab.containsKey(v);
    }

}
