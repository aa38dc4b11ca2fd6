package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 *
 * A "set" object, i.e. an object holding a set of IPAddressValidationType elements 
 * where elements may occur at most once in a set.
 * 
 */
public final 
class IPAddressValidationTypeSet
extends SetBase {

    /**
     * construct an empty set.
     */
    public
    IPAddressValidationTypeSet()
    {
        // SetBase receives every IPAddressValidationType constant; membership starts empty.
        _all = IPAddressValidationType.getAll();
    }
    
    /**
     * include an element in this set.
     */
    public IPAddressValidationTypeSet
    incl(IPAddressValidationType v)
    {
        // The Boolean.TRUE value only marks presence, so a second incl of the same element changes
        // nothing. Returns this so calls chain.
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }
    
    /**
     * exclude an element from this set.
     */
    public IPAddressValidationTypeSet
    excl(IPAddressValidationType v)
    {
        // Removing a non-member leaves the set as it was.
        _elemTab.remove(v);
        return this;
    }
    
    /**
     * check for membership in this set.
     */
    public boolean
    contains(IPAddressValidationType v)
    {
        return _elemTab.containsKey(v);
    }
    
}
