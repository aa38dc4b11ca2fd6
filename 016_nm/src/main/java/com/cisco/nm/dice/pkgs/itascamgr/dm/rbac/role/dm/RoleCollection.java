package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This class represents a Java Map from Role name to Role object
 */
public final class RoleCollection extends MapBase {
    public boolean containsKey(String name) {
        return _map.containsKey(name);
    }

    public boolean containsValue(Role v) {
        return _map.containsValue(v);
    }

    public Role get(String name) {
        return (Role) _map.get(name);
    }

    public Role put(String name, Role v) {
        return (Role) _map.put(name, v);
    }

    public Role remove(String name) {
        return (Role) _map.remove(name);
    }

    public void putAll(RoleCollection t) {
        _map.putAll(t._map);
    }

    /**
     * Returns a new array in the map's value order. Later puts or removes do not change an array
     * already returned.
     */
    public Role[] toArray() {
        return (Role[]) _map.values().toArray(new Role[_map.size()]);
    }


    public RoleCollectionKeysIterator keysIterator() {
        return new RoleCollectionKeysIterator(_map.keySet().iterator());
    }


    public RoleCollectionValuesIterator valuesIterator() {
        return new RoleCollectionValuesIterator(_map.values().iterator());
    }


    /**
     * Compares only the role maps. The listener sets are not part of the comparison.
     */
    public boolean equals(RoleCollection m) {
        return m != null && _map.equals(m._map);
    }


    /**
     * <code>Set</code> of <code>RoleCollectionListener</code> objects.
     *
     * @serial
     */
    private Set _collectionListeners = new HashSet();


    /**
     * Add <code>RoleCollectionListener</code> to the
     * <code>Set</code> of listeners.
     */
    public boolean addListener(RoleCollectionListener l) {
        // The set is a HashSet, so it returns false for a listener already held, and notification
        // order is unspecified.
        return _collectionListeners.add(l);
    }


    /**
     * Remove <code>RoleCollectionListener</code> from the
     * <code>Set</code> of listeners.
     */
    public boolean removeListener(RoleCollectionListener l) {
        return _collectionListeners.remove(l);
    }


    /**
     * Joining <code>checkAddElement()</code> method to the
     * <code>checkAddElement()</code> methods of all currently
     * registered <code>Listener</code> objects.
     */
    public Checkpoint checkAddElement(Role e) {

        Checkpoints cps = new Checkpoints();

        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            RoleCollectionListener listener = (RoleCollectionListener) it.next();
            cps.add(listener.checkAddElement(e));
        }

        return Checkpoint.consolidate(cps);
    }


    /**
     * Joining <code>checkRemoveElement()</code> method to the
     * <code>checkRemoveElement()</code> methods of all currently
     * registered <code>Listener</code> objects.
     */
    public Checkpoint checkRemoveElement(Role e) {

        Checkpoints cps = new Checkpoints();

        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            RoleCollectionListener listener = (RoleCollectionListener) it.next();
            cps.add(listener.checkRemoveElement(e));
        }

        return Checkpoint.consolidate(cps);
    }


    /**
     * Joining <code>elementAdded()</code> method to the
     * <code>elementAdded()</code> methods of all currently
     * registered <code>Listener</code> objects.
     */
    public void elementAdded(Role e) {

        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            RoleCollectionListener listener = (RoleCollectionListener) it.next();
            listener.elementAdded(e);
        }
    }


    /**
     * Joining <code>elementRemoved()</code> method to the
     * <code>elementRemoved()</code> methods of all currently
     * registered <code>Listener</code> objects.
     */
    public void elementRemoved(Role e) {

        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            RoleCollectionListener listener = (RoleCollectionListener) it.next();
            listener.elementRemoved(e);
        }
    }
}
