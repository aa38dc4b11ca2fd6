/*
 * Iterates over probe names, casting each key to String; only classes in this package can create
 * it.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

// typed keys iterator
public final class ProbesKeysIterator extends IteratorBase {

	public String next() {
		Object key = _iterator.next();
		return (String) key;
	}
	
	ProbesKeysIterator(Iterator it) {
		super();
		_iterator = it;
	}

}
