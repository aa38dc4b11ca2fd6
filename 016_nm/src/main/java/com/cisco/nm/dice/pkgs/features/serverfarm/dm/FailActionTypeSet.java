package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Set of FailActionType constants kept as the keys of _elemTab, with incl and excl returning this
 * for chaining.
 */
public final class FailActionTypeSet extends SetBase
{
    public FailActionTypeSet()
    {
        super();
        // Holds the _All array current when the set is created; extendWith later assigns a new
        // array that this set does not see.
        _all = FailActionType.getAll();
    }
    
    public FailActionTypeSet incl(FailActionType v)
    {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }
    
    public FailActionTypeSet excl(FailActionType v)
    {
        _elemTab.remove(v);
        return this;
    }
    
    public boolean contains(FailActionType v)
    {
        return _elemTab.containsKey(v);
    }
}
