package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 *
 * A "set" object, i.e. an object holding a set of FlowConState elements 
 * where elements may occur at most once in a set.
 * 
 */
public final 
class FlowConStateSet
extends SetBase {

    /**
     * construct an empty set.
     */
    public
    FlowConStateSet()
    {
        // Hands SetBase all FlowConState constants; the new set contains none of them.
        _all = FlowConState.getAll();
    }
    
    /**
     * include an element in this set.
     */
    public FlowConStateSet
    incl(FlowConState v)
    {
        // The key alone records membership, so including an element twice leaves one entry.
        // Returns this so calls chain.
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }
    
    /**
     * exclude an element from this set.
     */
    public FlowConStateSet
    excl(FlowConState v)
    {
        // Excluding an absent element has no effect.
        _elemTab.remove(v);
        return this;
    }
    
    /**
     * check for membership in this set.
     */
    public boolean
    contains(FlowConState v)
    {
        return _elemTab.containsKey(v);
    }
    
}
