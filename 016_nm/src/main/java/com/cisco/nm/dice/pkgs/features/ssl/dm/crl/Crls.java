/*
 * Typed map of Crl entries keyed by name, built on the untyped map inherited from MapBase, plus a
 * set of CrlsListener callbacks. The check methods ask every registered listener for a Checkpoint
 * and merge the answers with Checkpoint.consolidate. elementAdded and elementRemoved only forward
 * notices. None of the map methods here call the check or notify methods, so a caller that wants
 * listeners involved must invoke them around its own put and remove.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.crl;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class Crls extends MapBase {
  

    public boolean containsKey(String name) {
        return _map.containsKey(name);
    }

    public boolean containsValue(Crl v) {
        return _map.containsValue(v);
    }

    public Crl get(String name) {
        return (Crl) _map.get(name);
    }

    public Crl put(String name, Crl v) {
        return (Crl) _map.put(name, v);
    }

    public Crl remove(String name) {
        return (Crl) _map.remove(name);
    }

    public void putAll(Crls t) {
        _map.putAll(t._map);
    }

    /**
     * The presized Crl array makes the result a typed Crl[] rather than Object[]; element order
     * follows the underlying map's values.
     */
    public Crl[] toArray() {
        return (Crl[]) _map.values().toArray(new Crl[_map.size()]);
    }

    public CrlsKeysIterator keysIterator() {
        return new CrlsKeysIterator(_map.keySet().iterator());
    }

    public CrlsValuesIterator valuesIterator() {
        return new CrlsValuesIterator(_map.values().iterator());
    }

    /**
     * Overloads rather than overrides Object.equals, so it is picked only when the argument's
     * static type is Crls; a null argument gives false.
     */
    public boolean equals(Crls m) {
        return ((m != null) && _map.equals(m._map));
    }

    // Obligatory listener code.

    private Set _collectionListeners = new HashSet();

    /**
     * Backed by a HashSet, so a listener is held at most once and adding it again returns false.
     */
    public boolean addListener(CrlsListener l) {
        return _collectionListeners.add(l);
    }

    public boolean removeListener(CrlsListener l) {
        return _collectionListeners.remove(l);
    }

    public Checkpoint checkAddElement(Crl e) {
        Checkpoints cps = new Checkpoints();
        // Every listener is asked, with no early exit, before the results are merged.
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            CrlsListener listener = (CrlsListener) it.next();
            cps.add(listener.checkAddElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement(Crl e) {
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            CrlsListener listener = (CrlsListener) it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    /**
     * Notifies listeners in HashSet order, which is not the order they were added.
     */
    public void elementAdded(Crl e) {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            CrlsListener listener = (CrlsListener) it.next();
            listener.elementAdded(e);
        }
    }

    public void elementRemoved(Crl e) {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            CrlsListener listener = (CrlsListener) it.next();
            listener.elementRemoved(e);
        }
    }
}
