package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 *
 * A "set" object, i.e. an object holding a set of ConnectionMode elements 
 * where elements may occur at most once in a set.
 * 
 */
public final 
class ConnectionModeSet
extends SetBase {

    /**
     * construct an empty set.
     */
    public
    ConnectionModeSet()
    {
        // Registers every ConnectionMode constant with SetBase. No element is included yet.
        _all = ConnectionMode.getAll();
    }
    
    /**
     * include an element in this set.
     */
    public ConnectionModeSet
    incl(ConnectionMode v)
    {
        // Boolean.TRUE is only a marker; membership is the key. Adding a member already present
        // changes nothing.
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }
    
    /**
     * exclude an element from this set.
     */
    public ConnectionModeSet
    excl(ConnectionMode v)
    {
        // Removing an element that is not in the set leaves it unchanged. Returns this for
        // chaining.
        _elemTab.remove(v);
        return this;
    }
    
    /**
     * check for membership in this set.
     */
    public boolean
    contains(ConnectionMode v)
    {
        return _elemTab.containsKey(v);
    }
    
}
