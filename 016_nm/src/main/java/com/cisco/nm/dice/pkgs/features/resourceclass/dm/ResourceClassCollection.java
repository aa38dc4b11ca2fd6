/*
 * Wraps the inherited map as a name-keyed store of resource classes, with typed get, put, remove
 * and iteration, and passes change checks and notifications on to a set of registered listeners.
 * Storing and notifying are separate: put and remove never call listeners themselves, so the check
 * and element methods must be called on their own by whatever code makes the change.
 */
package com.cisco.nm.dice.pkgs.features.resourceclass.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ResourceClassCollection extends MapBase
{
    public boolean containsKey(String name) 
    {
        return _map.containsKey(name);
    }

    public boolean containsValue(ResourceClass v) 
    {
        return _map.containsValue(v);
    }

    public ResourceClass get(String name) 
    {
        return (ResourceClass)_map.get(name);
    }

    public ResourceClass put(String name, ResourceClass v) 
    {
        return (ResourceClass)_map.put(name, v);
    }

    public ResourceClass remove(String name) 
    {
        return (ResourceClass)_map.remove(name);
    }

    public void putAll(ResourceClassCollection t) 
    {
        // Copies every entry of the other collection into this one, overwriting entries under the
        // same name; that collection's listeners are not copied and no listener is told.
        _map.putAll(t._map);
    }    

    public ResourceClass[] toArray() 
    {
        // Values come out in the map's iteration order, in an array sized to the current count.
        return (ResourceClass[])_map.values().toArray(new ResourceClass[_map.size()]);
    }

    public ResourceClassCollectionKeysIterator keysIterator() 
    {
        return new ResourceClassCollectionKeysIterator(_map.keySet().iterator());
    }

    public ResourceClassCollectionValuesIterator valuesIterator() 
    {
        return new ResourceClassCollectionValuesIterator(_map.values().iterator());
    }

    public boolean equals(ResourceClassCollection m) 
    {
        // Overload taking this type: true only when the other collection is non-null and its map
        // holds equal entries; listeners are not compared.
        return m != null && _map.equals(m._map);
    }

    //Collection Listener stuff....
    private Set _collectionListeners = new HashSet();

    public boolean addListener(ResourceClassCollectionListener l) 
    {
        // Listeners sit in a HashSet, so adding the same listener twice keeps one copy and returns
        // false the second time, and the order in which listeners are called is not fixed.
        return _collectionListeners.add(l);
    }

    public boolean removeListener(ResourceClassCollectionListener l) 
    {
        return _collectionListeners.remove(l);
    }

    public Checkpoint checkAddElement(ResourceClass e) {
        // Asks every listener about the addition, collects each answer, and returns the one
        // Checkpoint that Checkpoint.consolidate builds from them; with no listeners the collected
        // set is empty.
        Checkpoints cps = new Checkpoints();
        for(Iterator it = _collectionListeners.iterator();it.hasNext();) 
        {
            ResourceClassCollectionListener listener = (ResourceClassCollectionListener)it.next();
            cps.add(listener.checkAddElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement(ResourceClass e) {
        Checkpoints cps = new Checkpoints();
        for(Iterator it = _collectionListeners.iterator();it.hasNext();) 
        {
            ResourceClassCollectionListener listener = (ResourceClassCollectionListener)it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    public void elementAdded(ResourceClass e) {
        // Notifies each listener in turn; an exception from one stops the loop, so the listeners
        // after it are not told.
        for(Iterator it = _collectionListeners.iterator();it.hasNext();) 
        {
            ResourceClassCollectionListener listener = (ResourceClassCollectionListener)it.next();
            listener.elementAdded(e);
        }
    }

    public void elementRemoved(ResourceClass e) {
        for(Iterator it = _collectionListeners.iterator();it.hasNext();) 
        {
            ResourceClassCollectionListener listener = (ResourceClassCollectionListener)it.next();
            listener.elementRemoved(e);
        }
    }

}
