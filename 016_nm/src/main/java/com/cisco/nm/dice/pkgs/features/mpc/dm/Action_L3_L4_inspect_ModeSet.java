/*
 * A set of Action_L3_L4_inspect_Mode constants kept as keys of _elemTab; incl and excl return the
 * set for chaining. _all is captured at construction, so a set made before extendWith does not see
 * later entries.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
* Enumerated set class for use with Action_L3_L4_inspect_Mode value
*/
public final class Action_L3_L4_inspect_ModeSet extends SetBase
{
    public Action_L3_L4_inspect_ModeSet()
    {
        _all = Action_L3_L4_inspect_Mode.getAll();
    }

    public Action_L3_L4_inspect_ModeSet incl(Action_L3_L4_inspect_Mode v)
    {
        _elemTab.put(v, java.lang.Boolean.TRUE);
        return this;
    }

    public Action_L3_L4_inspect_ModeSet excl(Action_L3_L4_inspect_Mode v)
    {
        _elemTab.remove(v);
        return this;
    }
	
    public boolean contains(Action_L3_L4_inspect_Mode v)
    {
        return _elemTab.containsKey(v);
    }
}
