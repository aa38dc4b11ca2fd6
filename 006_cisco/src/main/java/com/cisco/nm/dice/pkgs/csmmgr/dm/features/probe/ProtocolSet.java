/*
 * Builds a set of Protocol constants as keys of _elemTab, capturing the full list from
 * Protocol.getAll at construction; incl and excl return this so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe;

import com.cisco.nm.util.enum_.SetBase;

public final class ProtocolSet extends SetBase
{
    public ProtocolSet( ) {
        _all = Protocol.getAll( ) ;
    }

    public ProtocolSet incl(Protocol v) {
        _elemTab.put(v, Boolean.TRUE) ;
        return this ;
    }

    public ProtocolSet excl(Protocol v) {
        _elemTab.remove(v) ;
        return this ;
    }

    public boolean contains(Protocol v) {
        return _elemTab.containsKey(v) ;
    }
}
