package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.ListBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Ordered list of RedundancyChangeListenerIf objects backed by an ArrayList, with typed list
 * operations; contains, indexOf and remove(Object) use the elements' equals. Nothing here calls
 * refreshUI on them. A separate HashSet of RedundancyListenersListener objects watches the list,
 * but only through the check and notification methods that the caller invokes; add, set and remove
 * never consult it.
 */
public final class RedundancyListeners extends ListBase {

	public RedundancyListeners() {
		// Every other method dereferences _collection, so it must be assigned here.
		_collection = new ArrayList();
	}

	public boolean contains(RedundancyChangeListenerIf o)
	{ return _collection.contains(o); }

	public RedundancyListenersIterator iterator()
	{ return new RedundancyListenersIterator(_collection.listIterator()); }

	/**
	 * index ranges from 0 to size(); iterator(size()) starts past the end.
	 */
	public RedundancyListenersIterator iterator(int index)
	{ return new RedundancyListenersIterator(_collection.listIterator(index)); }

	public RedundancyChangeListenerIf[] toArray()
	{ return (RedundancyChangeListenerIf[])_collection.toArray(new RedundancyChangeListenerIf[_collection.size()]); }

	public boolean add(RedundancyChangeListenerIf o)
	{ return _collection.add(o); }

	/**
	 * Removes only the first equal element; remove(int) removes by position instead.
	 */
	public boolean remove(RedundancyChangeListenerIf o)
	{ return _collection.remove(o); }

	public boolean containsAll(RedundancyListeners c)
	{ return _collection.containsAll(c._collection); }

	public boolean addAll(RedundancyListeners c)
	{ return _collection.addAll(c._collection); }

	/**
	 * Inserts c's elements in order at index, shifting later ones right: [x, y] at 1 into [a, b]
	 * gives [a, x, y, b].
	 */
	public boolean addAll(int index, RedundancyListeners c)
	{ return _collection.addAll(index, c._collection); }

	public boolean removeAll(RedundancyListeners c)
	{ return _collection.removeAll(c._collection); }

	public boolean retainAll(RedundancyListeners c)
	{ return _collection.retainAll(c._collection); }

	public boolean equals(RedundancyListeners c) // specific !
	{ return c!=null && _collection.equals(c._collection); }

	public RedundancyChangeListenerIf get(int index)
	{ return (RedundancyChangeListenerIf)_collection.get(index); }

	public RedundancyChangeListenerIf set(int index, RedundancyChangeListenerIf o)
	{ return (RedundancyChangeListenerIf)_collection.set(index,o); }

	public void add(int index, RedundancyChangeListenerIf o)
	{ _collection.add(index,o); }

	public RedundancyChangeListenerIf remove(int index)
	{ return (RedundancyChangeListenerIf)_collection.remove(index); }

	/**
	 * Returns -1 when absent; with a at positions 0 and 2, indexOf gives 0 and lastIndexOf gives
	 * 2.
	 */
	public int indexOf(RedundancyChangeListenerIf o)
	{ return _collection.indexOf(o); }

	public int lastIndexOf(RedundancyChangeListenerIf o)
	{ return _collection.lastIndexOf(o); }

	//
	// collection listener logic
	//
	private Set _collectionListeners = new HashSet();

	/**
	 * Registered in a HashSet, so a duplicate returns false and is still called once, in
	 * unspecified order.
	 */
	public boolean  addListener(RedundancyListenersListener l)
	{ return _collectionListeners.add(l); }

	public boolean  removeListener(RedundancyListenersListener l)
	{ return _collectionListeners.remove(l); }

	/**
	 * Merges one Checkpoint per listener with Checkpoint.consolidate; a listener that throws ends
	 * the loop with no result.
	 */
	public Checkpoint checkAddElement(RedundancyChangeListenerIf e) {
		Checkpoints cps = new Checkpoints();
		for ( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
			RedundancyListenersListener listener = (RedundancyListenersListener)it.next();
			cps.add(listener.checkAddElement(e));
		}
		return Checkpoint.consolidate(cps);
	}

	public Checkpoint checkRemoveElement(RedundancyChangeListenerIf e) {
		Checkpoints cps = new Checkpoints();
		for ( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
			RedundancyListenersListener listener = (RedundancyListenersListener)it.next();
			cps.add(listener.checkRemoveElement(e));
		}
		return Checkpoint.consolidate(cps);
	}

	/**
	 * Only forwards e to each listener; the list is not changed here.
	 */
	public void elementAdded(RedundancyChangeListenerIf e) {
		for ( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
			RedundancyListenersListener listener = (RedundancyListenersListener)it.next();
			listener.elementAdded(e);
		}
	}

	public void elementRemoved(RedundancyChangeListenerIf e) {
		for ( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
			RedundancyListenersListener listener = (RedundancyListenersListener)it.next();
			listener.elementRemoved(e);
		}
	}

}
