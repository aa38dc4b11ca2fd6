/*
 * Holds a subset of EmptyCertReqAction elements as keys of _elemTab, with _all set to the full
 * element list; incl and excl return this for chaining, and including an element twice leaves one
 * entry.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.util.enum_.SetBase;

public final
class EmptyCertReqActionSet
    extends SetBase
{

    public
    EmptyCertReqActionSet()
    {
        _all = EmptyCertReqAction.getAll();
    }

    public
    EmptyCertReqActionSet      incl(EmptyCertReqAction  v)
    {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public
    EmptyCertReqActionSet      excl(EmptyCertReqAction  v)
    {
        _elemTab.remove(v);
        return this;
    }

    public
    boolean contains(EmptyCertReqAction  v)
    {
        return _elemTab.containsKey(v);
    }
}
