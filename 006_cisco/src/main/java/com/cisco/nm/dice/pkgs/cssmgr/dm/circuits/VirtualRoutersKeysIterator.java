package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 * An iterator for VirtualRouters keys Implementation is nothing more than a type wrapper around
 * an underlying iterator.
 * 
 * @see VirtualRouters
 * @see VirtualRoutersValuesIterator
 */
public final class VirtualRoutersKeysIterator extends IteratorBase {
	/**
	 * Package-private, so only code in this package, such as VirtualRouters, creates it.
	 */
	VirtualRoutersKeysIterator(Iterator it) {
		_iterator = it;
	}

	/**
	 * Returns the next element in the interation.
	 * 
	 * @exception NoSuchElementException
	 *                iteration has no more elements.
	 */
	public int next() {
		// Unboxes the Integer key. An exhausted underlying iterator throws NoSuchElementException.
		return ((Integer) _iterator.next()).intValue();
	}
}
