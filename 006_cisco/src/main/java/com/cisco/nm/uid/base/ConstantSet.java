/*
 * Holds a set of Constant values as keys of the inherited _elemTab map. The constructor hands the
 * base the full list of Constant values through _all.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.SetBase;

@SuppressWarnings("serial") public final class ConstantSet extends SetBase {

        public ConstantSet() {
        super();
            _all  = Constant.getAll();
    }

    public ConstantSet incl(Constant v) {
        _elemTab.put(v,Boolean.TRUE);
        return this;
    }

    public ConstantSet excl(Constant v) {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(Constant v) {
        return _elemTab.containsKey(v);
    }
}
