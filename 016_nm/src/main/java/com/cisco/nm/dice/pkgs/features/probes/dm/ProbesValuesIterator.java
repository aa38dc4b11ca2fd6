/*
 * Iterates over Probe values, casting each element; only classes in this package can create it.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

// typed values iterator
public final class ProbesValuesIterator extends IteratorBase {

	public Probe next() {
		Object o = _iterator.next();
		return (Probe) o;
	}

	ProbesValuesIterator(Iterator it) {
		super();
		_iterator = it;
	}

}
