/*
 * Typed map of CSRParameter entries keyed by name, built on the untyped map inherited from
 * MapBase, plus a registry of CSRParametersListener callbacks. checkAddElement and
 * checkRemoveElement poll every listener for a Checkpoint and merge the answers with
 * Checkpoint.consolidate. elementAdded and elementRemoved forward notices to each listener. put
 * and remove never trigger these on their own, so callers that want listeners consulted must call
 * the check, change and notify steps themselves, in that order.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.csrparameter;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class CSRParameters extends MapBase {
    public boolean containsKey(String name) {
        return _map.containsKey(name);
    }

    public boolean containsValue(CSRParameter v) {
        return _map.containsValue(v);
    }

    public CSRParameter get(String name) {
        return (CSRParameter) _map.get(name);
    }

    public CSRParameter put(String name, CSRParameter v) {
        return (CSRParameter) _map.put(name, v);
    }

    public CSRParameter remove(String name) {
        return (CSRParameter) _map.remove(name);
    }

    public void putAll(CSRParameters t) {
        _map.putAll(t._map);
    }

    /**
     * Supplying a presized CSRParameter array makes the cast safe and the result a typed array;
     * order follows the map's values.
     */
    public CSRParameter[] toArray() {
        return (CSRParameter[]) _map.values().toArray(
                new CSRParameter[_map.size()]);
    }

    public CSRParametersKeysIterator keysIterator() {
        return new CSRParametersKeysIterator(_map.keySet().iterator());
    }

    public CSRParametersValuesIterator valuesIterator() {
        return new CSRParametersValuesIterator(_map.values().iterator());
    }

    /**
     * An overload, not an override of Object.equals; it applies only when the static argument type
     * is CSRParameters, and null gives false.
     */
    public boolean equals(CSRParameters m) {
        return ((m != null) && _map.equals(m._map));
    }

    // Obligatory listener code.
    private Set _collectionListeners = new HashSet();

    /**
     * HashSet membership means a listener is stored once; a duplicate add returns false and
     * changes nothing.
     */
    public boolean addListener(CSRParametersListener l) {
        return _collectionListeners.add(l);
    }

    public boolean removeListener(CSRParametersListener l) {
        return _collectionListeners.remove(l);
    }

    public Checkpoint checkAddElement(CSRParameter e) {
        Checkpoints cps = new Checkpoints();
        // Polls every listener with no early exit, then merges the answers.
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            CSRParametersListener listener = (CSRParametersListener) it.next();
            cps.add(listener.checkAddElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement(CSRParameter e) {
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            CSRParametersListener listener = (CSRParametersListener) it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    /**
     * Listeners are told in HashSet iteration order, not registration order.
     */
    public void elementAdded(CSRParameter e) {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            CSRParametersListener listener = (CSRParametersListener) it.next();
            listener.elementAdded(e);
        }
    }

    public void elementRemoved(CSRParameter e) {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            CSRParametersListener listener = (CSRParametersListener) it.next();
            listener.elementRemoved(e);
        }
    }
}
