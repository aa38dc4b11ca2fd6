/*
 * Set of Action_L3_L4_inspect_http_StrictMode constants recorded as keys in _elemTab, with
 * Boolean.TRUE as a marker; incl and excl return the same set so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
* Enumerated set class for use with Action_L3_L4_inspect_http_StrictMode value
*/
public final class Action_L3_L4_inspect_http_StrictModeSet extends SetBase
{
    public Action_L3_L4_inspect_http_StrictModeSet()
    {
        // Snapshot of the array at construction; entries added later by extendWith are not in it.
        _all = Action_L3_L4_inspect_http_StrictMode.getAll();
    }

    public Action_L3_L4_inspect_http_StrictModeSet incl(Action_L3_L4_inspect_http_StrictMode v)
    {
        _elemTab.put(v, java.lang.Boolean.TRUE);
        return this;
    }

    public Action_L3_L4_inspect_http_StrictModeSet excl(Action_L3_L4_inspect_http_StrictMode v)
    {
        _elemTab.remove(v);
        return this;
    }
	
    public boolean contains(Action_L3_L4_inspect_http_StrictMode v)
    {
        return _elemTab.containsKey(v);
    }
}
