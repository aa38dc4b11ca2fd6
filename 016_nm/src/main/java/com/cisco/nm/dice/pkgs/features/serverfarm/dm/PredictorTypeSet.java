/*
 * Holds a subset of PredictorType constants as keys of _elemTab, with _all giving the full list;
 * incl and excl return this so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class PredictorTypeSet extends SetBase {
    public PredictorTypeSet() {
        _all=PredictorType.getAll();
    }
    public PredictorTypeSet incl(PredictorType v) { _elemTab.put(v,Boolean.TRUE); return this; }
    public PredictorTypeSet excl(PredictorType v) { _elemTab.remove(v);            return this; }
    public boolean contains(PredictorType v) { return _elemTab.containsKey(v); }
}
