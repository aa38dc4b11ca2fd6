/*
 * Keeps a set of chart types in the inherited element table, with the full range taken from
 * ChartType.getAll(); incl and excl return the set so calls can be chained.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.SetBase;

public final class ChartTypeSet extends SetBase {

    public ChartTypeSet() {
        _all = ChartType.getAll();
    }
    
    
    /**
     * Adds v as a key mapped to Boolean.TRUE, so adding the same type twice leaves one entry.
     */
    public ChartTypeSet incl(ChartType v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }
    

    public ChartTypeSet excl(ChartType v) {
        _elemTab.remove(v);
        return this;
    }


    public boolean contains(ChartType v) {
        return _elemTab.containsKey(v);
    }
}
