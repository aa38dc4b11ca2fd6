/*
 * Set of Action_L3_L4_nat_Mode elements, kept as keys of the inherited _elemTab map, with the
 * element list taken from getAll at construction.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class Action_L3_L4_nat_ModeSet
    extends SetBase
{
    public Action_L3_L4_nat_ModeSet()
    {
        _all = Action_L3_L4_nat_Mode.getAll();
    }

    public Action_L3_L4_nat_ModeSet incl(Action_L3_L4_nat_Mode v)
    {
        // Duplicates collapse to one key; returning this allows chained incl and excl calls.
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public Action_L3_L4_nat_ModeSet excl(Action_L3_L4_nat_Mode v)
    {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(Action_L3_L4_nat_Mode v)
    {
        return _elemTab.containsKey(v);
    }
}
