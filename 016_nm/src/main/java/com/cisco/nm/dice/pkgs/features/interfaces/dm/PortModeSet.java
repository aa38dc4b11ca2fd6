package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 *
 * A "set" object, i.e. an object holding a set of PortMode elements 
 * where elements may occur at most once in a set.
 * 
 */
public final 
class PortModeSet
extends SetBase {

    /**
     * construct an empty set.
     */
    public
    PortModeSet()
    {
        // Supplies SetBase with all PortMode constants; nothing is included yet.
        _all = PortMode.getAll();
    }
    
    /**
     * include an element in this set.
     */
    public PortModeSet
    incl(PortMode v)
    {
        // Membership lives in the key, so a repeated incl adds nothing new. Returns this so calls
        // chain.
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }
    
    /**
     * exclude an element from this set.
     */
    public PortModeSet
    excl(PortMode v)
    {
        // Excluding a non-member is a no-op.
        _elemTab.remove(v);
        return this;
    }
    
    /**
     * check for membership in this set.
     */
    public boolean
    contains(PortMode v)
    {
        return _elemTab.containsKey(v);
    }
    
}
