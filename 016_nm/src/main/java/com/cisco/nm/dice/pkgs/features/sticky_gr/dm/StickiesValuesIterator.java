package com.cisco.nm.dice.pkgs.features.sticky_gr.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class StickiesValuesIterator extends IteratorBase {
    StickiesValuesIterator(Iterator it) {
        _iterator = it;
    }

    public Sticky next() {
        return (Sticky) _iterator.next();
    }
}
