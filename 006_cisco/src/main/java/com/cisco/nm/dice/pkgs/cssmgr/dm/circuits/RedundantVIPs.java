/*
 * Keeps RedundantVIP objects under String keys in the map inherited from MapBase, with typed get,
 * put, remove and iterator wrappers that cast its untyped entries. It also holds a set of
 * RedundantVIPsListener objects. The check methods ask every listener about a proposed add or
 * remove and merge their answers into one Checkpoint, while elementAdded and elementRemoved pass a
 * finished change on to each listener. The map operations never touch listeners, so listeners hear
 * of a change only through explicit calls to these methods.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final
class RedundantVIPs extends MapBase
{
    public boolean containsKey(String key)
    {
        return _map.containsKey(key);
    }

    public boolean containsValue(RedundantVIP value)
    {
        return _map.containsValue(value);
    }

    public RedundantVIP get(String key)
    {
        return (RedundantVIP) _map.get(key);
    }

    /**
     * Returns the value previously stored under the key, or null if there was none.
     */
    public RedundantVIP put(String key, RedundantVIP value)
    {
        return (RedundantVIP) _map.put(key, value);
    }

    public RedundantVIP remove(String key)
    {
        return (RedundantVIP) _map.remove(key);
    }

    public void putAll(RedundantVIPs t)
    {
        _map.putAll(t._map);
    }

    /**
     * The array is sized to the map and filled in the map's value iteration order, so an empty map
     * yields a zero-length array.
     */
    public RedundantVIP[] toArray()
    {
        return (RedundantVIP[])_map.values().toArray(new RedundantVIP[_map.size()]);
    }

    public RedundantVIPsKeysIterator keysIterator()
    {
        return new RedundantVIPsKeysIterator(_map.keySet().iterator());
    }

    public RedundantVIPsValuesIterator valuesIterator()
    {
        return new RedundantVIPsValuesIterator(_map.values().iterator());
    }

    /**
     * A null argument gives false; otherwise the two underlying maps are compared entry by entry.
     */
    public boolean equals(RedundantVIPs m)
    {
        return ((m != null) && _map.equals(m._map));
    }

    /**
     * Because this is a HashSet, a listener equal to one already registered is not added again
     * (addListener returns false), and the order in which listeners are called is not defined.
     */
    private Set _collectionListeners = new HashSet();
    public boolean addListener(RedundantVIPsListener l) { return _collectionListeners.add(l); }
    public boolean removeListener(RedundantVIPsListener l) { return _collectionListeners.remove(l); }

    /**
     * Returns a <code>Checkpoint</code> which aggregates the
     * <code>Checkpoint</code>s of all the listeners.
     */
    public Checkpoint checkAddElement(RedundantVIP e)
    {
        Checkpoints cps = new Checkpoints();

        // With no listeners registered, an empty Checkpoints is passed to consolidate.
        for (Iterator it = _collectionListeners.iterator(); it.hasNext(); )
        {
            RedundantVIPsListener listener = (RedundantVIPsListener)(it.next());
            cps.add(listener.checkAddElement(e));
        }

        return Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement(RedundantVIP e)
    {
        Checkpoints cps = new Checkpoints();

        for (Iterator it = _collectionListeners.iterator(); it.hasNext(); )
        {
            RedundantVIPsListener listener = (RedundantVIPsListener)(it.next());
            cps.add(listener.checkRemoveElement(e));
        }

        return Checkpoint.consolidate(cps);
    }


    /**
     * Calls each registered listener in turn; an exception from one listener stops the loop before
     * the remaining listeners are called.
     */
    public void elementAdded(RedundantVIP e)
    {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext(); )
        {
            RedundantVIPsListener listener = (RedundantVIPsListener)(it.next());
            listener.elementAdded(e);
        }
    }

    public void elementRemoved(RedundantVIP e)
    {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext(); )
        {
            RedundantVIPsListener listener = (RedundantVIPsListener)(it.next());
            listener.elementRemoved(e);
        }
    }
}
