/*
 * Wraps a raw iterator over RuleCollection's Integer keys and unboxes each key to an int; only
 * this package can construct it.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class RuleCollectionKeysIterator extends IteratorBase {
    RuleCollectionKeysIterator(Iterator it) {
        _iterator = it;
    }

    public int next() {
        return ((Integer) _iterator.next()).intValue();
    }
}
