/*
 * Wraps an iterator over the interface collection's values and casts each next() result to
 * FTTrackInterface, with a package-private constructor.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class FTTrackInterfaceCollectionValuesIterator
		extends IteratorBase {
	FTTrackInterfaceCollectionValuesIterator(Iterator it) {
		_iterator = it;
	}
	
	/**
	* Implements the java.util.Iterator.next() method.
	*/
	public FTTrackInterface next() {
		return (FTTrackInterface) _iterator.next();
	}
}
