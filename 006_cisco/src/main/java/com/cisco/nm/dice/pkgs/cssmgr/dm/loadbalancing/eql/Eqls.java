/*
 * Wraps a map of Eql objects keyed by EQL name with typed accessors, and keeps a set of
 * EqlsListener objects. The map methods change contents silently, so callers such as EqlController
 * must call elementAdded or elementRemoved themselves after a change. The check methods poll every
 * listener and merge their Checkpoints.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Container for a set of Eql objects, keyed by name.
 */
public final class Eqls extends MapBase {

    public boolean containsKey( String name)
    {
        return _map.containsKey(name);
    }

    public boolean containsValue(Eql v)
    {
        return _map.containsValue(v);
    }

    public Eql get( String name)
    {
        return (Eql) _map.get(name);
    }

    public Eql put( String name,  Eql v)
    {
        return (Eql) _map.put(name, v);
    }

    public Eql remove( String name)
    {
        return (Eql) _map.remove(name);
    }

    public void putAll( Eqls t)
    {
        _map.putAll(t._map);
    }

    public Eql[] toArray()
    {
        return (Eql[]) _map.values().toArray(new Eql[_map.size()]);
    }

    public EqlsKeysIterator keysIterator()
    {
        return new EqlsKeysIterator(_map.keySet().iterator());
    }

    public EqlsValuesIterator valuesIterator()
    {
        return new EqlsValuesIterator(_map.values().iterator());
    }

    /**
     * This overloads rather than overrides equals(Object), so it is chosen only when the
     * argument's static type is Eqls; two maps match when their entries are equal.
     */
    public boolean equals( Eqls m)
    {
        return ((m != null) && (_map.equals(m._map)));
    }


    // Collection listener stuff
    private Set _collectionListeners = new HashSet();

    /**
     * The set relies on listener equals, so adding an equal listener again returns false and
     * registers nothing.
     */
    public boolean addListener (EqlsListener l) {
        return _collectionListeners.add(l);
    }
    public boolean removeListener (EqlsListener l) {
        return _collectionListeners.remove(l);
    }

    /**
     * Collects one Checkpoint from each listener in set iteration order and merges them with
     * Checkpoint.consolidate; with no listeners it consolidates an empty collection.
     */
    public Checkpoint checkAddElement (Eql e) {
        Checkpoints cps = new Checkpoints();
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            final EqlsListener listener = (EqlsListener)it.next();
            cps.add(listener.checkAddElement(e));
        }

        return Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement (Eql e) {
        Checkpoints cps = new Checkpoints();
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            final EqlsListener listener = (EqlsListener)it.next();
            cps.add(listener.checkRemoveElement(e));
        }

        return Checkpoint.consolidate(cps);
    }

    /**
     * Forwards to each listener synchronously in HashSet order, which is unspecified.
     */
    public void elementAdded (Eql e) {
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            final EqlsListener listener = (EqlsListener)it.next();
            listener.elementAdded(e);
        }
    }

    public void elementRemoved (Eql e) {
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            final EqlsListener listener = (EqlsListener)it.next();
            listener.elementRemoved(e);
        }
    }

}
