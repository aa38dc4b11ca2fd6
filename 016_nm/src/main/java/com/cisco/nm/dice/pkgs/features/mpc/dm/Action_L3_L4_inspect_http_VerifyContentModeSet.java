/*
 * Set of Action_L3_L4_inspect_http_VerifyContentMode elements, kept as the keys of the inherited
 * _elemTab map. The full element list goes into _all at construction.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class Action_L3_L4_inspect_http_VerifyContentModeSet
    extends SetBase
{
    public Action_L3_L4_inspect_http_VerifyContentModeSet()
    {
        _all = Action_L3_L4_inspect_http_VerifyContentMode.getAll();
    }

    public Action_L3_L4_inspect_http_VerifyContentModeSet incl(Action_L3_L4_inspect_http_VerifyContentMode v)
    {
        // Putting an element that is already present still leaves one entry; returning this lets
        // incl and excl calls be chained.
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public Action_L3_L4_inspect_http_VerifyContentModeSet excl(Action_L3_L4_inspect_http_VerifyContentMode v)
    {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(Action_L3_L4_inspect_http_VerifyContentMode v)
    {
        return _elemTab.containsKey(v);
    }
}
