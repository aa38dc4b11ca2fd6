/*
 * Wraps the key iterator of a RedundantInterfaces map and casts each key to String. Only this
 * package can construct it.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 *  IteratorBase for RedundantInterfaces.
 */
public final class RedundantInterfacesKeysIterator extends IteratorBase
{
    RedundantInterfacesKeysIterator(Iterator it)
    {
       _iterator = it;
    }

    public String next()
    {
        return (String)_iterator.next();
    }
}
