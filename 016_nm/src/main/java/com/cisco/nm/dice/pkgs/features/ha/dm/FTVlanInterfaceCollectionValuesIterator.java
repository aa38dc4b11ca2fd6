/*
 * Wraps an iterator over the collection's values and casts each one to FTVlan; only classes in
 * this package can construct it.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class FTVlanInterfaceCollectionValuesIterator extends IteratorBase
{
    FTVlanInterfaceCollectionValuesIterator(Iterator it)
    {
	_iterator = it;
    }

    public FTVlan next()
    {
	return (FTVlan) _iterator.next();
    }
}
