/*
 * Wraps a Crls key iterator so that next() returns each CRL name typed as a String.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.crl;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class CrlsKeysIterator extends IteratorBase {
    CrlsKeysIterator(Iterator it) {
        _iterator = it;
    }

    public String next() {
        return (String) _iterator.next();
    }
}
