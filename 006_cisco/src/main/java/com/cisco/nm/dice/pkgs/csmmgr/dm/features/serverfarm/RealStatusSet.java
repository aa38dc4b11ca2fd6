/*
 * Set of RealStatus values held as keys of _elemTab; _all keeps the array getAll returned at
 * construction, so values added later by RealStatus.extendWith are not in it.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.util.enum_.SetBase;

public final class RealStatusSet extends SetBase
{
    public
    RealStatusSet()
    {
        super();
        _all = RealStatus.getAll();
    }
    
    public RealStatusSet incl(RealStatus v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public RealStatusSet excl(RealStatus v) {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(RealStatus v) {
        return _elemTab.containsKey(v);
    }
}
