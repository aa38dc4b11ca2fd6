/*
 * Tracks chosen ICMPUnreachable elements as keys of the inherited element table, returning this
 * from incl and excl so calls chain.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.enum_.SetBase;

/**
 *  Set of ICMPUnreachable elements.
 */
public final class ICMPUnreachableSet extends SetBase {

    public ICMPUnreachableSet() {
        _all = ICMPUnreachable.getAll();
    }

    public ICMPUnreachableSet incl(ICMPUnreachable v) {
        // contains checks only whether the key is present, not the stored TRUE value.
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public ICMPUnreachableSet excl(ICMPUnreachable v) {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(ICMPUnreachable v) {
        return _elemTab.containsKey(v);
    }

}
