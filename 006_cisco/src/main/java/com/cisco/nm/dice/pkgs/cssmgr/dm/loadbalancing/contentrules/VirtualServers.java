/*
 * A string-keyed map of VIP objects, plus a set of listeners that can vet an add or remove and be
 * told after one happens. put and remove never call the listeners themselves, so calling the
 * check, changing the map and then sending the notice is up to the caller. Listeners live in a
 * HashSet, so a duplicate registration is ignored and callback order is not fixed.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VirtualServers extends MapBase {
    public boolean containsKey(String key) {
        return _map.containsKey(key);
    }

    public boolean containsValue(VIP value) {
        return _map.containsValue(value);
    }

    public VIP get(String key) {
        return (VIP) _map.get(key);
    }

    public VIP put(String key, VIP value) {
        return (VIP) _map.put(key, value);
    }

    public VIP remove(String key) {
        return (VIP) _map.remove(key);
    }

    public void putAll(VirtualServers t) {
        _map.putAll(t._map);
    }

    public VIP[] toArray() {
        // Element order follows the map's own values iteration; the array is presized to the map
        // size.
        return (VIP[]) _map.values().toArray(new VIP[_map.size()]);
    }

    public VirtualServersKeysIterator keysIterator() {
        return new VirtualServersKeysIterator(_map.keySet().iterator());
    }

    public VirtualServersValuesIterator valuesIterator() {
        return new VirtualServersValuesIterator(_map.values().iterator());
    }

    /**
     * This overloads rather than overrides Object.equals, so it is picked only when the argument's
     * static type is VirtualServers; it compares the underlying maps.
     */
    public boolean equals(VirtualServers m) {
        return (m != null && _map.equals(m._map));
    }

    // ============= additions to support collection-attribute
    // listeners
    //
    private Set _collectionListeners = new HashSet();

    public boolean addListener(VirtualServersListener l) {
        // Returns false when an equal listener is already registered.
        return _collectionListeners.add(l);
    }

    public boolean removeListener(VirtualServersListener l) {
        return _collectionListeners.remove(l);
    }

    public Checkpoint checkAddElement(VIP e) {
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator();
             it.hasNext();) {
            VirtualServersListener listener = (VirtualServersListener) it.next();
            cps.add(listener.checkAddElement(e));
        }
        // One answer per registered listener is gathered and merged by Checkpoint.consolidate into
        // the single result.
        return Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement(VIP e) {
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator();
             it.hasNext();) {
            VirtualServersListener listener = (VirtualServersListener) it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    public void elementAdded(VIP e) {
        for (Iterator it = _collectionListeners.iterator();
             it.hasNext();) {
            VirtualServersListener listener = (VirtualServersListener) it.next();
            // The loop walks the live listener set, so a listener that adds or removes listeners
            // inside this callback makes the iterator throw ConcurrentModificationException.
            listener.elementAdded(e);
        }
    }

    public void elementRemoved(VIP e) {
        for (Iterator it = _collectionListeners.iterator();
             it.hasNext();) {
            VirtualServersListener listener = (VirtualServersListener) it.next();
            listener.elementRemoved(e);
        }
    }
}
