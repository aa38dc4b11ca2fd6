package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Typed wrapper over MapBase's _map, keyed by object name, plus a set of veto and change
 * listeners. put and remove never consult or notify the listeners. Callers run checkAddElement,
 * then put, then elementAdded themselves.
 */
public final class DeviceObjects extends MapBase
{
    /* 'Main' methods */
    public boolean containsKey(String key)
        { return _map.containsKey(key);   }
    public boolean containsValue(DeviceObject value)
        { return _map.containsValue(value); }
    public DeviceObject get(String key)
        { return (DeviceObject)_map.get(key);       }
    public DeviceObject put(String key, DeviceObject value)
        { return (DeviceObject)_map.put(key, value);}
    public DeviceObject remove(String key)
        { return (DeviceObject)_map.remove(key);    }
    public void putAll(DeviceObjects t)
        { _map.putAll(t._map);                  }
    /* 'toArray()' methods */
    public DeviceObject[] toArray()
    {
        // The array is presized to the map, so it holds exactly the values in the map's iteration
        // order.
        return (DeviceObject[])_map.values().toArray(new DeviceObject[_map.size()]);
    }

    /* 'Iterators' methods */
    public DeviceObjectsKeysIterator keysIterator()
        { return new DeviceObjectsKeysIterator(_map.keySet().iterator()); }
    public DeviceObjectsValuesIterator valuesIterator()
        { return new DeviceObjectsValuesIterator(_map.values().iterator()); }
    /* 'Equals' methods */
    public boolean equals(DeviceObjects m)
        { return (m != null && _map.equals(m._map)); }
    /* Listeners */
    /**
     * Add a DeviceObjectsListener to this DeviceObjects.
     * Adding a listener twice has no effect.
     * @param l The listener to add.
     * @return Whether this object has changed.
     */
    public boolean addListener(DeviceObjectsListener l)
    {
        // A HashSet, so adding an equal listener twice returns false. Listeners are called in hash
        // order, not in registration order.
        return _collectionListeners.add(l);
    }


    /**
     * Remove a DeviceObjectsListener from this DeviceObjects.
     * @param l The listener to remove.
     * @return Whether the listener was removed from this collection.
     */
    public boolean removeListener(DeviceObjectsListener l)
    {
        return _collectionListeners.remove(l);
    }


    /**
     * Check with the listeners before adding an element.
     */
    public Checkpoint checkAddElement(DeviceObject e)
    {
        // Every listener is asked, even after one objects. Checkpoint.consolidate decides the
        // combined answer.
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
        {
            DeviceObjectsListener listener = (DeviceObjectsListener)it.next();
            cps.add(listener.checkAddElement(e));
        }
        return Checkpoint.consolidate(cps);
    }


    /**
     * Check with the listeners before removing an element.
     */
    public Checkpoint checkRemoveElement(DeviceObject e)
    {
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
        {
            DeviceObjectsListener listener = (DeviceObjectsListener)it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);

    }


    /**
     * Signal the listeners that an element was added.
     */
    public void elementAdded(DeviceObject e)
    {
        // If one listener throws, the exception leaves the loop and the remaining listeners are
        // not notified.
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
        {
            DeviceObjectsListener listener = (DeviceObjectsListener)it.next();
            listener.elementAdded(e);
        }
    }


    /**
     * Signal the listeners that an element was removed.
     */
    public void elementRemoved(DeviceObject e)
    {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
        {
            DeviceObjectsListener listener = (DeviceObjectsListener)it.next();
            listener.elementRemoved(e);
        }
    }


    /**
     * Listener identity follows the listeners' own equals and hashCode.
     */
    private Set _collectionListeners = new HashSet();
}
