/*
 * Set of BladeState values kept as keys of _elemTab, whose incl and excl return the set itself for
 * chaining.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.util.enum_.SetBase;

public final class BladeStateSet extends SetBase {

    public BladeStateSet(){
        super();
        // Captures the array current at construction; a later extendWith replaces that array,
        // which this set does not see.
        _all = BladeState.getAll();
    }

    public BladeStateSet incl(BladeState v){
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public BladeStateSet excl(BladeState v){
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(BladeState v){
        return _elemTab.containsKey(v);
    }

}
