/*
 * Keeps content rules keyed by name in the inherited _map and lets registered listeners vet and
 * observe additions and removals. The typed map methods only cast around _map and never call the
 * listener hooks. A caller that wants listeners involved must call checkAddElement or
 * checkRemoveElement, and elementAdded or elementRemoved, itself. Each check asks every listener
 * for a Checkpoint and merges the answers with Checkpoint.consolidate.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ContentRules extends MapBase {
    
    public boolean containsKey(String name) {
        return _map.containsKey(name);
    }
    
    public boolean containsValue(ContentRule v) {
        return _map.containsValue(v);
    }
    
    public ContentRule get(String name) {
        return (ContentRule)_map.get(name);
    }
    
    public ContentRule put(String name, ContentRule v) {
        return (ContentRule)_map.put(name, v);
    }
    
    public ContentRule remove(String name) {
        return (ContentRule)_map.remove(name);
    }
    
    public void putAll(ContentRules t) {
        _map.putAll(t._map);
    }
    
    /**
     * The array is presized to the map's size, so the values are copied straight into it; an empty
     * map yields a zero-length array.
     */
    public ContentRule[] toArray() {
        return (ContentRule[])_map.values().toArray(new ContentRule[_map.size()]);
    }
    
    public ContentRulesKeysIterator keysIterator() {
        return new ContentRulesKeysIterator(_map.keySet().iterator());
    }
    
    public ContentRulesValuesIterator valuesIterator() {
        return new ContentRulesValuesIterator(_map.values().iterator());
    }
    
    /**
     * An overload rather than an override of Object.equals: a null argument gives false, otherwise
     * the two backing maps are compared with Map.equals.
     */
    public boolean equals(ContentRules m) {
        return m != null && _map.equals(m._map);
    }
    
    // listener methods
    
    private Set _collectionListeners = new HashSet();
    
    /**
     * Listeners live in a HashSet, so adding the same listener twice returns false and it is still
     * called once per event; the order in which listeners are called is not fixed.
     */
    public boolean addListener(ContentRulesListener l) {
        return _collectionListeners.add(l);
    }
    
    public boolean removeListener(ContentRulesListener l) {
        return _collectionListeners.remove(l);
    }
    
    /**
     * Collects one Checkpoint per listener into a Checkpoints list and consolidates them; with no
     * listeners, consolidate receives an empty list.
     */
    public Checkpoint checkAddElement(ContentRule e) {
        Checkpoints cps = new Checkpoints();
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            ContentRulesListener listener = (ContentRulesListener)it.next();
            cps.add(listener.checkAddElement(e));
        }
        return Checkpoint.consolidate(cps);
    }
    
    public Checkpoint checkRemoveElement(ContentRule e) {
        Checkpoints cps = new Checkpoints();
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            ContentRulesListener listener = (ContentRulesListener)it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);
    }
    
    /**
     * Forwards the rule to each listener in set order; an exception thrown by one listener ends
     * the loop before the remaining listeners are called.
     */
    public void elementAdded(ContentRule e) {
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            ContentRulesListener listener = (ContentRulesListener)it.next();
            listener.elementAdded(e);
        }
    }
    
    public void elementRemoved(ContentRule e) {
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            ContentRulesListener listener = (ContentRulesListener)it.next();
            listener.elementRemoved(e);
        }
    }
}
