/*
 * Wraps a value iterator from Users and casts each element to User.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

public final class UsersValuesIterator extends com.cisco.nm.util.collections.IteratorBase {
    UsersValuesIterator(java.util.Iterator it) {
        _iterator = it;
    }
    public User next() {
        return (User) _iterator.next();
    }
}
