/*
 * Wraps an iterator over the collection's keys and casts each key to Integer; the package-private
 * constructor lets only this package create it.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class FTVlanInterfaceCollectionKeysIterator extends IteratorBase
{
    FTVlanInterfaceCollectionKeysIterator(Iterator it)
    {
	_iterator = it;
    }

    public Integer next()
    {
	return (Integer) _iterator.next();
    }
}
