/*
 * Wraps a map values iterator and casts each value to VIP; a non-VIP value throws
 * ClassCastException.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class VirtualServersValuesIterator extends IteratorBase {
    VirtualServersValuesIterator(Iterator it) {
        _iterator = it;
    }

    public VIP next() {
        return (VIP) _iterator.next();
    }
}
