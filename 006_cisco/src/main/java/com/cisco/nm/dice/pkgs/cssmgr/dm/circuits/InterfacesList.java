/*
 * Ordered list of String entries backed by an ArrayList, with typed wrappers over list operations,
 * so duplicates and insertion order are kept. A separate HashSet of InterfacesListListener objects
 * is driven by the caller; add, set and remove change the list without consulting it.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.ListBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class InterfacesList extends ListBase {

	/**
	 * Every other method dereferences _collection, so it must be assigned here.
	 */
	public InterfacesList() {
		_collection = new ArrayList();
	}

	public boolean contains(String o) {
		return _collection.contains(o);
	}

	public InterfacesListIterator iterator() {
		return new InterfacesListIterator(_collection.listIterator());
	}

	/**
	 * index ranges from 0 to size(); the first next() returns the entry at index, so
	 * iterator(size()) starts past the end.
	 */
	public InterfacesListIterator iterator(int index) {
		return new InterfacesListIterator(_collection.listIterator(index));
	}

	public String[] toArray()
	{ return (String[])_collection.toArray(new String[_collection.size()]); }

	public boolean add(String o)
	{ return _collection.add(o); }

	/**
	 * Removes only the first equal entry: from [a, b, a], remove("a") leaves [b, a]. remove(int)
	 * below removes by position instead.
	 */
	public boolean remove(String o) {
		return _collection.remove(o);
	}

	public boolean containsAll(InterfacesList c) {
		return _collection.containsAll(c._collection);
	}

	public boolean addAll(InterfacesList c) {
		return _collection.addAll(c._collection);
	}

	/**
	 * Inserts c's entries in order at index, shifting later ones right: adding [x, y] at 1 to [a,
	 * b] gives [a, x, y, b].
	 */
	public boolean addAll(int index, InterfacesList c) {
		return _collection.addAll(index, c._collection);
	}

	public boolean removeAll(InterfacesList c) {
		return _collection.removeAll(c._collection);
	}

	public boolean retainAll(InterfacesList c) {
		return _collection.retainAll(c._collection);
	}

	public boolean equals(InterfacesList c) // specific !
	{ return c!=null && _collection.equals(c._collection); }

    public String get(int index)
    { return (String)_collection.get(index); }

    public String set(int index, String o)
    { return (String)_collection.set(index,o); }

    public void add(int index, String o)
    { _collection.add(index,o); }

    public String remove(int index)
    { return (String)_collection.remove(index); }

	/**
	 * Returns -1 when absent; for [a, b, a], indexOf("a") is 0 while lastIndexOf("a") is 2.
	 */
	public int indexOf(String o) {
		return _collection.indexOf(o);
	}

	public int lastIndexOf(String o) {
		return _collection.lastIndexOf(o);
	}

	//
	// collection listener logic
	//
	private Set _collectionListeners = new HashSet();

	public boolean  addListener(InterfacesListListener l)
	{ return _collectionListeners.add(l); }

	public boolean  removeListener(InterfacesListListener l)
	{ return _collectionListeners.remove(l); }

	/**
	 * Collects one Checkpoint per listener and merges them with Checkpoint.consolidate, in no
	 * fixed order.
	 */
	public Checkpoint checkAddElement(String e) {
		Checkpoints cps = new Checkpoints();
		for ( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
			InterfacesListListener listener = (InterfacesListListener)it.next();
			cps.add(listener.checkAddElement(e));
		}
		return Checkpoint.consolidate(cps);
	}

	public Checkpoint checkRemoveElement(String e) {
		Checkpoints cps = new Checkpoints();
		for ( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
			InterfacesListListener listener = (InterfacesListListener)it.next();
			cps.add(listener.checkRemoveElement(e));
		}
		return Checkpoint.consolidate(cps);
	}

	/**
	 * Only forwards e to each listener; the list itself is not changed here.
	 */
	public void elementAdded(String e) {
		for ( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
			InterfacesListListener listener = (InterfacesListListener)it.next();
			listener.elementAdded(e);
		}
	}

	public void elementRemoved(String e) {
		for ( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
			InterfacesListListener listener = (InterfacesListListener)it.next();
			listener.elementRemoved(e);
		}
	}

}
