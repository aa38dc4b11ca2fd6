/*
 * Wraps the inherited map as a name-keyed store of resource class properties, with typed access,
 * iteration and a registry of listeners that checks and notifications are passed on to. Storing
 * and notifying are separate: put and remove never call listeners, so checkAddElement,
 * checkRemoveElement, elementAdded and elementRemoved must each be called on their own by the code
 * making the change.
 */
package com.cisco.nm.dice.pkgs.features.resourceclass.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ResourceClassProperties extends MapBase
{
    public boolean containsKey(String name) 
    {
        return _map.containsKey(name);
    }

    public boolean containsValue(ResourceClassProperty v) 
    {
        return _map.containsValue(v);
    }

    public ResourceClassProperty get(String name) 
    {
        return (ResourceClassProperty)_map.get(name);
    }

    public ResourceClassProperty put(String name, ResourceClassProperty v) 
    {
        // Returns whatever the map held under that name before. The key need not equal the
        // property's own name field, and that field is what ResourceClass.getResourceProperty
        // matches on.
        return (ResourceClassProperty)_map.put(name, v);
    }

    public ResourceClassProperty remove(String name) 
    {
        return (ResourceClassProperty)_map.remove(name);
    }

    public void putAll(ResourceClassProperties t) 
    {
        _map.putAll(t._map);
    }    

    public ResourceClassProperty[] toArray() 
    {
        // Values come in the map's iteration order, in an array sized to the current count, so an
        // empty store yields a zero-length array, which the loops in ResourceClass.equals walk
        // over directly.
        return (ResourceClassProperty[])_map.values().toArray(new ResourceClassProperty[_map.size()]);
    }

    public ResourceClassPropertiesKeysIterator keysIterator() 
    {
        return new ResourceClassPropertiesKeysIterator(_map.keySet().iterator());
    }

    public ResourceClassPropertiesValuesIterator valuesIterator() 
    {
        return new ResourceClassPropertiesValuesIterator(_map.values().iterator());
    }

    public boolean equals(ResourceClassProperties m) 
    {
        // Overload taking this type: true only for a non-null argument whose map holds equal
        // entries; listeners play no part.
        return m != null && _map.equals(m._map);
    }

    //Collection Listener stuff....
    private Set _collectionListeners = new HashSet();

    public boolean addListener(ResourceClassPropertiesListener l) 
    {
        // Listeners live in a HashSet, so a duplicate is dropped and add returns false, and the
        // order in which callbacks run is not specified.
        return _collectionListeners.add(l);
    }

    public boolean removeListener(ResourceClassPropertiesListener l) 
    {
        return _collectionListeners.remove(l);
    }

    public Checkpoint checkAddElement(ResourceClassProperty e) {
        // Gathers one Checkpoint from each listener and merges them through
        // Checkpoint.consolidate; with no listeners registered, consolidate receives an empty
        // Checkpoints.
        Checkpoints cps = new Checkpoints();
        for(Iterator it = _collectionListeners.iterator();it.hasNext();) 
        {
            ResourceClassPropertiesListener listener = (ResourceClassPropertiesListener)it.next();
            cps.add(listener.checkAddElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement(ResourceClassProperty e) {
        Checkpoints cps = new Checkpoints();
        for(Iterator it = _collectionListeners.iterator();it.hasNext();) 
        {
            ResourceClassPropertiesListener listener = (ResourceClassPropertiesListener)it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    public void elementAdded(ResourceClassProperty e) {
        // Calls each listener in turn; if one throws, the rest are skipped.
        for(Iterator it = _collectionListeners.iterator();it.hasNext();) 
        {
            ResourceClassPropertiesListener listener = (ResourceClassPropertiesListener)it.next();
            listener.elementAdded(e);
        }
    }

    public void elementRemoved(ResourceClassProperty e) {
        for(Iterator it = _collectionListeners.iterator();it.hasNext();) 
        {
            ResourceClassPropertiesListener listener = (ResourceClassPropertiesListener)it.next();
            listener.elementRemoved(e);
        }
    }

}
