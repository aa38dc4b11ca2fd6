/*
 * Typed iterator over the collection's keys that casts each key to String; only code in this
 * package can construct it.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class FTTrackHostCollectionKeysIterator extends IteratorBase {

    FTTrackHostCollectionKeysIterator(Iterator it) {
        super(); 
        _iterator = it;
    }

    public String next() {
        return (String)_iterator.next();
    }
}
