/*
 * Stores members as keys of _elemTab, and _all is set to the current VariantType.getAll(). incl
 * and excl return this so calls can be chained.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.SetBase;

public final class VariantTypeSet extends SetBase {
    public VariantTypeSet() {
        _all = VariantType.getAll();
    }

    public VariantTypeSet incl(VariantType v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public VariantTypeSet excl(VariantType v) {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(VariantType v) {
        return _elemTab.containsKey(v);
    }

}
