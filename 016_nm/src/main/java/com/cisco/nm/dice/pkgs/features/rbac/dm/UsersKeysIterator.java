/*
 * Wraps a key iterator from Users and casts each name key to String.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

public final class UsersKeysIterator extends com.cisco.nm.util.collections.IteratorBase {
    UsersKeysIterator(java.util.Iterator it) {
        _iterator = it;
    }
    public String next() {
        return (String) _iterator.next();
    }
}
