package com.cisco.nm.dice.pkgs.csmmgr.dm.containment;

import com.cisco.nm.util.enum_.SetBase;

public final class BladeTypeSet extends SetBase{
    public BladeTypeSet(){
        // Takes the array as it is now. Labels added later by extendWith are not in _all.
        _all = BladeType.getAll();
    }

    /** Returns this set, so calls can be chained.
      */
    public BladeTypeSet incl(BladeType c) {
        // Membership is the key alone, so including an element twice changes nothing.
        _elemTab.put(c, Boolean.TRUE);
        return this;
    }

    /** Returns this set, so calls can be chained.
      */
    public BladeTypeSet excl(BladeType c) {
        _elemTab.remove(c);
        return this;
    }

    public boolean contains(BladeType c) {
        return _elemTab.containsKey(c);
    }
}
