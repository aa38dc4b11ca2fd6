/*
 * Holds a set of FieldOption values as keys of the inherited _elemTab map. The constructor hands
 * the base every current option through _all, as returned by FieldOption.getAll.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.SetBase;

@SuppressWarnings("serial") public final class FieldOptionSet extends SetBase {

        public FieldOptionSet() {
        super();
            _all  = FieldOption.getAll();
    }

    public FieldOptionSet incl(FieldOption v) {
        _elemTab.put(v,Boolean.TRUE);
        return this;
    }

    public FieldOptionSet excl(FieldOption v) {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(FieldOption v) {
        return _elemTab.containsKey(v);
    }
}
