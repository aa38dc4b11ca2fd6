/*
 * Wraps a raw iterator over RoleCollection's values and casts each value to Role; only this
 * package can construct it.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class RoleCollectionValuesIterator extends IteratorBase {
    RoleCollectionValuesIterator(Iterator it) {
        _iterator = it;
    }

    public Role next() {
        return (Role) _iterator.next();
    }
}
