/*
 * Typed iterator over the map's values; the package-private constructor lets only this package
 * wrap a raw iterator.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class AuthenListMapValuesIterator extends IteratorBase {
    AuthenListMapValuesIterator(Iterator it) {
        _iterator = it;
    }

    public AuthenList next() {
        return (AuthenList) _iterator.next();
    }
}
