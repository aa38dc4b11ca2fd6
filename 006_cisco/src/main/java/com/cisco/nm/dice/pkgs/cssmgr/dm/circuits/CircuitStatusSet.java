/*
 * Set of CircuitStatus members, kept as keys of the inherited _elemTab. incl and excl return this,
 * so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.enum_.SetBase;

public final class CircuitStatusSet extends SetBase
{
    public CircuitStatusSet()
    {
        // This takes the member array current at construction, so members added later by
        // extendWith are not in this set's _all.
        _all = CircuitStatus.getAll();
    }

    public CircuitStatusSet incl(CircuitStatus v)
    {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }
    public CircuitStatusSet excl(CircuitStatus v)
    {
        _elemTab.remove(v);
        return this;
    }
    public boolean contains(CircuitStatus v)
    {
        return _elemTab.containsKey(v);
    }
}
