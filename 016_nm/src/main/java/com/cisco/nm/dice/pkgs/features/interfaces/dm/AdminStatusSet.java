package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 *
 * A "set" object, i.e. an object holding a set of AdminStatus elements 
 * where elements may occur at most once in a set.
 * 
 */
public final 
class AdminStatusSet
extends SetBase {

    /**
     * construct an empty set.
     */
    public
    AdminStatusSet()
    {
        // Gives SetBase the full list of constants; the element table itself starts empty.
        _all = AdminStatus.getAll();
    }
    
    /**
     * include an element in this set.
     */
    public AdminStatusSet
    incl(AdminStatus v)
    {
        // Each element maps to Boolean.TRUE, so including it twice still leaves one entry.
        // Returning this lets calls chain.
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }
    
    /**
     * exclude an element from this set.
     */
    public AdminStatusSet
    excl(AdminStatus v)
    {
        _elemTab.remove(v);
        return this;
    }
    
    /**
     * check for membership in this set.
     */
    public boolean
    contains(AdminStatus v)
    {
        return _elemTab.containsKey(v);
    }
    
}
