/*
 * Typed iterator over the collection's values that casts each one to FTTrackHost; only code in
 * this package can construct it.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class FTTrackHostCollectionValuesIterator extends IteratorBase {

    FTTrackHostCollectionValuesIterator(Iterator it) {
        super();
        _iterator = it;
    }

    public FTTrackHost next() {
        return (FTTrackHost)_iterator.next();
    }
}
