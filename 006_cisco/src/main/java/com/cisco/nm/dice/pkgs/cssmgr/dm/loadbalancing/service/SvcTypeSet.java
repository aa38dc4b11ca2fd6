/*
 * Holds a set of `SvcType` constants as keys in the inherited `_elemTab`. The constructor hands
 * the superclass the full list of constants. `incl` and `excl` return the set so that calls can be
 * chained.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.util.enum_.SetBase;

/**
 * This class represents a set of 'SvcType' enumerations.
 */
public final
    class SvcTypeSet extends SetBase
{
    public
       SvcTypeSet
          ()
    {
        _all = SvcType.getAll();
    }
    
    public SvcTypeSet
    incl
       ( final SvcType v )
    {
        _elemTab.put( v, Boolean.TRUE );
        return this;
    }
        
    public SvcTypeSet
    excl
       ( final SvcType v )
    {
        _elemTab.remove( v );
        return this;
    }
        
    public boolean
    contains
       ( final SvcType v )
    {
        return _elemTab.containsKey( v );
    }
        
}

// SvcTypeSet
