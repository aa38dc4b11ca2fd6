/*
 * Holds a chosen subset of FAQ constants as keys of the inherited _elemTab; incl and excl return
 * this so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.home;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Set of enumeration values type FAQ.
 */
public final class FAQSet extends SetBase {
    public FAQSet() {
        // Stores the array current at construction; a later extendWith swaps in a new array that
        // this set does not see.
        _all = FAQ.getAll();
    }

    public FAQSet incl(FAQ v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public FAQSet excl(FAQ v) {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(FAQ v) {
        return _elemTab.containsKey(v);
    }
}
