/*
 * Holds a set of BAddress constants as keys of _elemTab, each mapped to Boolean.TRUE.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky;

import com.cisco.nm.util.enum_.SetBase;

public 
final class BAddressSet extends SetBase 
{
    public BAddressSet()
    {
        super();
        // Captures the array current at construction, so constants added later by extendWith are
        // missing from _all.
        _all = BAddress.getAll();
    }

    public BAddressSet incl(BAddress v) 
    {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public BAddressSet excl(BAddress v)
    {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(BAddress v)
    {
        return _elemTab.containsKey(v);
    }

}
