package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 * Iterator over keepalive names in Keepalives, with next typed to return String.
 */
public final class KeepalivesKeysIterator extends IteratorBase {

     KeepalivesKeysIterator(Iterator it)
    {
        _iterator = it;
    }

    public String next()
    {
        return (String) _iterator.next();
    }
}
