/*
 * Wraps a Crls values iterator so that next() returns each entry typed as Crl.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.crl;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class CrlsValuesIterator extends IteratorBase {
    CrlsValuesIterator(Iterator it) {
        _iterator = it;
    }

    public Crl next() {
        return (Crl) _iterator.next();
    }
}
