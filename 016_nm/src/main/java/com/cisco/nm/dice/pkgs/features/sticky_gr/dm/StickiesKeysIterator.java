package com.cisco.nm.dice.pkgs.features.sticky_gr.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class StickiesKeysIterator extends IteratorBase {
    StickiesKeysIterator(Iterator it) {
        _iterator = it;
    }

    public String next() {
        return (String) _iterator.next();
    }
}
