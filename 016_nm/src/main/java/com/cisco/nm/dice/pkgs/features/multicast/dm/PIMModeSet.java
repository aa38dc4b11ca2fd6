/*
 * Set of PIMMode values kept as keys of the inherited _elemTab; incl and excl return this so calls
 * can be chained, and the constructor hands the base the full list of modes.
 */
package com.cisco.nm.dice.pkgs.features.multicast.dm;

import com.cisco.nm.util.enum_.SetBase;

public final
class PIMModeSet extends SetBase
{
    public PIMModeSet()
    {
        _all = PIMMode.getAll();
    }

    public PIMModeSet
    incl(PIMMode v)
    {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public PIMModeSet
    excl(PIMMode v)
    {
        _elemTab.remove(v);
        return this;
    }

    public boolean
    contains(PIMMode v)
    {
        return _elemTab.containsKey(v);
    }
}
