package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Container for a set of Keepalive objects, keyed by name.
 */
public final class Keepalives extends MapBase {

    public boolean containsKey( String name)
    {
        return _map.containsKey(name);
    }

    public boolean containsValue(Keepalive v)
    {
        return _map.containsValue(v);
    }

    public Keepalive get( String name)
    {
        return (Keepalive) _map.get(name);
    }

    /**
     * Returns the previous value or null; this does not notify listeners, so callers fire
     * elementAdded or elementRemoved themselves.
     */
    public Keepalive put( String name,  Keepalive v)
    {
        return (Keepalive) _map.put(name, v);
    }

    public Keepalive remove( String name)
    {
        return (Keepalive) _map.remove(name);
    }

    public void putAll( Keepalives t)
    {
        _map.putAll(t._map);
    }

    /**
     * Order follows the map's values iteration, not sorted by name.
     */
    public Keepalive[] toArray()
    {
        return (Keepalive[]) _map.values().toArray(new Keepalive[_map.size()]);
    }

    public KeepalivesKeysIterator keysIterator()
    {
        return new KeepalivesKeysIterator(_map.keySet().iterator());
    }

    public KeepalivesValuesIterator valuesIterator()
    {
        return new KeepalivesValuesIterator(_map.values().iterator());
    }

    /**
     * Overloads, not overrides, Object.equals, so it applies only when the argument's static type
     * is Keepalives; null gives false.
     */
    public boolean equals( Keepalives m)
    {
        return ((m != null) && (_map.equals(m._map)));
    }


    // Collection listener stuff
    private Set _collectionListeners = new HashSet();

    /**
     * A set, so adding the same listener twice keeps one entry and returns false.
     */
    public boolean addListener (KeepalivesListener l) {
        return _collectionListeners.add(l);
    }
    public boolean removeListener (KeepalivesListener l) {
        return _collectionListeners.remove(l);
    }

    /**
     * Asks every listener and merges the answers with Checkpoint.consolidate.
     */
    public Checkpoint checkAddElement (Keepalive e) {
        Checkpoints cps = new Checkpoints();
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            final KeepalivesListener listener = (KeepalivesListener)it.next();
            cps.add(listener.checkAddElement(e));
        }

        return Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement (Keepalive e) {
        Checkpoints cps = new Checkpoints();
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            final KeepalivesListener listener = (KeepalivesListener)it.next();
            cps.add(listener.checkRemoveElement(e));
        }

        return Checkpoint.consolidate(cps);
    }

    /**
     * Calls every listener; the HashSet gives no fixed call order.
     */
    public void elementAdded (Keepalive e) {
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            final KeepalivesListener listener = (KeepalivesListener)it.next();
            listener.elementAdded(e);
        }
    }

    public void elementRemoved (Keepalive e) {
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            final KeepalivesListener listener = (KeepalivesListener)it.next();
            listener.elementRemoved(e);
        }
    }

}
