/*
 * Wraps the values iterator of a RedundantInterfaces map and casts each value to
 * RedundantInterface. Only this package can construct it.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 *  IteratorBase for RedundantInterfaces.
 */
public final class RedundantInterfacesValuesIterator extends IteratorBase
{
    RedundantInterfacesValuesIterator(Iterator it)
    {
       _iterator = it;
    }

    public RedundantInterface next()
    {
        return (RedundantInterface)_iterator.next();
    }
}
