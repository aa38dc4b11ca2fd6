/*
 * Keeps a subset of MatchCondition_HTTP_Inspection_Header_Length_Type constants as keys of the
 * inherited _elemTab, with chainable incl and excl.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 * TYPE :
 *   Name          :  MatchCondition_HTTP_Inspection_Header_Length_Type
 */

public final
class MatchCondition_HTTP_Inspection_Header_Length_TypeSet extends SetBase
{
    public MatchCondition_HTTP_Inspection_Header_Length_TypeSet()
    {
        super();
        // Captures the array current at construction; extendWith later replaces _All, so this
        // set's _all does not see added entries.
        _all = MatchCondition_HTTP_Inspection_Header_Length_Type.getAll();
    }

    public MatchCondition_HTTP_Inspection_Header_Length_TypeSet incl(MatchCondition_HTTP_Inspection_Header_Length_Type v) 
    {
        // Only key presence counts; including the same element twice keeps one entry.
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public MatchCondition_HTTP_Inspection_Header_Length_TypeSet excl(MatchCondition_HTTP_Inspection_Header_Length_Type v) 
    {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(MatchCondition_HTTP_Inspection_Header_Length_Type v) 
    {
        return _elemTab.containsKey(v);
    }
}
