/*
 * Keeps static routes in an ArrayList placed in the inherited _collection and exposes typed list
 * operations, each of which delegates to that list and casts to StaticRoute. A separate set of
 * listeners is consulted by checkAddElement and checkRemoveElement, whose answers are merged by
 * Checkpoint.consolidate, and is told of changes by elementAdded and elementRemoved. The list
 * operations here never call the listeners, so callers drive the check and notify steps
 * themselves.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.system;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.ListBase;

public final class StaticRouteList extends ListBase
{
	public StaticRouteList()
	{
		_collection = new java.util.ArrayList();
	}
	/**
	 * Membership, indexOf, lastIndexOf and remove by object all go through StaticRoute.equals,
	 * which matches on all three route fields.
	 */
	public boolean contains(StaticRoute o)
	{
		return _collection.contains(o);
	}
	public StaticRouteListIterator iterator()
	{
		return new StaticRouteListIterator(_collection.listIterator());
	}
	/**
	 * The index runs from 0 to size inclusive; outside that range the ArrayList throws
	 * IndexOutOfBoundsException.
	 */
	public StaticRouteListIterator iterator(int index)
	{
		return new StaticRouteListIterator(_collection.listIterator(index));
	}
	public StaticRoute [] toArray()
	{
		return (StaticRoute [])_collection.toArray(new StaticRoute[_collection.size()]);
	}
	/**
	 * Appends even when an equal route is already present; SystemModel.accept checks contains
	 * first to avoid that.
	 */
	public boolean add(StaticRoute o)
	{
		return _collection.add(o);
	}
	public boolean remove(StaticRoute o)
	{
		return _collection.remove(o);
	}
	public boolean containsAll(StaticRouteList c)
	{
		return _collection.containsAll(c._collection);
	}
	public boolean addAll(StaticRouteList c)
	{
		return _collection.addAll(c._collection);
	}
	public boolean addAll(int index, StaticRouteList c)
	{
		return _collection.addAll(index, c._collection);
	}
	public boolean removeAll(StaticRouteList c)
	{
		return _collection.removeAll(c._collection);
	}
	public boolean retainAll(StaticRouteList c)
	{
		return _collection.retainAll(c._collection);
	}
	/**
	 * Compares the elements in order by equals; a null argument gives false instead of an
	 * exception.
	 */
	public boolean equals(StaticRouteList c)
	{
		return c == null ? false : _collection.equals(c._collection);
	}
	public StaticRoute get(int index)
	{
		return (StaticRoute)_collection.get(index);
	}
	public StaticRoute set(int index, StaticRoute o)
	{
		return (StaticRoute)_collection.set(index, o);
	}
	public void add(int index, StaticRoute o)
	{
		_collection.add(index, o);
	}
	public StaticRoute remove(int index)
	{
		return (StaticRoute)_collection.remove(index);
	}
	public int indexOf(StaticRoute o)
	{
		return _collection.indexOf(o);
	}
	public int lastIndexOf(StaticRoute o)
	{
		return _collection.lastIndexOf(o);
	}

	/**
	 * Listeners are held in a HashSet, so registering the same listener twice keeps one entry, and
	 * the order in which listeners are visited is unspecified.
	 */
	private java.util.Set _collectionListeners = new java.util.HashSet();

	public boolean addListener(StaticRouteListListener l)
	{
		return _collectionListeners.add(l);
	}

	public boolean removeListener(StaticRouteListListener l)
	{
		return _collectionListeners.remove(l);
	}

	/**
	 * Every listener is asked, and their separate answers are folded into one Checkpoint.
	 */
	public Checkpoint checkAddElement(StaticRoute e)
	{
		Checkpoints cps = new Checkpoints();
		java.util.Iterator it = _collectionListeners.iterator();
		while (it.hasNext())
		{
			StaticRouteListListener listener = (StaticRouteListListener)it.next();
			cps.add(listener.checkAddElement(e));
		}
		return Checkpoint.consolidate(cps);
	}

	public Checkpoint checkRemoveElement(StaticRoute e)
	{
		Checkpoints cps = new Checkpoints();
		java.util.Iterator it = _collectionListeners.iterator();
		while (it.hasNext())
		{
			StaticRouteListListener listener = (StaticRouteListListener)it.next();
			cps.add(listener.checkRemoveElement(e));
		}
		return Checkpoint.consolidate(cps);
	}

	public void elementAdded(StaticRoute e)
	{
		java.util.Iterator it = _collectionListeners.iterator();
		while (it.hasNext())
		{
			StaticRouteListListener listener = (StaticRouteListListener)it.next();
			listener.elementAdded(e);
		}
	}

	public void elementRemoved(StaticRoute e)
	{
		java.util.Iterator it = _collectionListeners.iterator();
		while (it.hasNext())
		{
			StaticRouteListListener listener = (StaticRouteListListener)it.next();
			listener.elementRemoved(e);
		}
	}

}
