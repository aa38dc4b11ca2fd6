/*
 * Builds a set of ServiceType constants. Membership is a key in _elemTab, with Boolean.TRUE as the
 * stored value. _all is captured from getAll() when the set is constructed, so constants added
 * later by extendWith are not in an existing set's _all. incl and excl return the set itself for
 * chaining.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.util.enum_.SetBase;

public final class ServiceTypeSet extends SetBase
{

    public ServiceTypeSet()
    {
        _all = ServiceType.getAll();
    }

    public ServiceTypeSet incl(ServiceType servicetype)
    {
        _elemTab.put(servicetype, Boolean.TRUE);
        return this;
    }

    public ServiceTypeSet excl(ServiceType servicetype)
    {
        _elemTab.remove(servicetype);
        return this;
    }

    public boolean contains(ServiceType servicetype)
    {
        return _elemTab.containsKey(servicetype);
    }
}
