/*
 * Typed iterator over the map's keys, casting each element of the wrapped iterator to String.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class AuthenListMapKeysIterator extends IteratorBase {
    AuthenListMapKeysIterator(Iterator it) {
        _iterator = it;
    }

    public String next() {
        return (String) _iterator.next();
    }
}
