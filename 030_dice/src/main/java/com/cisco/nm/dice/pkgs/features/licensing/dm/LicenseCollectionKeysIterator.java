/*
 * Wraps a key iterator from LicenseCollection and casts each element to String. Only this package
 * can construct it.
 */
package com.cisco.nm.dice.pkgs.features.licensing.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
Provides non-modifiable iterator for LicenseCollection.
 */
public final class LicenseCollectionKeysIterator extends IteratorBase
{
    LicenseCollectionKeysIterator(final Iterator it) { _iterator = it; }
    public java.lang.String next() { return (java.lang.String)_iterator.next(); }
}
