/*
 * Wraps the map inherited from MapBase with typed access to FTTrackHost entries under string keys.
 * It also keeps a set of listeners that can vet and observe additions and removals. The map
 * methods do not call the listeners: checkAddElement, checkRemoveElement, elementAdded and
 * elementRemoved are separate calls, each passed on to every registered listener.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class FTTrackHostCollection extends MapBase {

    public FTTrackHostCollection() {
        super();
    }

    public boolean containsKey(String k) {
        return _map.containsKey(k);
    }

    public boolean containsValue(FTTrackHost v) {
        return _map.containsValue(v);
    }

    public FTTrackHost get(String k) {
        return (FTTrackHost)_map.get(k);
    }

    /**
     * Returns the entry that was stored under k before, or null; listeners are not told.
     */
    public FTTrackHost put(String k, FTTrackHost v) {
        return (FTTrackHost)_map.put(k, v);
    }

    public FTTrackHost remove(String k) {
        return (FTTrackHost)_map.remove(k);
    }

    /**
     * Copies every pair from t, overwriting entries that have the same key.
     */
    public void putAll(FTTrackHostCollection  t) {
        _map.putAll(t._map);
    }

    /**
     * Builds a new array in the map's iteration order, so later map changes do not alter it.
     */
    public FTTrackHost[] toArray() {
        return (FTTrackHost[])_map.values().toArray(new FTTrackHost[_map.size()]);
    }

    public FTTrackHostCollectionKeysIterator keysIterator() {
        return new FTTrackHostCollectionKeysIterator(_map.keySet().iterator());
    }

    public FTTrackHostCollectionValuesIterator valuesIterator() {
        return new FTTrackHostCollectionValuesIterator(_map.values().iterator());
    }

    /**
     * Returns true if the specified collection is not null and holds
     * the same pairs as this one.
     * Does not override Object.equals.
     */
    public boolean equals(FTTrackHostCollection m) {
        if ( m == null )
            return false;
        // Comparing pairs uses FTTrackHost.equals on the values.
        boolean b = _map.equals(m._map);
        return b;
    }

    /**
     * Because this is a HashSet, a listener is held only once and the order in which listeners are
     * called is not defined.
     */
    private Set _collectionListeners = new HashSet();

    /**
     * Returns false if l is already registered.
     */
    public boolean addListener(FTTrackHostCollectionListener l) {
        return _collectionListeners.add(l);
    }

    public boolean removeListener(FTTrackHostCollectionListener l) {
        return _collectionListeners.remove(l);
    }

    /**
     * Collects one checkpoint from each listener and merges them with Checkpoint.consolidate, so
     * the result depends on how consolidate combines the individual answers.
     */
    public Checkpoint checkAddElement(FTTrackHost e) {
        Checkpoints cps = new Checkpoints();
        for ( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            FTTrackHostCollectionListener listener = (FTTrackHostCollectionListener)it.next();
            cps.add(listener.checkAddElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    /**
     * Same as checkAddElement, but each listener is asked about a removal.
     */
    public Checkpoint checkRemoveElement(FTTrackHost e) {
        Checkpoints cps = new Checkpoints();
        for ( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            FTTrackHostCollectionListener listener = (FTTrackHostCollectionListener)it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    /**
     * Passes the added entry to every registered listener.
     */
    public void elementAdded(FTTrackHost e) {
        for ( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            FTTrackHostCollectionListener listener = (FTTrackHostCollectionListener)it.next();
            listener.elementAdded(e);
        }
    }

    /**
     * Passes the removed entry to every registered listener.
     */
    public void elementRemoved(FTTrackHost e) {
        for ( Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            FTTrackHostCollectionListener listener = (FTTrackHostCollectionListener)it.next();
            listener.elementRemoved(e);
        }
    }
}
