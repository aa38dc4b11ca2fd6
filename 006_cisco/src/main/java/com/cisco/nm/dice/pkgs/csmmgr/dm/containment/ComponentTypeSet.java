package com.cisco.nm.dice.pkgs.csmmgr.dm.containment;

import com.cisco.nm.util.enum_.SetBase;

public final class ComponentTypeSet extends SetBase{
    public ComponentTypeSet(){
        // Snapshot of the current array. Kinds added later by extendWith are not included.
        _all = ComponentType.getAll();
    }

    /** Returns this set, so calls can be chained.
      */
    public ComponentTypeSet incl(ComponentType c) {
        // Membership is the key alone, so a repeated incl changes nothing.
        _elemTab.put(c, Boolean.TRUE);
        return this;
    }

    /** Returns this set, so calls can be chained.
      */
    public ComponentTypeSet excl(ComponentType c) {
        _elemTab.remove(c);
        return this;
    }

    public boolean contains(ComponentType c) {
        return _elemTab.containsKey(c);
    }
}
