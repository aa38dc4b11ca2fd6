/*
 * Wraps a values iterator from LicenseCollection and casts each element to License. Only this
 * package can construct it.
 */
package com.cisco.nm.dice.pkgs.features.licensing.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
Provides non-modifiable iterator for LicenseCollection values.
 */
public final class LicenseCollectionValuesIterator extends IteratorBase
{
    LicenseCollectionValuesIterator(final Iterator it) { _iterator = it; }
    public License next() { return (License)_iterator.next(); }
}
