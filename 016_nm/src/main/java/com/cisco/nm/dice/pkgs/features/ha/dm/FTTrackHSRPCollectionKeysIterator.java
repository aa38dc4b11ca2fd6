package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 * Each key is cast to String in next, so a non-String key throws ClassCastException.
 */
public final class FTTrackHSRPCollectionKeysIterator extends IteratorBase {

    // Package private constructor.
    FTTrackHSRPCollectionKeysIterator (Iterator it) {
        _iterator = it;
    }
    
    /**
     * Return the next String in the collection
     */
    public String next () {
        return (String) _iterator.next();
    }
}
