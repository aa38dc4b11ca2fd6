/*
 * Holds a subset of MaskType constants as keys of _elemTab against the full list in _all; incl and
 * excl return this so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class MaskTypeSet extends SetBase {
    public MaskTypeSet() {
        _all=MaskType.getAll();
    }
    public MaskTypeSet incl(MaskType v) { _elemTab.put(v,Boolean.TRUE); return this; }
    public MaskTypeSet excl(MaskType v) { _elemTab.remove(v);            return this; }
    public boolean contains(MaskType v) { return _elemTab.containsKey(v); }
}
