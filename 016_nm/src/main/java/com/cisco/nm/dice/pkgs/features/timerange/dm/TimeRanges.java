package com.cisco.nm.dice.pkgs.features.timerange.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A typed map from time range name to TimeRange. put and remove never call the listeners, so
 * callers must run the check and element methods themselves.
 */
public final class TimeRanges extends MapBase
{
    public boolean containsKey(String name)
    {
        return _map.containsKey(name);
    }

    public boolean containsValue(TimeRange v)
    {
        return _map.containsValue(v);
    }

    public TimeRange get(String name)
    {
        return (TimeRange)_map.get(name);
    }

    /**
     * The key is given separately and need not match v's own name. addTimeRange keys by
     * getTimeRangeName.
     */
    public TimeRange put(String name, TimeRange v)
    {
        return (TimeRange)_map.put(name, v);
    }

    public TimeRange remove(String name)
    {
        return (TimeRange)_map.remove(name);
    }

    public void putAll(TimeRanges t)
    {
        _map.putAll(t._map);
    }

    public TimeRange[] toArray()
    {
        // A snapshot array. Later changes to the map do not alter it.
        return (TimeRange[])_map.values().toArray(new TimeRange[_map.size()]);
    }


    public TimeRangesKeysIterator keysIterator()
    {
        return new TimeRangesKeysIterator(_map.keySet().iterator());
    }

    public TimeRangesValuesIterator valuesIterator()
    {
        return new TimeRangesValuesIterator(_map.values().iterator());
    }

    /**
     * TimeRange does not override equals, so values match only when they are the very same
     * objects. A null argument gives false.
     */
    public boolean equals(TimeRanges m)
    {
        return m!=null && _map.equals(m._map);
    }

    /**
     * Map change listeners
     */
    private Set _collectionListeners = new HashSet();

    /**
     * Adds a listener for changes to this collection.
     * @exclude
     */
    public boolean addListener(TimeRangesListener l)
    {
        // Held in a HashSet: a listener already added is ignored and returns false, and the
        // calling order is unspecified.
        return _collectionListeners.add(l);
    }

    /**
     * Removes a listener for changes to this collection.
     * @exclude
     */
    public boolean removeListener(TimeRangesListener l)
    {
        return _collectionListeners.remove(l);
    }

    /**
     * Checks to see if it is safe to add the given element to the collection.
     * @exclude
     */
    public Checkpoint checkAddElement(TimeRange e)
    {
        Checkpoints cps = new Checkpoints();

        for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
        {
            TimeRangesListener listener = (TimeRangesListener)it.next();

            cps.add(listener.checkAddElement(e));
        }

        return Checkpoint.consolidate(cps);
    }

    /**
     * Checks to see if it is safe to remove the given element from the collection.
     * @exclude
     */
    public Checkpoint checkRemoveElement(TimeRange e)
    {
        Checkpoints cps = new Checkpoints();

        for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
        {
            TimeRangesListener listener = (TimeRangesListener)it.next();

            cps.add(listener.checkRemoveElement(e));
        }

        return Checkpoint.consolidate(cps);
    }

    /**
     * Notifies all registered listeners that an element was added.
     * @exclude
     */
    public void elementAdded(TimeRange e)
    {
        // The loop walks the live set. Changing the listeners during a callback makes the iterator
        // throw ConcurrentModificationException.
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
        {
            TimeRangesListener listener = (TimeRangesListener)it.next();

            listener.elementAdded(e);
        }
    }

    /**
     * Notifies all registered listeners that an element was removed.
     * @exclude
     */
    public void elementRemoved(TimeRange e)
    {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
        {
            TimeRangesListener listener = (TimeRangesListener)it.next();

            listener.elementRemoved(e);
        }
    }

}
