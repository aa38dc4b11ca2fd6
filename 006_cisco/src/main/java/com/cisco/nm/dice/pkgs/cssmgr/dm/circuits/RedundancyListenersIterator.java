/*
 * Wraps a ListIterator of RedundancyChangeListenerIf elements so that next, previous and set are
 * typed. Each call forwards to the inherited _iterator.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.ListIteratorBase;

import java.util.ListIterator;

/**
 * Iterator over a list of RedundancyChangeListenerIf elements.
 */

public final class RedundancyListenersIterator extends ListIteratorBase {
    /**
     * Package-private: code in this package passes in the list iterator that gets wrapped.
     */
    RedundancyListenersIterator(ListIterator it) {
        _iterator = it;
    }

    public RedundancyChangeListenerIf next() {
        return (RedundancyChangeListenerIf) _iterator.next();
    }

    public RedundancyChangeListenerIf previous() {
        return (RedundancyChangeListenerIf) _iterator.previous();
    }

    public void set(RedundancyChangeListenerIf e) {
        _iterator.set(e);
    }
}
