/*
 * Wraps a raw iterator over RoleCollection's keys and casts each key to String; only this package
 * can construct it.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class RoleCollectionKeysIterator extends IteratorBase {
    RoleCollectionKeysIterator(Iterator it) {
        _iterator = it;
    }

    public String next() {
        return (String) _iterator.next();
    }
}
