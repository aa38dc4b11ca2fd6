/*
 * Holds a subset of MatchConditionType kinds as keys of the inherited _elemTab, with the full list
 * from getAll captured at construction. incl and excl return this, so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class MatchConditionTypeSet extends SetBase
{
    public MatchConditionTypeSet()
    {
        _all = MatchConditionType.getAll();
    }

    public MatchConditionTypeSet incl(MatchConditionType v)
    {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public MatchConditionTypeSet excl(MatchConditionType v)
    {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(MatchConditionType v)
    {
        return _elemTab.containsKey(v);
    }
}
