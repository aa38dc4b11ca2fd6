/*
 * Wraps a raw iterator so that each call to next() hands back the element cast to
 * CryptoOperationDetails instead of a plain Object.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.cert;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class CryptoOperationsValuesIterator extends IteratorBase {
    CryptoOperationsValuesIterator(Iterator it) {
        _iterator = it;
    }

    public CryptoOperationDetails next() {
        return (CryptoOperationDetails) _iterator.next();
    }
}
