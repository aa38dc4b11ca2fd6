/*
 * Set of TLSVersionRollbackAction constants over the whole _All array: incl and excl add and drop
 * entries in the inherited _elemTab and return this for chaining, and contains tests membership.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class TLSVersionRollbackActionSet extends SetBase
{
    public TLSVersionRollbackActionSet()
    {
        _all = TLSVersionRollbackAction.getAll();
    }

    public TLSVersionRollbackActionSet incl(TLSVersionRollbackAction v)
    {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }
    
    public TLSVersionRollbackActionSet excl(TLSVersionRollbackAction v)
    {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(TLSVersionRollbackAction v)
    {
    	return _elemTab.containsKey(v);
    }
}
