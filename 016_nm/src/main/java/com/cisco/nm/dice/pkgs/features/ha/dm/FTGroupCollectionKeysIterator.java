/*
 * Adapts a raw key iterator, casting each element to Integer; the package-private constructor is
 * used by FTGroupCollection.keysIterator.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class FTGroupCollectionKeysIterator
	extends IteratorBase
{
	FTGroupCollectionKeysIterator(Iterator iter) {
		_iterator = iter;
	}

	public Integer next() {
		return (Integer) _iterator.next();
	}	
}
