/*
 * Keyed collection of IPInterface objects by String, kept in the _map inherited from MapBase, with
 * typed wrappers over its map operations and iterators. A separate set of IPInterfacesListener
 * objects can be asked to vet an element or told about one. The map operations never touch that
 * set, so a caller wanting vetting calls checkAddElement or checkRemoveElement before put or
 * remove, and elementAdded or elementRemoved afterwards.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class IPInterfaces extends MapBase {

    public boolean containsKey(String key)
    { return _map.containsKey(key); }

    public boolean containsValue(IPInterface value)
    { return _map.containsValue(value); }

    public IPInterface get(String key)
    { return (IPInterface)_map.get(key); }

    public IPInterface put(String key, IPInterface value)
    { return (IPInterface)_map.put(key,value); }

    public IPInterface remove(String key)
    { return (IPInterface)_map.remove(key); }

    public void putAll(IPInterfaces t)
    { _map.putAll(t._map); }

    /**
     * Copies the values into a new array sized to the map, in the map's iteration order; an empty
     * map gives a zero-length array.
     */
    public IPInterface[] toArray()
    { return (IPInterface[])_map.values().toArray(new IPInterface[_map.size()]); }

    public IPInterfacesKeysIterator keysIterator()
    { return new IPInterfacesKeysIterator(_map.keySet().iterator()); }

    public IPInterfacesValuesIterator valuesIterator()
    { return new IPInterfacesValuesIterator(_map.values().iterator()); }

    /**
     * Compares entries of both maps; a call whose argument has static type Object reaches the
     * inherited equals instead.
     */
    public boolean equals(IPInterfaces m) // specific !
    { return m!=null && _map.equals(m._map); }

    //
    // collection listener logic
    //
    private Set _collectionListeners = new HashSet();

    /**
     * Listeners sit in a HashSet, so adding one already present returns false and it is still
     * called once; call order is unspecified.
     */
    public boolean  addListener(IPInterfacesListener l)
    { return _collectionListeners.add(l); }

    public boolean  removeListener(IPInterfacesListener l)
    { return _collectionListeners.remove(l); }

    /**
     * Asks each listener about e and merges the answers with Checkpoint.consolidate; a listener
     * that throws ends the loop with no result.
     */
    public Checkpoint checkAddElement(IPInterface e) {
        Checkpoints cps = new Checkpoints();
        for ( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            IPInterfacesListener listener = (IPInterfacesListener)it.next();
            cps.add(listener.checkAddElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement(IPInterface e) {
        Checkpoints cps = new Checkpoints();
        for ( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            IPInterfacesListener listener = (IPInterfacesListener)it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    public void elementAdded(IPInterface e) {
        for ( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            IPInterfacesListener listener = (IPInterfacesListener)it.next();
            listener.elementAdded(e);
        }
    }

    public void elementRemoved(IPInterface e) {
        for ( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            IPInterfacesListener listener = (IPInterfacesListener)it.next();
            listener.elementRemoved(e);
        }
    }

}
