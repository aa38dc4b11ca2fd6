/*
 * Typed wrapper over an ArrayList of SourceGroupChangeListenerIf, which holds the listeners that
 * notifyChange calls. Each list operation forwards to _collection and casts its result back to the
 * listener type. A separate set of SourceGroupListenersListener observers can vet changes through
 * the check methods and be told of them through the element methods. Those methods only fan out to
 * the observers; they never change the list themselves.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.ListBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class SourceGroupListeners extends ListBase {
	public SourceGroupListeners(){
		// Backed by an ArrayList, so listeners keep insertion order and duplicates are allowed.
		_collection = new ArrayList();
	}

	public boolean contains(SourceGroupChangeListenerIf o) {
		return _collection.contains(o);
	}

	public SourceGroupListenersIterator iterator() {
		return new SourceGroupListenersIterator(_collection.listIterator());
	}

	public SourceGroupListenersIterator iterator(int index) {
		return new SourceGroupListenersIterator(_collection.listIterator(index));
	}

	public SourceGroupChangeListenerIf[] toArray() {
		// The array is sized to the current count, so the result holds exactly the current
		// listeners and later list changes do not affect it.
		return (SourceGroupChangeListenerIf[])_collection.toArray(new com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupChangeListenerIf[_collection.size()]);
	}

	public boolean add(SourceGroupChangeListenerIf o) {
		return _collection.add(o);
	}

	public boolean remove(SourceGroupChangeListenerIf o) {
		return _collection.remove(o);
	}

	public boolean containsAll(SourceGroupListeners c) {
		return _collection.containsAll(c._collection);
	}

	public boolean addAll(SourceGroupListeners c) {
		return _collection.addAll(c._collection);
	}

	public boolean addAll(int index, SourceGroupListeners c) {
		return _collection.addAll(index, c._collection);
	}

	public boolean removeAll(SourceGroupListeners c) {
		return _collection.removeAll(c._collection);
	}

	public boolean retainAll(SourceGroupListeners c) {
		return _collection.retainAll(c._collection);
	}

	/**
	 * This overloads rather than overrides Object.equals, so it applies only when the static type
	 * is SourceGroupListeners. A null argument gives false.
	 */
	public boolean equals(SourceGroupListeners c) {
		return c != null  &&  _collection.equals(c._collection);
	}

	public SourceGroupChangeListenerIf get(int index) {
		return (SourceGroupChangeListenerIf) _collection.get(index);
	}

	public SourceGroupChangeListenerIf set(int index, SourceGroupChangeListenerIf o) {
		return (SourceGroupChangeListenerIf) _collection.set(index, o);
	}

	public void add(int index, SourceGroupChangeListenerIf o) {
		_collection.add(index, o);
	}

	public SourceGroupChangeListenerIf remove(int index) {
		return (SourceGroupChangeListenerIf) _collection.remove(index);
	}

	public int indexOf(SourceGroupChangeListenerIf o) {
		return _collection.indexOf(o);
	}

	public int lastIndexOf(SourceGroupChangeListenerIf o) {
		return _collection.lastIndexOf(o);
	}

	/**
	 * A HashSet, so each observer is registered at most once and the order in which observers are
	 * called is unspecified.
	 */
	private Set _collectionListeners = new HashSet(); // listeners on the collection of listeners (sic)

	public boolean addListener(SourceGroupListenersListener l) {
		return _collectionListeners.add(l);
	}

	public boolean removeListener(SourceGroupListenersListener l) {
		return _collectionListeners.remove(l);
	}

	// calls prechange listeners
	public Checkpoint checkAddElement(SourceGroupChangeListenerIf e) {
		Checkpoints cps = new Checkpoints();
		for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
			SourceGroupListenersListener x = (SourceGroupListenersListener) it.next();
			// Collects one Checkpoint from each observer; Checkpoint.consolidate then merges them
			// into the single result.
			cps.add(x.checkAddElement(e));
		}
		return Checkpoint.consolidate(cps);
	}

	// calls prechange listeners
	public Checkpoint checkRemoveElement(SourceGroupChangeListenerIf e) {
		Checkpoints cps = new Checkpoints();
		for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
			SourceGroupListenersListener x = (SourceGroupListenersListener) it.next();
			cps.add(x.checkRemoveElement(e));
		}
		return Checkpoint.consolidate(cps);
	}

	// calls change listeners
	public  void elementAdded(SourceGroupChangeListenerIf e) {
		for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
			SourceGroupListenersListener x = (SourceGroupListenersListener) it.next();
			// Runs after the fact and only informs observers; the list itself is not touched here.
			x.elementAdded(e);
		}
	}

	// calls change listeners
	public void elementRemoved(SourceGroupChangeListenerIf e) {
		for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
			SourceGroupListenersListener x = (SourceGroupListenersListener) it.next();
			x.elementRemoved(e);
		}
	}
}
