/*
 * Name-keyed map of IpDhcp objects with typed access over the inherited _map, plus a set of
 * listeners that can vet and hear of additions and removals. The map methods never call the
 * listeners; callers invoke the check and notify methods separately.
 */
package com.cisco.nm.dice.pkgs.features.ipdhcp.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class IpDhcps extends MapBase
{
    public boolean containsKey(String name)
    {
	return _map.containsKey(name);
    }

    public boolean containsValue(IpDhcp v)
    {
	return _map.containsValue(v);
    }

    public IpDhcp get(String name)
    {
	return (IpDhcp) _map.get(name);
    }

    /**
     * Returns the entry previously stored under that name, or null; a second put with the same
     * name replaces it.
     */
    public IpDhcp put(String name, IpDhcp v)
    {
	return (IpDhcp) _map.put(name, v);
    }

    public IpDhcp remove(String name)
    {
	return (IpDhcp) _map.remove(name);
    }

    public void putAll(IpDhcps t)
    {
	_map.putAll(t._map);
    }

    /**
     * An empty map gives a zero-length array; element order follows the map's value order.
     */
    public IpDhcp[] toArray()
    {
	return (IpDhcp[])_map.values().toArray(new IpDhcp[_map.size()]);
    }

    public IpDhcpsKeysIterator keysIterator()
    {
	return new IpDhcpsKeysIterator(_map.keySet().iterator());
    }

    public IpDhcpsValuesIterator valuesIterator()
    {
	return new IpDhcpsValuesIterator(_map.values().iterator());
    }

    /**
     * Compares the backing maps entry by entry; a null argument gives false.
     */
    public boolean equals(IpDhcps m)
    {
	return m != null && _map.equals(m._map);
    }

    // collection interfaces
    // ---------------------

    private Set _collectionListeners = new HashSet();

    /**
     * The listeners are held in a HashSet, so adding the same listener twice returns false and
     * call order is unspecified.
     */
    public boolean addListener(IpDhcpsListener l)
    {
	return _collectionListeners.add(l);
    }

    public boolean removeListener(IpDhcpsListener l)
    {
	return _collectionListeners.remove(l);
    }

    /**
     * Gathers one Checkpoint per listener and merges them with Checkpoint.consolidate; with no
     * listeners the list passed in is empty.
     */
    public Checkpoint checkAddElement(IpDhcp e)
    {
	Checkpoints cps = new Checkpoints();
	for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
	{
	    IpDhcpsListener listener = (IpDhcpsListener) it.next();
	    cps.add(listener.checkAddElement(e));
	}
	return Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement(IpDhcp e)
    {
	Checkpoints cps = new Checkpoints();
	for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
	{
	    IpDhcpsListener listener = (IpDhcpsListener) it.next();
	    cps.add(listener.checkRemoveElement(e));
	}
	return Checkpoint.consolidate(cps);
    }

    public void elementAdded(IpDhcp e)
    {
	for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
	{
	    IpDhcpsListener listener = (IpDhcpsListener) it.next();
	    listener.elementAdded(e);
	}
    }

    public void elementRemoved(IpDhcp e)
    {
	for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
	{
	    IpDhcpsListener listener = (IpDhcpsListener) it.next();
	    listener.elementRemoved(e);
	}
    }
}
