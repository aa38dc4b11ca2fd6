/*
 * Holds a set of SGType constants as keys of _elemTab, each mapped to Boolean.TRUE.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky;

import com.cisco.nm.util.enum_.SetBase;

public 
final class SGTypeSet extends SetBase 
{
    public SGTypeSet()
    {
        super();
        // Snapshot of the array at construction; constants later added by extendWith do not appear
        // in _all.
        _all = SGType.getAll();
    }

    public SGTypeSet incl(SGType v) 
    {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public SGTypeSet excl(SGType v)
    {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(SGType v)
    {
        return _elemTab.containsKey(v);
    }

}
