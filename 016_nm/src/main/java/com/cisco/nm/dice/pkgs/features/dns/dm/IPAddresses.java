package com.cisco.nm.dice.pkgs.features.dns.dm;

import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Typed list of IPAddress values with a set of listeners that can vet and observe changes. The
 * list methods below never call the listener hooks, so callers must run the check and element
 * hooks themselves.
 */
public final class IPAddresses
	extends com.cisco.nm.util.collections.ListBase
{
	
	/** 
	 * Calls {@link java.util.List#contains(Object)} on the 
	 * underlying list implementation.
	 */
	public boolean contains(IPAddress o)	{ return _collection.contains(o); }
	
	
	/**
	 * Returns an iterator that iterates over the elements of this
	 * collection.
	 */
	public IPAddressesIterator iterator()
	{ return new IPAddressesIterator(_collection.listIterator()); }
	
	
	/**
	 * Returns an iterator that iterates over the elements of this
	 * collection, starting at the given index.
	 */
	public IPAddressesIterator iterator(int index)
	{ return new IPAddressesIterator(_collection.listIterator(index)); }
	
	
	/** 
	 * Returns an array of the elements in the collection. 
	 */
	public IPAddress[] toArray()
	{ return (IPAddress[])_collection.toArray(new IPAddress[_collection.size()]); }
	
	
	/**
	 * Adds the given element to the collection.
	 */
	public boolean add(IPAddress o)	{ return _collection.add(o); }
	
	/**
	 * Removes the given element from the collection.
	 */
	public boolean remove(IPAddress o)	{ return _collection.remove(o); }

	
	/**
	 * Returns <code>true</code> if containing all the elements
	 * in the given collection.
	 */
	public boolean containsAll(IPAddresses c)
	{ return _collection.containsAll(c._collection); }
	
	
	/**
	 * Adds all elements of the given collection to this collection.
	 */
	public boolean addAll(IPAddresses c)
	{ return _collection.addAll(c._collection); }


	/**
	 * Inserts all elements of the given collection at the index.
	 */
	public boolean addAll(int index, IPAddresses c)
	{ return _collection.addAll(index, c._collection); }

	
	/**
	 * Removes any elements from this collection also contained in the given collection.
	 */
	public boolean removeAll(IPAddresses c)
	{ return _collection.removeAll(c._collection); }
	
	
	/**
	 * Removes from this collection any elements that are not
	 * also contained in the given collection.
	 */
	public boolean retainAll(IPAddresses c)
	{ return _collection.retainAll(c._collection); }
	

	/**
	 * Returns <code>true</code> if this collection is equal to the given collection.
	 */
	public boolean equals(IPAddresses c)
	{ return (c != null && _collection.equals(c._collection)); }


	/**
	 * Return the element at the specified index in the list.
	 */
	public IPAddress get(int index)
	{ return (IPAddress)_collection.get(index); }


	/**
	 * Replace the element at the specified index in the list
	 * with the new specified element. Return the old element.
	 */
	public IPAddress set(int index, IPAddress o)
	{ return (IPAddress)_collection.set(index, o); }


	/**
	 * Insert the new element at the index.
	 */
	public void add(int index, IPAddress o)
	{ _collection.add(index, o); }

	
	/**
	 * Remove the element at the specified index in the list
	 * Return the old element.
	 */
	public IPAddress remove(int index)
	{ return (IPAddress)_collection.remove(index); }


	/**
	 * Return the index of the first occurrence of the element
	 * in the list, or -1, if the element is not in the list
	 */
	public int indexOf(IPAddress o)
	{ return _collection.indexOf(o); }


	/**
	 * Return the index of the last occurrence of the element 
	 * in the list, or -1, if the element is not in the list 
	 */
	public int lastIndexOf(IPAddress o)
	{ return _collection.lastIndexOf(o); }
	
	
	/**
	 * An ArrayList keeps insertion order and allows duplicates. The index-based methods and list
	 * equality rely on both.
	 */
	public IPAddresses()	{ _collection = new ArrayList(); }
	
	
	/**
	 * A HashSet holds each listener once and gives no fixed notification order. addListener
	 * returns false for a listener already registered, and removeListener returns false for one
	 * that is not.
	 */
	private Set _collectionListeners = new HashSet();
	public boolean addListener(IPAddressesListener l)
	{ return _collectionListeners.add(l); }
	public boolean removeListener(IPAddressesListener l)
	{ return _collectionListeners.remove(l); }
	
	/**
	 * Asks every listener about the proposed addition and merges their answers into one
	 * Checkpoint. With no listeners, the set of answers passed to consolidate is empty.
	 */
	public Checkpoint checkAddElement(IPAddress e)
	{
		Checkpoints cps = new Checkpoints();
		Iterator it = _collectionListeners.iterator();
		while (it.hasNext())
		{
			IPAddressesListener listener = (IPAddressesListener)it.next();
			cps.add(listener.checkAddElement(e));
		}
		return (Checkpoint.consolidate(cps));
	}
	
	/**
	 * Same polling as checkAddElement, but for a proposed removal.
	 */
	public Checkpoint checkRemoveElement(IPAddress e)
	{
		Checkpoints cps = new Checkpoints();
		Iterator it = _collectionListeners.iterator();
		while (it.hasNext())
		{
			IPAddressesListener listener = (IPAddressesListener)it.next();
			cps.add(listener.checkRemoveElement(e));
		}
		return (Checkpoint.consolidate(cps));
	}

	/**
	 * Informs every listener that the address was added; no answers are collected.
	 */
	public void elementAdded(IPAddress e)
	{
		Iterator it = _collectionListeners.iterator();
		while (it.hasNext())
		{
			IPAddressesListener listener = (IPAddressesListener)it.next();
			listener.elementAdded(e);
		}
	}
	
	/**
	 * Informs every listener that the address was removed.
	 */
	public void elementRemoved(IPAddress e)
	{
		Iterator it = _collectionListeners.iterator();
		while (it.hasNext())
		{
			IPAddressesListener listener = (IPAddressesListener)it.next();
			listener.elementRemoved(e);
		}
	}
	

}
