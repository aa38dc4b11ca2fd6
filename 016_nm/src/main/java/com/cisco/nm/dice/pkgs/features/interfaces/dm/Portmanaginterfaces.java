/*
 * String-keyed map of Portmanaginterface entries, paired with a set of listeners. put and remove
 * change only the map. The check methods ask every listener for a Checkpoint and merge the answers
 * with Checkpoint.consolidate, and elementAdded and elementRemoved pass a notification on to each
 * listener. Listeners sit in a HashSet, so calls reach them in no fixed order.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class Portmanaginterfaces extends MapBase {
    public boolean containsKey(String name) {
        return _map.containsKey(name);
    }
    public boolean containsValue(Portmanaginterface v) {
        return _map.containsValue(v);
    }
    public Portmanaginterface get(String name) {
        return (Portmanaginterface)_map.get(name);
    }
    /**
     * Returns the entry previously stored under the name, or null if there was none; listeners are
     * not called here.
     */
    public Portmanaginterface put(String name, Portmanaginterface v) {
        return (Portmanaginterface)_map.put(name, v);
    }
    public Portmanaginterface remove(String name) {
        return (Portmanaginterface)_map.remove(name);
    }
    
    /**
     * Entries from t replace any entries here that have the same name.
     */
    public void putAll(Portmanaginterfaces t) {
        _map.putAll(t._map);
    }
    
    /**
     * The array is sized to the map and follows the map's value iteration order.
     */
    public Portmanaginterface[] toArray() {
        return (Portmanaginterface[])_map.values().toArray(new Portmanaginterface[_map.size()]);
    }
    public PortmanaginterfacesKeysIterator keysIterator() {
        return new PortmanaginterfacesKeysIterator(_map.keySet().iterator());
    }
    public PortmanaginterfacesValuesIterator valuesIterator() {
        return new PortmanaginterfacesValuesIterator(_map.values().iterator());
    }
    /**
     * Takes a Portmanaginterfaces parameter, so it overloads equals; a call through an Object
     * reference uses the inherited equals instead. Two maps are equal when they hold equal
     * name-to-entry pairs.
     */
    public boolean equals(Portmanaginterfaces m) {
        return m != null && _map.equals(m._map);
    }
    
    /**
     * A HashSet, so adding the same listener twice returns false and keeps a single copy.
     */
    private Set _collectionListeners = new HashSet();
    public boolean addListener(PortmanaginterfacesListener l) {
        return _collectionListeners.add(l);
    }
    public boolean removeListener(PortmanaginterfacesListener l) {
        return _collectionListeners.remove(l);
    }
    /**
     * Collects one Checkpoint from each listener and merges them into a single result; with no
     * listeners the merge is over an empty Checkpoints.
     */
    public Checkpoint checkAddElement(Portmanaginterface e) {
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            PortmanaginterfacesListener listener = (PortmanaginterfacesListener)it.next();
            cps.add(listener.checkAddElement(e));
        }
        return Checkpoint.consolidate(cps);
    }
    public Checkpoint checkRemoveElement(Portmanaginterface e) {
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            PortmanaginterfacesListener listener = (PortmanaginterfacesListener)it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);
    }
    /**
     * Pure fan-out to every listener.
     */
    public void elementAdded(Portmanaginterface e) {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            PortmanaginterfacesListener listener = (PortmanaginterfacesListener)it.next();
            listener.elementAdded(e);
        }
    }
    public void elementRemoved(Portmanaginterface e) {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            PortmanaginterfacesListener listener = (PortmanaginterfacesListener)it.next();
            listener.elementRemoved(e);
        }
    }
}
