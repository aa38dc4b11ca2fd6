package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 * Each value is cast to FTTrackHSRP in next, so any other value type throws ClassCastException.
 */
public final class FTTrackHSRPCollectionValuesIterator extends IteratorBase {

    // Package private constructor.
    FTTrackHSRPCollectionValuesIterator (Iterator it) {
        _iterator = it;
    }
    
    /**
     * Return the next FTTrackHSRP in the collection
     */
    public FTTrackHSRP next () {
        return (FTTrackHSRP) _iterator.next();
    }
}
