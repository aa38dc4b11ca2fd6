/*
 * Wraps a map key iterator and casts each key to String; only this package can construct one.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class VirtualServersKeysIterator extends IteratorBase {
    VirtualServersKeysIterator(Iterator it) {
        _iterator = it;
    }

    public String next() {
        return (String) _iterator.next();
    }
}
