/*
 * Typed wrapper over the inherited _collection of PolicyModelListenerIf objects, with a second,
 * separate registry of PolicyModelListenersListener observers. Element methods cast or forward to
 * _collection, and the bulk methods act on the other instance's _collection. The check methods ask
 * every observer for a Checkpoint and merge the answers with Checkpoint.consolidate, while
 * elementAdded and elementRemoved broadcast to every observer. add and remove do not call any of
 * these themselves.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

public final class PolicyModelListeners extends com.cisco.nm.util.collections.SetBase {

    public PolicyModelListeners() {}

    public boolean contains(PolicyModelListenerIf o) {
	return _collection.contains(o);
    }

    public PolicyModelListenersIterator iterator() {
	return new PolicyModelListenersIterator(_collection.iterator());
    }

    public PolicyModelListenerIf[] toArray() {
	// Passes an array sized to the collection, so toArray fills that array and the cast to
	// PolicyModelListenerIf[] holds.
	return (PolicyModelListenerIf[])_collection.toArray(new PolicyModelListenerIf[_collection.size()]);
    }

    public boolean add(PolicyModelListenerIf o) {
        return _collection.add(o);
    }

    public boolean remove(PolicyModelListenerIf o) {
	return _collection.remove(o);
    }

    public boolean containsAll(PolicyModelListeners c) {
	return _collection.containsAll(c._collection);
    }

    public boolean addAll(PolicyModelListeners c) {
	return _collection.addAll(c._collection);
    }

    public boolean removeAll(PolicyModelListeners c) {
	return _collection.removeAll(c._collection);
    }

    public boolean retainAll(PolicyModelListeners c) {
	return _collection.retainAll(c._collection);
    }

    /**
     * Overloads rather than overrides Object.equals, so it is chosen only when the argument's
     * static type is PolicyModelListeners; a null argument gives false.
     */
    public boolean equals(PolicyModelListeners c) {
	return c != null && _collection.equals(c._collection);
    }

    // listener mechanism

    private java.util.Set _collectionListeners = new java.util.HashSet();

    public boolean addListener(PolicyModelListenersListener l) {
	return _collectionListeners.add(l);
    }

    public boolean removeListener(PolicyModelListenersListener l) {
	return _collectionListeners.remove(l);
    }

    public com.cisco.nm.util.collections.Checkpoint checkAddElement(PolicyModelListenerIf e) {
	com.cisco.nm.util.collections.Checkpoints cps =
	    new com.cisco.nm.util.collections.Checkpoints();
	java.util.Iterator it = _collectionListeners.iterator();
	while (it.hasNext()) {
	    PolicyModelListenersListener listener = (PolicyModelListenersListener)it.next();
	    // Every observer is asked before the answers are merged, because the loop has no early
	    // exit.
	    cps.add(listener.checkAddElement(e));
	}
	return com.cisco.nm.util.collections.Checkpoint.consolidate(cps);
    }

    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(PolicyModelListenerIf e) {
	com.cisco.nm.util.collections.Checkpoints cps =
	    new com.cisco.nm.util.collections.Checkpoints();
	java.util.Iterator it = _collectionListeners.iterator();
	while (it.hasNext()) {
	    PolicyModelListenersListener listener = (PolicyModelListenersListener)it.next();
	    cps.add(listener.checkRemoveElement(e));
	}
	return com.cisco.nm.util.collections.Checkpoint.consolidate(cps);
    }

    public void elementAdded(PolicyModelListenerIf e) {
	java.util.Iterator it = _collectionListeners.iterator();
	while (it.hasNext()) {
	    PolicyModelListenersListener listener = (PolicyModelListenersListener)it.next();
	    listener.elementAdded(e);
	}
    }

    public void elementRemoved(PolicyModelListenerIf e) {
	java.util.Iterator it = _collectionListeners.iterator();
	while (it.hasNext()) {
	    PolicyModelListenersListener listener = (PolicyModelListenersListener)it.next();
	    listener.elementRemoved(e);
	}
    }

}
