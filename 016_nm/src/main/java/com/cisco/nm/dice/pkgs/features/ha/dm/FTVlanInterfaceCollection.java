/*
 * Maps Integer keys to FTVlan values in the map inherited from MapBase, adding typed accessors,
 * typed iterators and a listener set. The check methods ask every listener for a Checkpoint and
 * merge the answers through Checkpoint.consolidate. The elementAdded and elementRemoved methods
 * forward notifications to every listener. The put and remove shown here call no listeners, so
 * callers must invoke the check and notify methods themselves.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class FTVlanInterfaceCollection extends MapBase
{
    public boolean containsKey(Integer k)
    {
	return _map.containsKey(k);
    }

    public boolean containsValue(FTVlan v)
    {
	return _map.containsValue(v);
    }

    public FTVlan get(Integer k)
    {
	return (FTVlan) _map.get(k);
    }

    public FTVlan put(Integer k, FTVlan v)
    {
	return (FTVlan) _map.put(k, v);
    }

    public FTVlan remove(Integer k)
    {
	return (FTVlan) _map.remove(k);
    }

    public void putAll(FTVlanInterfaceCollection t)
    {
	_map.putAll(t._map);
    }

    public FTVlan[] toArray()
    {
	// The array is sized to the current map size, and its values follow the map's iteration order.
	return (FTVlan[]) _map.values().toArray(new FTVlan[_map.size()]);
    }
    
    public FTVlanInterfaceCollectionKeysIterator keysIterator()
    {
	return new FTVlanInterfaceCollectionKeysIterator(_map.keySet().iterator());
    }

    public FTVlanInterfaceCollectionValuesIterator valuesIterator()
    {
	return new FTVlanInterfaceCollectionValuesIterator(_map.values().iterator());
    }

    /**
     * Because this overload takes the collection type, not Object, it does not override
     * Object.equals. Comparisons made through an Object reference therefore bypass it. A null
     * argument returns false.
     */
    public boolean equals(final FTVlanInterfaceCollection m)
    {
	return m != null && _map.equals(m._map);
    }

    /**
     * As a HashSet, adding the same listener twice returns false and keeps one copy, and callbacks
     * run in hash order, not the order listeners were added.
     */
    private Set _collectionListeners = new HashSet();

    public boolean addListener(final FTVlanInterfaceCollectionListener l)
    {
	return _collectionListeners.add(l);
    }

    public boolean removeListener(final FTVlanInterfaceCollectionListener l)
    {
	return _collectionListeners.remove(l);
    }

    /**
     * With no listeners, an empty Checkpoints is passed to consolidate.
     */
    public Checkpoint checkAddElement(final FTVlan e)
    {
	final Checkpoints cps = new Checkpoints();
	for (final Iterator it = _collectionListeners.iterator(); it.hasNext();)
	{
	    final FTVlanInterfaceCollectionListener listener = (FTVlanInterfaceCollectionListener)it.next();
	    cps.add(listener.checkAddElement(e));
	}
	return Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement(final FTVlan e)
    {
	final Checkpoints cps = new Checkpoints();
	for (final Iterator it = _collectionListeners.iterator(); it.hasNext();)
	{
	    final FTVlanInterfaceCollectionListener listener = (FTVlanInterfaceCollectionListener)it.next();
	    cps.add(listener.checkRemoveElement(e));
	}
	return Checkpoint.consolidate(cps);
    }

    /**
     * Calls every registered listener, with no check step of its own.
     */
    public void elementAdded(final FTVlan e)
    {
	for (final Iterator it = _collectionListeners.iterator(); it.hasNext();)
	{
	    final FTVlanInterfaceCollectionListener listener = (FTVlanInterfaceCollectionListener)it.next();
	    listener.elementAdded(e);
	}
    }

    public void elementRemoved(final FTVlan e)
    {
	for (final Iterator it = _collectionListeners.iterator(); it.hasNext();)
	{
	    final FTVlanInterfaceCollectionListener listener = (FTVlanInterfaceCollectionListener)it.next();
	    listener.elementRemoved(e);
	}
    }
}
