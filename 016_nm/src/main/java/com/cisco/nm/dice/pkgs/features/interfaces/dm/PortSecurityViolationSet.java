package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 *
 * A "set" object, i.e. an object holding a set of PortSecurityViolation elements 
 * where elements may occur at most once in a set.
 * 
 */
public final 
class PortSecurityViolationSet
extends SetBase {

    /**
     * construct an empty set.
     */
    public
    PortSecurityViolationSet()
    {
        // Passes all PortSecurityViolation constants to SetBase; the set itself begins with no
        // members.
        _all = PortSecurityViolation.getAll();
    }
    
    /**
     * include an element in this set.
     */
    public PortSecurityViolationSet
    incl(PortSecurityViolation v)
    {
        // Each member maps to Boolean.TRUE, so including one twice still leaves a single entry.
        // Returns this so calls chain.
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }
    
    /**
     * exclude an element from this set.
     */
    public PortSecurityViolationSet
    excl(PortSecurityViolation v)
    {
        // Excluding an element that is absent leaves the set unchanged.
        _elemTab.remove(v);
        return this;
    }
    
    /**
     * check for membership in this set.
     */
    public boolean
    contains(PortSecurityViolation v)
    {
        return _elemTab.containsKey(v);
    }
    
}
