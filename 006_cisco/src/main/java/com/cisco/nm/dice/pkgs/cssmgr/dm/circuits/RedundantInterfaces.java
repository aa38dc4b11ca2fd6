/*
 * Keeps RedundantInterface values under String keys in the inherited _map, and keeps a registry of
 * RedundantInterfacesListener objects. The map methods never call the listeners. A caller that
 * wants vetoes or notices must call checkAddElement or checkRemoveElement before it changes the
 * map, and elementAdded or elementRemoved after. Each check asks every registered listener for a
 * Checkpoint and merges the answers with Checkpoint.consolidate. The notify methods pass the
 * element to every listener in HashSet order, which is unspecified.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 *  This Class defines the Collection implementation for RedundantInterface
 */
public final class RedundantInterfaces extends MapBase
{
    public boolean containsKey(String k)
    {
        return _map.containsKey(k);
    }

    public boolean containsValue(RedundantInterface v)
    {
        return _map.containsValue(v);
    }

    public RedundantInterface get(String k)
    {
        return (RedundantInterface)_map.get(k);
    }

    public RedundantInterface put(String k, RedundantInterface v)
    {
        return (RedundantInterface)_map.put(k, v);
    }

    public RedundantInterface remove(String k)
    {
        return (RedundantInterface)_map.remove(k);
    }

    public void putAll(RedundantInterfaces t)
    {
        // Copies every entry of t into this map, so a key present in both ends up with t's value.
        // No listener is consulted or told.
        _map.putAll(t._map);
    }

    public RedundantInterface[] toArray()
    {
        // The array is sized to the current count, and its order is whatever order the backing
        // map's values view gives.
        return (RedundantInterface[])_map.values().
            toArray(new RedundantInterface[_map.size()]);
    }

    public RedundantInterfacesKeysIterator keysIterator()
    {
        return new RedundantInterfacesKeysIterator(_map.keySet().iterator());
    }

    public RedundantInterfacesValuesIterator valuesIterator()
    {
        return new RedundantInterfacesValuesIterator(_map.values().iterator());
    }

    /**
     * This is an overload taking RedundantInterfaces, not an override of equals(Object), so it
     * runs only when the argument's static type is RedundantInterfaces. A null argument gives
     * false, and otherwise the two backing maps are compared.
     */
    public boolean equals(RedundantInterfaces m)
    {
        return ( m != null && _map.equals(m._map) );
    }

    //================================================================
    //
    // Manage RedundantInterfacesListeners
    //
    //================================================================

    public boolean addListener(RedundantInterfacesListener l)
    {
        // Returns false when an equal listener is already registered, because the HashSet keeps it
        // only once.
        return _collectionListeners.add(l);
    }

    public boolean removeListener(RedundantInterfacesListener l)
    {
        // Returns false when the listener was not registered.
        return _collectionListeners.remove(l);
    }

    public Checkpoint checkAddElement(RedundantInterface e)
    {
        Checkpoints cps = new Checkpoints();
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext())
        {
            RedundantInterfacesListener listener =
                (RedundantInterfacesListener)it.next();
            // Every listener is asked even when an earlier one has already answered, and the
            // answers are merged only after the loop ends.
            cps.add(listener.checkAddElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement(RedundantInterface e)
    {
        Checkpoints cps = new Checkpoints();
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext())
        {
            RedundantInterfacesListener listener =
                (RedundantInterfacesListener)it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    /**
     * Nothing is checked here; it only tells each listener, so the caller is expected to have run
     * checkAddElement and done the put first.
     */
    public void elementAdded(RedundantInterface e)
    {
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext())
        {
            RedundantInterfacesListener listener =
                (RedundantInterfacesListener)it.next();
            listener.elementAdded(e);
        }
    }

    public void elementRemoved(RedundantInterface e)
    {
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext())
        {
            RedundantInterfacesListener listener =
                (RedundantInterfacesListener)it.next();
            listener.elementRemoved(e);
        }
    }

    /**
     * Membership depends on each listener's equals and hashCode.
     */
    private Set _collectionListeners = new HashSet();
}
