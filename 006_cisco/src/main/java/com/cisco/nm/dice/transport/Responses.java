/*
 * Typed list of Response objects, backed by an ArrayList in the inherited _collection, with a set
 * of ResponsesListener objects. The list methods delegate straight to the ArrayList, and the
 * listener hooks are separate public methods that those mutators do not call. checkAddElement and
 * checkRemoveElement ask every listener for a Checkpoint and merge them with
 * Checkpoint.consolidate. elementAdded and elementRemoved pass the event on to each listener.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.ListBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class Responses extends ListBase
{
	public Responses()
	{
		_collection = new ArrayList<Response>();
	}

	public boolean contains(Response o)
	{
		return _collection.contains(o);
	}

	public ResponsesIterator iterator()
	{
		return new ResponsesIterator(_collection.listIterator());
	}

	public ResponsesIterator iterator(int index)
	{
		return new ResponsesIterator(_collection.listIterator(index));
	}

	public Response[] toArray()
	{
		// Because the array passed in has exactly size() slots, toArray fills and returns that
		// same array.
		return (Response[])_collection.toArray(new Response[_collection.size()]);
	}

	public boolean add(Response o)
	{
		return _collection.add(o);
	}

	public boolean remove(Response o)
	{
		return _collection.remove(o);
	}

	// some extended collection methods

	public boolean containsAll(Responses c)
	{
		return _collection.containsAll(c._collection);
	}

	public boolean addAll(Responses c)
	{
		return _collection.addAll(c._collection);
	}

	public boolean addAll(int index, Responses c)
	{
		return _collection.addAll(index, c._collection);
	}

	public boolean removeAll(Responses c)
	{
		return _collection.removeAll(c._collection);
	}

	public boolean retainAll(Responses c)
	{
		return _collection.retainAll(c._collection);
	}

	public boolean equals(Responses c)
	{
		// Overloads rather than overrides Object.equals, so it applies only when the argument's
		// static type is Responses. A null argument gives false.
		return c != null && _collection.equals(c._collection);
	}

	// some extended list methods

	public Response get(int index)
	{
		return (Response)_collection.get(index);
	}

	public Response set(int index, Response o)
	{
		return (Response)_collection.set(index, o);
	}

	public void add(int index, Response o)
	{
		_collection.add(index, o);
	}

	public Response remove(int index)
	{
		return (Response)_collection.remove(index);
	}

	public int indexOf(Response o)
	{
		return _collection.indexOf(o);
	}

	public int lastIndexOf(Response o)
	{
		return _collection.lastIndexOf(o);
	}

	// collection listeners

	private Set _collectionListeners = new HashSet();

	/**
	 * The HashSet ignores a duplicate listener, so adding the same one again returns false, and
	 * listeners are visited in no defined order.
	 */
	public boolean addListener(ResponsesListener l)
	{
		return _collectionListeners.add(l);
	}

	public boolean removeListener(ResponsesListener l)
	{
		return _collectionListeners.remove(l);
	}

	public Checkpoint checkAddElement(Response e)
	{
		Checkpoints cps = new Checkpoints();
		// Every listener contributes one Checkpoint, and with no listeners an empty Checkpoints is
		// passed to consolidate.
		for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
		{
			ResponsesListener listener = (ResponsesListener)it.next();
			cps.add(listener.checkAddElement(e));
		}
		return Checkpoint.consolidate(cps);
	}

	public Checkpoint checkRemoveElement(Response e)
	{
		Checkpoints cps = new Checkpoints();
		for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
		{
			ResponsesListener listener = (ResponsesListener)it.next();
			cps.add(listener.checkRemoveElement(e));
		}
		return Checkpoint.consolidate(cps);
	}

	public void elementAdded(Response e)
	{
		for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
		{
			ResponsesListener listener = (ResponsesListener)it.next();
			listener.elementAdded(e);
		}
	}

	public void elementRemoved(Response e)
	{
		for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
		{
			ResponsesListener listener = (ResponsesListener)it.next();
			listener.elementRemoved(e);
		}
	}
}
