/*
 * Wraps a raw iterator from PolicyModelListeners and casts each element to PolicyModelListenerIf
 * in next; hasNext is inherited from IteratorBase.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

public final class PolicyModelListenersIterator extends com.cisco.nm.util.collections.IteratorBase {

    PolicyModelListenersIterator(java.util.Iterator it) {
	_iterator = it;
    }

    public PolicyModelListenerIf next() {
	return (PolicyModelListenerIf)_iterator.next();
    }

}
