/*
 * Represents a subset of MatchCondition_HTTP_Inspection_Length_Mode constants as keys in the
 * inherited _elemTab, with chainable updates.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 * TYPE :
 *   Name          :  MatchCondition_HTTP_Inspection_Length_Mode
 */

public final
class MatchCondition_HTTP_Inspection_Length_ModeSet extends SetBase
{
    public MatchCondition_HTTP_Inspection_Length_ModeSet()
    {
        super();
        // Takes the array as it is now; extending the enumeration later does not change this set's
        // _all.
        _all = MatchCondition_HTTP_Inspection_Length_Mode.getAll();
    }

    public MatchCondition_HTTP_Inspection_Length_ModeSet incl(MatchCondition_HTTP_Inspection_Length_Mode v) 
    {
        // Boolean.TRUE only marks presence, so repeated inclusion has no further effect.
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public MatchCondition_HTTP_Inspection_Length_ModeSet excl(MatchCondition_HTTP_Inspection_Length_Mode v) 
    {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(MatchCondition_HTTP_Inspection_Length_Mode v) 
    {
        return _elemTab.containsKey(v);
    }
}
