/*
 * Typed list of ActionListEntry over an ArrayList, where each operation casts to or from the entry
 * type and delegates to the List method of the same name. Listeners are kept in a HashSet.
 * checkAddElement and checkRemoveElement poll every listener and merge the answers with
 * Checkpoint.consolidate, while elementAdded and elementRemoved only notify. None of the list
 * mutators call these hooks, so asking and notifying listeners is left to the caller.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;

/**
 * A typed list of ActionListEntry elements with listener support.
 * @see ActionListPane
 */

public final class Actions extends com.cisco.nm.util.collections.ListBase
{ 
	
	public Actions() {
		_collection = new java.util.ArrayList();
	}


	/**
	 * ActionListEntry does not override equals, so contains, remove, indexOf and lastIndexOf match
	 * entries by identity.
	 */
	public boolean contains(ActionListEntry o) {
		return _collection.contains(o);
	}

	public ActionsIterator iterator() {
		return new ActionsIterator (_collection.listIterator());
	}

	/**
	 * Starts at index, so the first next() returns that element; an index outside 0..size makes
	 * the ListIterator throw.
	 */
	public ActionsIterator iterator(int index) {
		return new ActionsIterator (_collection.listIterator(index));
	}

	public ActionListEntry[] toArray() {
		return (ActionListEntry[]) _collection.toArray
			(new ActionListEntry[_collection.size()]);
	}


	public boolean add(ActionListEntry o) {
		return _collection.add(o);
	}


	public boolean remove(ActionListEntry o) {
		return _collection.remove(o);
	}


	public boolean containsAll(Actions c) {
		return _collection.containsAll(c._collection);
	}


	public boolean addAll(Actions c) {
		return _collection.addAll(c._collection);
	}


	public boolean addAll(int index, Actions c) {
		return _collection.addAll(index, c._collection);
	}


	public boolean removeAll(Actions c) {
		return _collection.removeAll(c._collection);
	}


	public boolean retainAll(Actions c) {
		return _collection.retainAll(c._collection);
	}


	/**
	 * Overloads rather than overrides equals: it compares both element lists in order, and null
	 * gives false.
	 */
	public boolean equals(Actions c) {
		return (c == null)
			? false
			: _collection.equals(c._collection);
	}


	public ActionListEntry get(int index) {
		return (ActionListEntry) _collection.get(index);
	}


	public ActionListEntry set(int index, ActionListEntry o) {
		return (ActionListEntry) _collection.set(index, o);
	}


	public void add(int index, ActionListEntry o) {
		_collection.add(index, o);
	}


	/**
	 * Removes by position, unlike remove(ActionListEntry), which removes the first identical
	 * entry.
	 */
	public ActionListEntry remove(int index) {
		return
			(ActionListEntry) _collection.remove(index);
	}

	public int indexOf(ActionListEntry o) {
		return _collection.indexOf(o);
	}

	public int lastIndexOf(ActionListEntry o) {
		return _collection.lastIndexOf(o);
	}

	// Listener Support

	private java.util.Set _collectionListeners =
	new java.util.HashSet();

	/**
	 * A listener that is already registered is not added twice, and the call then returns false.
	 */
	public boolean addListener(ActionsListener l) {
		return _collectionListeners.add(l);
	}

	public boolean removeListener(ActionsListener l) {
		return _collectionListeners.remove(l);
	}

	/**
	 * Listeners are asked in HashSet order, which is unspecified; with none registered,
	 * consolidate receives an empty Checkpoints.
	 */
	public Checkpoint checkAddElement(ActionListEntry e) {
		Checkpoints cps = new Checkpoints();
		for (java.util.Iterator it = _collectionListeners.iterator(); it.hasNext();) {
			ActionsListener listener = (ActionsListener) it.next();
			cps.add(listener.checkAddElement(e));
		}
		return Checkpoint.consolidate(cps);
	}

	public Checkpoint checkRemoveElement(ActionListEntry e) {
		Checkpoints cps = new Checkpoints();
		for (java.util.Iterator it = _collectionListeners.iterator(); it.hasNext();) {
			ActionsListener listener = (ActionsListener) it.next();
			cps.add(listener.checkRemoveElement(e));
		}
		return Checkpoint.consolidate(cps);
	}

	public void elementAdded(ActionListEntry e) {
		for (java.util.Iterator it = _collectionListeners.iterator(); it.hasNext();) {
			ActionsListener listener = (ActionsListener) it.next();
			listener.elementAdded(e);
		}
	}

	public void elementRemoved(ActionListEntry e) {
		for (java.util.Iterator it = _collectionListeners.iterator(); it.hasNext();) {
			ActionsListener listener = (ActionsListener) it.next();
			listener.elementRemoved(e);
		}
	}
}
