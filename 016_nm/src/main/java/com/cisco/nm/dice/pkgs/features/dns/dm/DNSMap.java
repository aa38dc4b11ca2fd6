/*
 * Map from VRF name to DNS entry, with typed wrappers over the inherited _map and a set of
 * listeners. The put, remove and putAll calls change only _map; listeners learn of a change only
 * when a caller invokes checkAddElement or checkRemoveElement and then elementAdded or
 * elementRemoved itself.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class DNSMap extends com.cisco.nm.util.collections.MapBase {
    
    public boolean containsKey(String vrfName) {
        return _map.containsKey(vrfName);
    }
    
    public boolean containsValue(DNS v) {
        return _map.containsValue(v);
    }
    
    public DNS get(String vrfName) {
        return (DNS) _map.get(vrfName);
    }
    
    public DNS put(String vrfName, DNS v) {
        return (DNS) _map.put(vrfName, v);
    }
    
    public DNS remove(String vrfName) {
        return (DNS) _map.remove(vrfName);
    }
    
    public void putAll(DNSMap t) {
        _map.putAll(t._map);
    }
    
    /**
     * Values come out in the order that _map's values() yields them, not sorted by VRF name; an
     * empty map gives a zero-length array.
     */
    public DNS[] toArray() {
        return (DNS[]) _map.values().toArray(new DNS[_map.size()]);
    }
    
    public DNSMapKeysIterator keysIterator() {
        return new DNSMapKeysIterator(_map.keySet().iterator());
    }
    
    public DNSMapValuesIterator valuesIterator() {
        return new DNSMapValuesIterator(_map.values().iterator());
    }
    
    /**
     * Because this overload takes a DNSMap, a call through an Object reference uses the inherited
     * equals instead; a null argument gives false.
     */
    public boolean equals(DNSMap m) {
        return m != null && _map.equals(m._map);
    }

// collection listeners

    private Set _collectionListeners = new HashSet();
    
    /**
     * Listeners live in a HashSet, so adding the same one twice returns false and keeps one copy,
     * and the order of notification is unspecified.
     */
    public boolean addListener(DNSMapListener l) {
        return _collectionListeners.add(l);
    }
    
    public boolean removeListener(DNSMapListener l) {
        return _collectionListeners.remove(l);
    }
    
    /**
     * Asks every listener to vet the entry and merges their answers with Checkpoint.consolidate;
     * with no listeners it consolidates an empty set.
     */
    public com.cisco.nm.util.collections.Checkpoint checkAddElement(DNS e) {
        com.cisco.nm.util.collections.Checkpoints cps =
            new com.cisco.nm.util.collections.Checkpoints();
        Iterator it = _collectionListeners.iterator();
        for (; it.hasNext();) {
            DNSMapListener listener = (DNSMapListener) it.next();
            cps.add(listener.checkAddElement(e));
        }
        return com.cisco.nm.util.collections.Checkpoint.consolidate(cps);
    }
    
    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(DNS e) {
        com.cisco.nm.util.collections.Checkpoints cps =
            new com.cisco.nm.util.collections.Checkpoints();
        Iterator it = _collectionListeners.iterator();
        for (; it.hasNext();) {
            DNSMapListener listener = (DNSMapListener) it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return com.cisco.nm.util.collections.Checkpoint.consolidate(cps);
    }
    
    public void elementAdded(DNS e) {
        Iterator it = _collectionListeners.iterator();
        for (; it.hasNext();) {
            DNSMapListener listener = (DNSMapListener) it.next();
            listener.elementAdded(e);
        }
    }
    
    public void elementRemoved(DNS e) {
        Iterator it = _collectionListeners.iterator();
        for (; it.hasNext();) {
            DNSMapListener listener = (DNSMapListener) it.next();
            listener.elementRemoved(e);
        }
    }
}
