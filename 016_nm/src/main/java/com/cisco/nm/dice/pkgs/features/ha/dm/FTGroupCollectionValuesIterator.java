/*
 * Adapts a raw iterator over an FTGroupCollection's values, casting each element to FTGroup; the
 * package-private constructor is used by valuesIterator.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class FTGroupCollectionValuesIterator
	extends IteratorBase
{
	FTGroupCollectionValuesIterator(Iterator iter) {
		_iterator = iter;
	}

	public FTGroup next() {
		return (FTGroup) _iterator.next();
	}	
}
