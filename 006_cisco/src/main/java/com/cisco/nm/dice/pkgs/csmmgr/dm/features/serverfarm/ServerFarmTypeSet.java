/*
 * Represents a set of ServerFarmType literals kept as keys in _elemTab, with the full literal list
 * taken from getAll at construction; incl and excl return the set itself so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.util.enum_.SetBase;

public final class ServerFarmTypeSet extends SetBase {
    
    public ServerFarmTypeSet () {
    _all = ServerFarmType.getAll();
    }

    public ServerFarmTypeSet incl (ServerFarmType v) {
    _elemTab.put(v, Boolean.TRUE);
    return this; 
    }

    public ServerFarmTypeSet excl (ServerFarmType v) {
    _elemTab.remove(v);
    return this;
    }

    public boolean contains (ServerFarmType v) {
    return _elemTab.containsKey(v);
    }
}
