/*
 * Typed wrapper over the map from MapBase that stores User objects by user name, plus a set of
 * listeners. The map methods cast to and from User; the check methods ask every listener and merge
 * the answers with Checkpoint.consolidate, while elementAdded and elementRemoved only forward the
 * event. put and remove do not call the listener methods themselves.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class
	UserCollection
	extends MapBase
{

	public boolean
	containsKey(
		String name)
	{
		return _map.containsKey(name);
	}

	public boolean
	containsValue(
		User v)
	{
		return _map.containsValue(v);
	}

	public User
	get(
		String name)
	{
		return (User) _map.get(name);
	}

	public User
	put(
		String name,
		User v)
	{
		return (User) _map.put(
			name,
			v);
	}

	public User
	remove(
		String name)
	{
		return (User) _map.remove(name);
	}

	public void
	putAll(
		UserCollection t)
	{
		_map.putAll(t._map);
	}

	public User[]
	toArray()
	{
		// The array is sized to the map and filled in the order its values() returns, so callers
		// should not rely on a sort by name.
		return (User[])
			_map.values().toArray(
				new User[
					_map.size()]);
	}
	
	public UserCollectionKeysIterator
	keysIterator()
	{
		return new UserCollectionKeysIterator(
			_map.keySet().iterator());
	}
	
	public UserCollectionValuesIterator
	valuesIterator()
	{
		return new UserCollectionValuesIterator(
			_map.values().iterator());
	}

	public boolean
	equals(
		UserCollection m)
	{
		// A null argument gives false rather than an exception; otherwise the underlying maps
		// decide equality.
		return
			m != null
			&&
			_map.equals(m._map);
	}
	
	/**
	 * Held in a HashSet, so a listener added twice is kept once and listeners are called in no
	 * fixed order.
	 */
	private Set
	_collectionListeners =
		new HashSet();
		
	public boolean
	addListener(
		UserCollectionListener l)
	{
		return _collectionListeners.add(l);
	}
		
	public boolean
	removeListener(
		UserCollectionListener l)
	{
		return _collectionListeners.remove(l);
	}
		
	public Checkpoint
	checkAddElement(
		User e)
	{
		Checkpoints cps = new Checkpoints();
		Iterator it = _collectionListeners.iterator();
		while (it.hasNext())
		{
			UserCollectionListener listener =
				(UserCollectionListener) it.next();
			cps.add(listener.checkAddElement(e));
		}
		return Checkpoint.consolidate(cps);
	}
	
	public Checkpoint
	checkRemoveElement(
		User e)
	{
		Checkpoints cps = new Checkpoints();
		Iterator it = _collectionListeners.iterator();
		while (it.hasNext())
		{
			UserCollectionListener listener =
				(UserCollectionListener) it.next();
			cps.add(listener.checkRemoveElement(e));
		}
		return Checkpoint.consolidate(cps);
	}
	
	public void
	elementAdded(
		User e)
	{
		Iterator it = _collectionListeners.iterator();
		while (it.hasNext())
		{
			UserCollectionListener listener =
				(UserCollectionListener) it.next();
			listener.elementAdded(e);
		}
	}
	
	public void
	elementRemoved(
		User e)
	{
		Iterator it = _collectionListeners.iterator();
		while (it.hasNext())
		{
			UserCollectionListener listener =
				(UserCollectionListener) it.next();
			listener.elementRemoved(e);
		}
	}
}
