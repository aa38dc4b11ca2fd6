/*
 * Holds a subset of Months as keys of _elemTab, with the full Months list as _all; incl and excl
 * return this so calls can chain.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.system;

import com.cisco.nm.util.enum_.SetBase;

public final class MonthsSet extends SetBase 
{
    public MonthsSet()
    {
        _all = Months.getAll();
    }
    
    public MonthsSet incl(Months v)
    {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }
    
    public MonthsSet excl(Months v)
    {
        _elemTab.remove(v);
        return this;
    }
    
    public boolean contains(Months v)
    {
        return _elemTab.containsKey(v);
    }
}
