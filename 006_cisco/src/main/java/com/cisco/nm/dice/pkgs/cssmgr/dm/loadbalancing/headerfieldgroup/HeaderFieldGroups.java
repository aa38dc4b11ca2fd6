/*
 * Wraps MapBase's _map as a typed map from group name to HeaderFieldGroup and keeps a set of
 * listeners. put and remove do not notify anyone. Callers call elementAdded or elementRemoved
 * themselves, as the controller does. The check methods ask each listener for a Checkpoint and
 * merge the answers.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class HeaderFieldGroups extends MapBase {
    public boolean containsKey(String name) {
        return _map.containsKey(name);
    }
    
    public boolean containsValue(HeaderFieldGroup v) {
        return _map.containsValue(v);
    }
    
    public HeaderFieldGroup get(String name) {
        return (HeaderFieldGroup)_map.get(name);
    }
    
    public HeaderFieldGroup put(String name, HeaderFieldGroup v) {
        return (HeaderFieldGroup)_map.put(name, v);
    }
    
    public HeaderFieldGroup remove(String name) {
        return (HeaderFieldGroup)_map.remove(name);
    }
    
    public void putAll(HeaderFieldGroups t) {
        _map.putAll(t._map);
    }
    
    /**
     * Returns a snapshot of the values in the map's iteration order, which the map does not
     * define.
     */
    public HeaderFieldGroup[] toArray() {
        return (HeaderFieldGroup[])
        _map.values().toArray(new HeaderFieldGroup[_map.size()]);
    }
    
    public HeaderFieldGroupsKeysIterator keysIterator() {
        return new HeaderFieldGroupsKeysIterator(_map.keySet().iterator());
    }
    
    public HeaderFieldGroupsValuesIterator valuesIterator() {
        return
        new HeaderFieldGroupsValuesIterator(_map.values().iterator());
    }
    
    /**
     * The parameter type makes this an overload rather than an override of Object.equals, so it
     * runs only when the static type is HeaderFieldGroups.
     */
    public boolean equals(HeaderFieldGroups m) {
        return m != null && _map.equals(m._map);
    }
    
    /**
     * A HashSet, so a listener equal to one already present is not added twice, and notification
     * order is not defined.
     */
    private Set _collectionListeners = new HashSet();
    
    public boolean addListener(HeaderFieldGroupsListener l) {
        return _collectionListeners.add(l);
    }
    
    public boolean removeListener(HeaderFieldGroupsListener l) {
        return _collectionListeners.remove(l);
    }
    
    /**
     * Every listener is asked, even after one objects. Checkpoint.consolidate combines the answers
     * into one result.
     */
    public Checkpoint checkAddElement(HeaderFieldGroup e) {
        final Checkpoints cps = new Checkpoints();
        final Iterator   it   = _collectionListeners.iterator();
        while (it.hasNext()) {
            final HeaderFieldGroupsListener listener =
                (HeaderFieldGroupsListener)it.next();
            cps.add(listener.checkAddElement(e));
        }
        return Checkpoint.consolidate(cps);
    }
    
    public Checkpoint checkRemoveElement(HeaderFieldGroup e) {
        final Checkpoints cps = new Checkpoints();
        final Iterator   it   = _collectionListeners.iterator();
        while (it.hasNext()) {
            final HeaderFieldGroupsListener listener =
                (HeaderFieldGroupsListener)it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);
    }
    
    /**
     * Calls each registered listener in turn; with no listeners it does nothing.
     */
    public void elementAdded(HeaderFieldGroup e) {
        final Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            final HeaderFieldGroupsListener listener =
                (HeaderFieldGroupsListener)it.next();
            listener.elementAdded(e);
        }
    }
    
    public void elementRemoved(HeaderFieldGroup e) {
        final Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            final HeaderFieldGroupsListener listener =
                (HeaderFieldGroupsListener)it.next();
            listener.elementRemoved(e);
        }
    }
}
