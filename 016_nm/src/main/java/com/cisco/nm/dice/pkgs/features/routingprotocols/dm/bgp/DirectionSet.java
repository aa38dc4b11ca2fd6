/*
 * Keeps a set of Direction members as keys of the base element table. incl and excl return the set
 * itself for chaining, and the full member list comes from Direction.getAll.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.util.enum_.SetBase;

public final class DirectionSet extends SetBase {

    public DirectionSet() {
        super();
        _all = Direction.getAll();
    }

    public DirectionSet incl(Direction v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public DirectionSet excl(Direction v) {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(Direction v) {
        return _elemTab.containsKey(v);
    }

}
