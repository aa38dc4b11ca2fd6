package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 *
 * A "set" object, i.e. an object holding a set of InterfaceType elements 
 * where elements may occur at most once in a set.
 * 
 */
public final 
class InterfaceTypeSet
extends SetBase {

    /**
     * construct an empty set.
     */
    public
    InterfaceTypeSet()
    {
        // Every InterfaceType constant goes to SetBase; the set starts with no members.
        _all = InterfaceType.getAll();
    }
    
    /**
     * include an element in this set.
     */
    public InterfaceTypeSet
    incl(InterfaceType v)
    {
        // Presence of the key is the membership test, so including twice keeps one entry. Returns
        // this so calls chain.
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }
    
    /**
     * exclude an element from this set.
     */
    public InterfaceTypeSet
    excl(InterfaceType v)
    {
        // An element not in the set is ignored.
        _elemTab.remove(v);
        return this;
    }
    
    /**
     * check for membership in this set.
     */
    public boolean
    contains(InterfaceType v)
    {
        return _elemTab.containsKey(v);
    }
    
}
