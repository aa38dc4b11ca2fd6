/*
 * Maps zone names to Zone objects through the inherited _map, with typed wrappers for lookup,
 * insert, removal, copying and iteration. It also keeps its own set of ZonesMapListener objects.
 * checkAddElement and checkRemoveElement ask each listener for a Checkpoint and merge the answers
 * into one. elementAdded and elementRemoved then notify each listener. Nothing in this class calls
 * these four methods from put or remove, so the caller must run the check and notify steps around
 * its own map changes.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ZonesMap
    extends MapBase
{
    public boolean containsKey(String name){
        return _map.containsKey(name);
    }

    public boolean containsValue(Zone v){
        return _map.containsValue(v);
    }

    public Zone get(String name){
        return (Zone)_map.get(name);
    }

    /**
     * Returns the zone previously stored under the name, or null if there was none.
     */
    public Zone put(String name, Zone v){
        return (Zone)_map.put(name, v);
    }

    public Zone remove(String name){
        return (Zone)_map.remove(name);
    }

    public void putAll(ZonesMap t){
        _map.putAll(t._map);
    }

    /**
     * Allocates the array at the map's size, so the cast to Zone[] holds and the array is full
     * when it is returned.
     */
    public Zone[] toArray(){
        return (Zone[])_map.values().toArray(new Zone[_map.size()]);
    }

    public ZonesMapKeysIterator keysIterator(){
        return new ZonesMapKeysIterator(_map.keySet().iterator());
    }

    public ZonesMapValuesIterator valuesIterator(){
        return new ZonesMapValuesIterator(_map.values().iterator());
    }

    /**
     * Overloads rather than overrides equals(Object), so it is chosen only when the argument's
     * static type is ZonesMap; it compares the two inner maps.
     */
    public boolean equals(ZonesMap m){
        if(m == null){
            return false;
        }
        return _map.equals(m._map);
    }

    public boolean addListener(ZonesMapListener l){
        // Adding a listener that is already registered changes nothing and returns false, because
        // the set keeps no duplicates.
        return _collectionListeners.add(l);
    }

    public boolean removeListener(ZonesMapListener l){
        return _collectionListeners.remove(l);
    }

    public Checkpoint checkAddElement(Zone e){
        // Collects one Checkpoint per listener; Checkpoint.consolidate turns them into the single
        // answer, even when no listeners are registered.
        Checkpoints cps = new Checkpoints();
        for(Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            ZonesMapListener listener = (ZonesMapListener)it.next();
            cps.add(listener.checkAddElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement(Zone e){
        Checkpoints cps = new Checkpoints();
        for(Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            ZonesMapListener listener = (ZonesMapListener)it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    public void elementAdded(Zone e){
        // Listeners are called in HashSet iteration order, not in the order they were added.
        for(Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            ZonesMapListener listener = (ZonesMapListener)it.next();
            listener.elementAdded(e);
        }
    }

    public void elementRemoved(Zone e){
        for(Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            ZonesMapListener listener = (ZonesMapListener)it.next();
            listener.elementRemoved(e);
        }
    }

    /**
     * Not transient, so when a ZonesMap is serialized every listener is written as well.
     * ZonesMapTransientShim is a Serializable listener whose wrapped target is not written.
     */
    private Set _collectionListeners = new HashSet();
}
