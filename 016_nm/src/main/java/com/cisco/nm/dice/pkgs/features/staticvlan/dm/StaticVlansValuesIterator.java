/*
 * Iterator over the values of a StaticVlans map that casts each element to StaticVlan; only the
 * same package can construct it.
 */
package com.cisco.nm.dice.pkgs.features.staticvlan.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class StaticVlansValuesIterator
	extends IteratorBase
{
	StaticVlansValuesIterator( Iterator it)
	{
            _iterator = it;
	}

	public StaticVlan next()
	{
            return (StaticVlan) _iterator.next();
	}
}
