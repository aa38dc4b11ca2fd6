package com.cisco.nm.dice.pkgs.features.licensing.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
<p>LicenseCollection stores a collection of keys and License objects.</p>
 */
public final class LicenseCollection extends MapBase {
    /**
    Returns true if the collection contains a mapping for the specified key.
    @param  key        key whose presence in the collection is to be tested.
    @return true       if the collection contains a mapping for the specified key, false otherwise.
     */
    public boolean containsKey(java.lang.String key)
    {
        // Keys are license names, and the model stores entries under either a file name or a
        // target name.
        return _map.containsKey(key);
    }
    /**
    Returns true if the collection maps one or more keys to the specified object.
    @param  v          value whose presence in the collection is to be tested.
    @return true       if the collection maps one or more keys to the specified object, false otherwise.
     */
    public boolean containsValue(License v)
    {
        return _map.containsValue(v);
    }
    /**
    Returns the object to which the collection maps the specified key.
    @param  key        key whose associated object is to be returned.
    @return the object to which the collection maps the specified key, or null if the collection contains no mapping for this key.
     */
    public License get(java.lang.String key)
    {
        return (License)_map.get(key);
    }
    /**
    Maps the specified key to the specified object in the collection.
    @param  key        key with which the specified object is to be associated.
    @param  v          object to be associated with the specified key.
    @return the previous object associated with key, or null if there was no mapping for key.
     */
    public License put(java.lang.String key, final License v)
    {
        return (License)_map.put(key, v);
    }
    /**
    Removes the mapping for this key from the collection if present.
    @param  key        key whose mapping is to be removed from the collection.
    @return the previous object associated with key, or null if there was no mapping for key.
     */
    public License remove(java.lang.String key)
    {
        return (License)_map.remove(key);
    }

    /**
    Copies all of the mappings from the specified collection to this collection. These mappings will replace any mappings that this collection had for any of the keys currently in the specified collection.
    @param from        collection to take values from
     */
    public void putAll(LicenseCollection from)
    {
        // Entries in from replace existing entries that have the same key.
        _map.putAll(from._map);
    }
    /**
    Returns an array containing all of the elements in the LicenseCollection.
    @return array containing all of the elements in the LicenseCollection
     */
    public License[] toArray() { return (License[])_map.values().toArray(new License[_map.size()]); }
    /**
    Get a non-modifiable iterator to the keys in the collection.
    @return a non-modifiable iterator to the keys in the collection.
     */
    public LicenseCollectionKeysIterator keysIterator()
    {
        return new LicenseCollectionKeysIterator(_map.keySet().iterator());
    }
    /**
    Get a non-modifiable iterator to the values in the collection.
    @return a non-modifiable iterator to the values in the collection.
     */
    public LicenseCollectionValuesIterator valuesIterator()
    {
        return new LicenseCollectionValuesIterator(_map.values().iterator());
    }
    /**
    Compare for equality with this collection.
    @param c           collection to compare with this one.
    @return true       if both collections have the same elements, false otherwise.
     */
    public boolean equals(LicenseCollection c) { return c != null && _map.equals(c._map); }

    // Event stuff
    private Set _collectionListeners = new HashSet();
    /**
    Add listener to this object
    @param l The LicenseCollectionListener to add
    @return true if object added, false otherwise
     */
    public boolean addListener(LicenseCollectionListener l)
    {
        return _collectionListeners.add(l);
    }
    /**
    Remove listener from this object
    @param l The LicenseCollectionListener to remove
    @return true if object removed, false otherwise
     */
    public boolean removeListener(LicenseCollectionListener l)
    {
        return _collectionListeners.remove(l);
    }
    /**
    Attempt to add element
    @param e The element to add
    @return the consolidated checkpoint of all listeners
     */
    public Checkpoint checkAddElement(final License e)
    {
        // Each listener's verdict is collected, and Checkpoint.consolidate merges them into one
        // answer.
        Checkpoints cps = new Checkpoints();
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext())
        {
            LicenseCollectionListener listener = (LicenseCollectionListener)it.next();
            cps.add(listener.checkAddElement(e));
        }
        return Checkpoint.consolidate(cps);
    }
    /**
    Attempt to remove element
    @param e The element to remove
    @return the consolidated checkpoint of all listeners
     */
    public Checkpoint checkRemoveElement(final License e)
    {
        Checkpoints cps = new Checkpoints();
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext())
        {
            LicenseCollectionListener listener = (LicenseCollectionListener)it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);
    }
    /**
    Add element notification
    @param e The element that was added
     */
    public void elementAdded(final License e)
    {
        // Notifies every listener; nothing here changes the map itself.
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext())
        {
            LicenseCollectionListener listener = (LicenseCollectionListener)it.next();
            listener.elementAdded(e);
        }
    }
    /**
    Remove element notification
    @param e The element that was removed
     */
    public void elementRemoved(final License e)
    {
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext())
        {
            LicenseCollectionListener listener = (LicenseCollectionListener)it.next();
            listener.elementRemoved(e);
        }
    }
}
