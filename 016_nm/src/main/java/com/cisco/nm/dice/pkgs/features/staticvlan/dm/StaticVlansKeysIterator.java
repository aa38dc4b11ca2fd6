/*
 * Iterator over the keys of a StaticVlans map that casts each element to String; only the same
 * package can construct it.
 */
package com.cisco.nm.dice.pkgs.features.staticvlan.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class StaticVlansKeysIterator
	extends IteratorBase
{
	StaticVlansKeysIterator(Iterator it)
	{
            _iterator = it;
	}

	public String next()
	{
            return (String) _iterator.next();
	}
}
