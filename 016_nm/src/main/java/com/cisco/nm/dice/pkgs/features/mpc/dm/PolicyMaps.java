/*
 * Keeps PolicyMap objects under String names in the _map inherited from MapBase, with typed
 * wrappers that cast what the map returns, and keeps a set of PolicyMapsListener objects to
 * consult and inform about changes. put and remove do not call the listeners. checkAddElement and
 * checkRemoveElement gather every listener's Checkpoint and consolidate them, while elementAdded
 * and elementRemoved pass a change on to each listener, so callers invoke these around their own
 * map changes.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A map of {@link PolicyMap <code>PolicyMap</code>} keyed by name.
 */
public final class PolicyMaps extends MapBase
{
    public boolean containsKey(String o) { 
        return _map.containsKey(o); }
    public boolean containsValue(PolicyMap o) {
        return _map.containsValue(o); }
    public PolicyMap get(String key) {
        return (PolicyMap)_map.get(key); }
    public PolicyMap put(String key, PolicyMap value) {
        return (PolicyMap)_map.put(key, value); }
    public PolicyMap remove(String key) {
        return (PolicyMap)_map.remove(key); }
    public void putAll(PolicyMaps t) {
        _map.putAll(t._map); }
    public PolicyMap[] toArray() {
        // Holds values only, in the order the map's values view yields them; the array is sized to
        // the map, so an empty map gives a zero-length array.
        return (PolicyMap[])_map.values().toArray(new PolicyMap[_map.size()]); }
    public PolicyMapsKeysIterator keysIterator() {
        return new PolicyMapsKeysIterator(_map.keySet().iterator()); }
    public PolicyMapsValuesIterator valuesIterator() {
        return new PolicyMapsValuesIterator(_map.values().iterator()); }
    
    /**
     * False for null; otherwise true only when both backing maps are equal by Map.equals.
     */
    public boolean equals(PolicyMaps m)
    {
        boolean result = true;
        if (null != m)
        {
            result = result && _map.equals(m._map);
        }
        else
        {
            result = false;
        }
        return result;
    }

    
    /**
     * A HashSet, so adding the same listener twice keeps one entry (addListener then returns
     * false) and listeners are visited in no defined order.
     */
    private Set _collectionListeners = new HashSet();

    public boolean addListener(PolicyMapsListener l) { 
        return _collectionListeners.add(l); }
    public boolean removeListener(PolicyMapsListener l) { 
        return _collectionListeners.remove(l); }

    /**
     * With no listeners, an empty Checkpoints is consolidated.
     */
    public Checkpoint checkAddElement(PolicyMap e)
    { 
        Checkpoints cps = new Checkpoints();
        Iterator it=_collectionListeners.iterator();
        while(it.hasNext())
        {
            PolicyMapsListener listener=(PolicyMapsListener) it.next();
            cps.add(listener.checkAddElement(e));
        }
        return Checkpoint.consolidate(cps);
    }
    
    public Checkpoint checkRemoveElement(PolicyMap e)
    { 
        Checkpoints cps = new Checkpoints();
        Iterator it=_collectionListeners.iterator();
        while(it.hasNext())
        {
            PolicyMapsListener listener=(PolicyMapsListener) it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);
    }
    
    public void elementAdded(PolicyMap e)
    { 
        Iterator it=_collectionListeners.iterator();
        while(it.hasNext())
        {
            PolicyMapsListener listener=(PolicyMapsListener) it.next();
            listener.elementAdded(e);
        }
    }
    
    public void elementRemoved(PolicyMap e)
    { 
        Iterator it=_collectionListeners.iterator();
        while(it.hasNext())
        {
            PolicyMapsListener listener=(PolicyMapsListener) it.next();
            listener.elementRemoved(e);
        }
    }
}
