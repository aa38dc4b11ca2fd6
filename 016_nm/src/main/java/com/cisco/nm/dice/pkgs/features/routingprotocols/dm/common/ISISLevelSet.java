/*
 * Keeps a set of ISISLevel values as keys of the base class's element table, with each mutator
 * returning the set so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.util.enum_.SetBase;

public final class ISISLevelSet
    extends
        SetBase
{
    public ISISLevelSet()
{
        // Keeps the array present at construction; a later extendWith replaces ISISLevel's array,
        // and this set does not see the replacement.
        _all = ISISLevel.getAll();
    }

    public ISISLevelSet incl(ISISLevel v)
{
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public ISISLevelSet excl(ISISLevel v)
{
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(ISISLevel v)
{
        return _elemTab.containsKey(v);
    }
}
