package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 * Iterator over Keepalive values in Keepalives, with next typed to return Keepalive.
 */
public final class KeepalivesValuesIterator extends IteratorBase {

    KeepalivesValuesIterator(Iterator it)
    {
        _iterator = it;
    }

    public Keepalive next()
    {
        return (Keepalive) _iterator.next();
    }
}
