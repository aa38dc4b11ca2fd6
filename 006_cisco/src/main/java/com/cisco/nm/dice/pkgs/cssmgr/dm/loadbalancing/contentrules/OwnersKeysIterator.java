/*
 * Wraps a raw iterator over owner names and casts each element to String; its package-private
 * constructor is used by Owners.keysIterator.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 * Iterator for keys.
 */
public final
class OwnersKeysIterator extends IteratorBase

{

    OwnersKeysIterator(
            Iterator it)

    {
        super();
        _iterator = it;
    }

    public String next()

    {
        return (String) _iterator.next();
    }

}
