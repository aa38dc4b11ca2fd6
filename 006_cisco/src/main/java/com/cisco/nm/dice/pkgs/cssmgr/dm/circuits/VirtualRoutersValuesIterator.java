package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 * An terator for VirtualRouters values implementation is nothing more than a type wrapper around
 * an underlying iterator.
 * 
 * @see VirtualRouters
 * @see VirtualRoutersKeysIterator
 */
public final class VirtualRoutersValuesIterator extends IteratorBase {
	/**
	 * Package-private, so only code in this package creates it.
	 */
	VirtualRoutersValuesIterator(Iterator it) {
		_iterator = it;
	}

	/**
	 * Returns the next element in the interation.
	 * 
	 * @exception NoSuchElementException
	 *                iteration has no more elements.
	 */
	public VirtualRouter next() {
		// The cast holds because VirtualRouters passes its values iterator here.
		return (VirtualRouter) _iterator.next();
	}
}
