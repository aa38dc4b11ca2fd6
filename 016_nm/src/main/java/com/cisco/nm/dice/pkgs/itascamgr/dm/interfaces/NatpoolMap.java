package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A <code>NatpoolMap</code> instance represents a map from <code>String</code>s
 * to <code>Natpool</code>s. 
 **/

public final class NatpoolMap extends MapBase
{
    /**
     * Determine whether or not this map contains a mapping for a
     * given key.
     *
     * @param key each key to determine the existence of.
     *
     * @return <code>true</code> if the given <code>key</code> exists
     * in this map.
     **/
    public boolean containsKey(String key)
    { return _map.containsKey(key); }
 
    /**
     * Determine whether or not a certain value or object exists in
     * this map. 
     *
     * @param value the value to check if it exists in this map.
     *
     * @return <code>true</code> if this map contains the given
     * <code>value</code>.
     **/
    public boolean containsValue(Natpool value)
    { return _map.containsValue(value); }

    /**
     * Get the value given some key.
     *
     * @param key the key to get the value for.
     *
     * @return the value at the given <code>key</code>.  If no value
     * for the given <code>key</code> can be found, <code>null</code>
     * is returned.
     **/
    public Natpool get(String key)
    { return (Natpool)_map.get(key); }

    /**
     * Put an value into this map at a given key.
     *
     * @param key key that this <code>value</code> should be
     * associated with.
     * @param value value to associate with the given <code>key</code>.
     *
     * @return the value that was at this given <code>key</code> prior
     * to this addition.  If no value (or <code>null</code>) was at
     * this key prior to this operation, <code>null</code> is
     * returned.
     **/
    public Natpool put(String key, Natpool value)
    { return (Natpool)_map.put(key, value); }

    /**
     * Remove the value at a given <code>key</code>.
     *
     * @param key a key to remove from this map.
     *
     * @return the value at the given <code>key</code> prior to this
     * removal, or <code>null</code> if this <code>key</code> did not
     * previously exist.
     **/
    public Natpool remove(String key)
    { return (Natpool)_map.remove(key); }

    /**
     * Put all key to value mappings into this map.
     *
     * @param map a map to put all mappings from.
     **/
    public void putAll(NatpoolMap map)
    { _map.putAll(map._map); }
  
    /**
     * Get an array representation of all the values from this map.
     *
     * @return an array object of all the <code>Natpool</code> stored in this
     * map.
     **/
    public Natpool [] toArray()
    { return (Natpool [])_map.values().toArray(new Natpool[_map.size()]); }
    
    /**
     * Get an iterator of this map that iterates over all the
     * <code>String</code> keys.
     *
     * @return an iterator over all the <code>String</code> keys of
     * this map.
     **/
    public NatpoolMapKeysIterator keysIterator()
    { return new NatpoolMapKeysIterator(_map.keySet().iterator()); }
    
    /**
     * Get an iterator of this map that iterates over all the
     * <code>Natpool</code> values.
     *
     * @return an iterator over all the <code>Natpool</code> values of
     * this map.
     **/
    public NatpoolMapValuesIterator valuesIterator()
    { return new NatpoolMapValuesIterator(_map.values().iterator()); }
  
    /** 
     * Check for equality of a map with all keys and values 
     * be equal in both maps, using equals() of the objects.
     * @param map a map with which to compare this map
     * @return <code>true</code> if two maps contain the 
     * same keys and each and every key-value pair of this map 
     * exist in the other map and are equal.
     */
    public boolean equals(NatpoolMap map)
    { return map == null ? false : _map.equals(map._map); }

    //
    // Change listener support.
    //

    /** Add a listener to this map that listens for all attempts to
     * change this map.  This method will not allow duplicate
     * instances of <code>listener</code> to be added.
     *
     * @param listener a listener to be notified of all changes to
     * this map.
     *
     * @return <code>true</code> if <code>listener</code> was added to
     * the list of listeners attached to this map, or <code>false</code>
     * if the <code>listener</code> was already attached to this map.
     **/
    public boolean addListener(NatpoolMapListener listener)
    { return _collectionListeners.add(listener); }
    
    /** Remove a listener from this map.
     *
     * @param listener a listener to remove.
     *
     * @return <code>true</code> if <code>listener</code> was removed
     * from the list of listeners attached to this map, or
     * <code>false</code> if the <code>listener</code> was not
     * attached to this map.
     **/
    public boolean removeListener(NatpoolMapListener listener)
    { return _collectionListeners.remove(listener); }

    /**
     * Asks every registered listener whether the element may be added and merges all answers
     * through Checkpoint.consolidate. The put methods never call this; callers must run it
     * themselves before changing the map.
     */
    public Checkpoint checkAddElement(Natpool element)
    {
        Checkpoints cps = new Checkpoints();
        // Listeners are visited in HashSet order, which is not fixed. A listener that adds or
        // removes listeners during this loop makes the iterator throw
        // ConcurrentModificationException.
        for (Iterator it = _collectionListeners.iterator(); 
             it.hasNext(); )
        {
            // This cast cannot fail, because addListener is the only way into _collectionListeners
            // and it accepts only this listener type.
            NatpoolMapListener listener = (NatpoolMapListener)it.next();
            // A null answer, such as one from a shim whose target is gone, is collected like any
            // other; how it is weighed is left to consolidate.
            cps.add(listener.checkAddElement(element));
        }
        return Checkpoint.consolidate(cps);
    }

    /**
     * Removal counterpart of checkAddElement, with the same ordering and null rules; remove() does
     * not call it.
     */
    public Checkpoint checkRemoveElement(Natpool element)
    {
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); 
             it.hasNext(); )
        {
            NatpoolMapListener listener = (NatpoolMapListener)it.next();
            cps.add(listener.checkRemoveElement(element));
        }
        return Checkpoint.consolidate(cps);
    }

    /**
     * Tells listeners the element has already been added, so no listener can veto here. If one
     * listener throws, the listeners after it miss the event.
     */
    public void elementAdded(Natpool element)
    {
        for (Iterator it = _collectionListeners.iterator(); 
             it.hasNext();)
        {
            NatpoolMapListener listener = (NatpoolMapListener)it.next();
            listener.elementAdded(element);
        }
    }

    /**
     * Tells listeners the element has already been removed. As with elementAdded, an exception
     * stops the remaining listeners.
     */
    public void elementRemoved(Natpool element)
    {
        for (Iterator it = _collectionListeners.iterator(); 
             it.hasNext();)
        {
            NatpoolMapListener listener = (NatpoolMapListener)it.next();
            listener.elementRemoved(element);
        }
    }
  
    //
    // Listener implementation.
    //

    private Set _collectionListeners = new HashSet();
}
