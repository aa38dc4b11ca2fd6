/*
 * Wraps the map inherited from MapBase with String-keyed, AuthenList-valued accessors, typed
 * iterators and a set of AuthenListMapListener observers. The data methods delegate straight to
 * the inherited _map and cast what it returns, so put, remove and putAll never notify anyone by
 * themselves. The four listener methods fan one call out to every registered listener. The check
 * methods gather each listener's Checkpoint and merge them with Checkpoint.consolidate, and the
 * element methods just forward the event, so callers decide when to check and when to notify
 * around a change.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class AuthenListMap extends MapBase {
    public boolean containsKey(String k) {
        return _map.containsKey(k);
    }
    public boolean containsValue(AuthenList v) {
        return _map.containsValue(v);
    }

    public AuthenList get(String k) {
        return (AuthenList) _map.get(k);
    }

    public AuthenList put(String k, AuthenList v) {
        return (AuthenList) _map.put(k, v);
    }

    public AuthenList remove(String k) {
        return (AuthenList) _map.remove(k);
    }

    public void putAll(AuthenListMap t) {
        _map.putAll(t._map);
    }

    public AuthenList[] toArray() {
        // The array is sized to the current entry count, so toArray fills it in place, and values
        // come out in the inherited map's iteration order.
        return (AuthenList[]) _map.values().toArray(new AuthenList[_map.size()]);
    }

    public AuthenListMapKeysIterator keysIterator() {
        return new AuthenListMapKeysIterator(_map.keySet().iterator());
    }

    public AuthenListMapValuesIterator valuesIterator() {
        return new AuthenListMapValuesIterator(_map.values().iterator());
    }

    /**
     * Compares the backing maps entry by entry; a null argument gives false instead of throwing.
     */
    public boolean equals(AuthenListMap m) {
        return (m == null) ?
            (false) :
            (_map.equals(m._map));
    }

    ///////////////////////////////////////////
    // Listener Code

    private Set _collectionListeners = new HashSet();

    /**
     * Backed by a HashSet, so registering the same listener twice keeps one entry and returns
     * false, and the order in which listeners are called is not defined.
     */
    public boolean addListener(AuthenListMapListener l) {
        return _collectionListeners.add(l);
    }

    public boolean removeListener(AuthenListMapListener l) {
        return _collectionListeners.remove(l);
    }

    /**
     * Each listener's Checkpoint is collected before consolidation, so every listener is asked
     * even when an earlier one objects.
     */
    public Checkpoint checkAddElement(AuthenList e) {
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            AuthenListMapListener listener = (AuthenListMapListener) it.next();
            cps.add(listener.checkAddElement(e));
        }

        return Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement(AuthenList e) {
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            AuthenListMapListener listener = (AuthenListMapListener) it.next();
            cps.add(listener.checkRemoveElement(e));
        }

        return Checkpoint.consolidate(cps);
    }

    /**
     * An exception from one listener propagates out of the loop, so listeners later in the
     * iteration are not told.
     */
    public void elementAdded(AuthenList e) {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            AuthenListMapListener listener = (AuthenListMapListener) it.next();
            listener.elementAdded(e);
        }
    }

    public void elementRemoved(AuthenList e) {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            AuthenListMapListener listener = (AuthenListMapListener) it.next();
            listener.elementRemoved(e);
        }
    }
}
