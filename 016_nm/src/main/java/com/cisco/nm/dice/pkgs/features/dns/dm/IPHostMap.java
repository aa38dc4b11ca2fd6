package com.cisco.nm.dice.pkgs.features.dns.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Maps host names to IPHost values and keeps a listener set like the one in IPAddresses. The map
 * methods never call the listener hooks.
 */
public final class IPHostMap
	extends com.cisco.nm.util.collections.MapBase
{
	/**
	 * Returns <code>true</code> if this map contains a mapping for the specified key.
	 */
	public boolean containsKey(String hostName)	{ return (_map.containsKey(hostName)); }


	/**
	 * Returns <code>true</code> if this map maps one or more keys to the specified value.
	 */
	public boolean containsValue(IPHost v)		{ return (_map.containsValue(v)); }
	
	
	/** 
	 * Returns the value to which this map maps the specified key.
	 * Returns <code>null</code> if the map contains no mapping for that key.
	 */
	public IPHost get(String hostName) { return ((IPHost)_map.get(hostName)); }
	
	
	/**
	 * Associates the specified value with the specified key in this map.
	 */
	public IPHost put(String hostName, IPHost v) { return ((IPHost)_map.put(hostName, v)); }
	
	
	/**
	 * Removes the mapping for this key from this map if present.
	 */
	public IPHost remove(String hostName) { return ((IPHost)_map.remove(hostName)); }
	
	
	/**
	 * Copies all of the mappings from the specified map
	 * to this map.
	 */
	public void putAll(IPHostMap t) { _map.putAll(t._map); }
	
	
	/** 
	 * Returns an array of the values in the map. 
	 */
	public IPHost[] toArray()
	{ return (IPHost[])_map.values().toArray(new IPHost[_map.size()]); }

	
	/**
	 * Returns an iterator that iterates over the keys of this map.
	 */
	public IPHostMapKeysIterator keysIterator()
	{ return (new IPHostMapKeysIterator(_map.keySet().iterator())); }

	
	/**
	 * Returns an iterator that iterates over the values of this map.
	 */
	public IPHostMapValuesIterator valuesIterator()
	{ return (new IPHostMapValuesIterator(_map.values().iterator())); }
	
	
	/**
	 * Returns <code>true</code> if this map is equal to the given map.
	 */
	public boolean equals(IPHostMap m)
	{ return (m != null && _map.equals(m._map)); }
	
	
	
	/**
	 * Each listener is held once and there is no fixed notification order. addListener and
	 * removeListener return false when the set does not change.
	 */
	private Set _collectionListeners = new HashSet();
	public boolean addListener(IPHostMapListener l)
	{ return _collectionListeners.add(l); }
	public boolean removeListener(IPHostMapListener l)
	{ return _collectionListeners.remove(l); }
	
	/**
	 * Polls every listener about the proposed host and merges their answers into one Checkpoint.
	 * With no listeners, consolidate receives an empty set.
	 */
	public Checkpoint checkAddElement(IPHost e)
	{
		Checkpoints cps = new Checkpoints();
		Iterator it = _collectionListeners.iterator();
		while (it.hasNext())
		{
			IPHostMapListener listener = (IPHostMapListener)it.next();
			cps.add(listener.checkAddElement(e));
		}
		return (Checkpoint.consolidate(cps));
	}
	
	/**
	 * Same polling as checkAddElement, but for a proposed removal.
	 */
	public Checkpoint checkRemoveElement(IPHost e)
	{
		Checkpoints cps = new Checkpoints();
		Iterator it = _collectionListeners.iterator();
		while (it.hasNext())
		{
			IPHostMapListener listener = (IPHostMapListener)it.next();
			cps.add(listener.checkRemoveElement(e));
		}
		return (Checkpoint.consolidate(cps));
	}

	/**
	 * Informs every listener that the host was added; no answers are collected.
	 */
	public void elementAdded(IPHost e)
	{
		Iterator it = _collectionListeners.iterator();
		while (it.hasNext())
		{
			IPHostMapListener listener = (IPHostMapListener)it.next();
			listener.elementAdded(e);
		}
	}
	
	public void elementRemoved(IPHost e)
	{
		Iterator it = _collectionListeners.iterator();
		while (it.hasNext())
		{
			IPHostMapListener listener = (IPHostMapListener)it.next();
			listener.elementRemoved(e);
		}
	}
	

}
