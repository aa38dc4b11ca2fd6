/*
 * Maps rule numbers to Rule objects on the inherited _map, boxing each int key to Integer, and
 * keeps a set of listeners. The check methods ask every listener and merge their Checkpoints with
 * Checkpoint.consolidate, and the notification methods call every listener in turn. put and remove
 * here call no listener method, so callers that want checks or notifications invoke them around
 * their own changes.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class RuleCollection extends MapBase {
    public boolean containsKey(int rulenumber) {
        // A fresh Integer matches a stored key of the same value because map keys compare with
        // Integer.equals, not identity.
        return _map.containsKey(new Integer(rulenumber));
    }

    /**
     * Values are compared with equals(Object), which Rule does not override, so only the same Rule
     * object is found.
     */
    public boolean containsValue(Rule v) {
        return _map.containsValue(v);
    }

    public Rule get(int rulenumber) {
        return (Rule) _map.get(new Integer(rulenumber));
    }

    public Rule put(int rulenumber, Rule v) {
        // Returns the rule previously stored under this number, or null. Role.setRule relies on
        // this overwrite.
        return (Rule) _map.put(new Integer(rulenumber), v);
    }

    public Rule remove(int rulenumber) {
        return (Rule) _map.remove(new Integer(rulenumber));
    }

    public void putAll(RuleCollection t) {
        // Entries of t overwrite same-numbered entries here; the listeners of t are not copied.
        _map.putAll(t._map);
    }

    public Rule[] toArray() {
        // The array is sized to the map and filled in the map's value order.
        return (Rule[]) _map.values().toArray(new Rule[_map.size()]);
    }


    public RuleCollectionKeysIterator keysIterator() {
        return new RuleCollectionKeysIterator(_map.keySet().iterator());
    }


    public RuleCollectionValuesIterator valuesIterator() {
        return new RuleCollectionValuesIterator(_map.values().iterator());
    }


    /**
     * An overload reached only with a RuleCollection-typed argument. Rules in the two maps match
     * only when they are the same objects.
     */
    public boolean equals(RuleCollection m) {
        return m != null && _map.equals(m._map);
    }


    /**
     * <code>Set</code> of <code>RuleCollectionListener</code> objects.
     *
     * @serial
     */
    private Set _collectionListeners = new HashSet();


    /**
     * Add <code>RuleCollectionListener</code> to the
     * <code>Set</code> of listeners.
     */
    public boolean addListener(RuleCollectionListener l) {
        // Returns false when an equal listener is already registered, because the set keeps one
        // copy.
        return _collectionListeners.add(l);
    }


    /**
     * Remove <code>RuleCollectionListener</code> from the
     * <code>Set</code> of listeners.
     */
    public boolean removeListener(RuleCollectionListener l) {
        return _collectionListeners.remove(l);
    }


    /**
     * Joining <code>checkAddElement()</code> method to the
     * <code>checkAddElement()</code> methods of all currently
     * registered <code>Listener</code> objects.
     */
    public Checkpoint checkAddElement(Rule e) {

        Checkpoints cps = new Checkpoints();

        // Every listener is asked, even after another has answered, and the set gives no fixed
        // order.
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            RuleCollectionListener listener = (RuleCollectionListener) it.next();
            // A shim whose delegate is missing contributes null here.
            cps.add(listener.checkAddElement(e));
        }

        return Checkpoint.consolidate(cps);
    }


    /**
     * Joining <code>checkRemoveElement()</code> method to the
     * <code>checkRemoveElement()</code> methods of all currently
     * registered <code>Listener</code> objects.
     */
    public Checkpoint checkRemoveElement(Rule e) {

        Checkpoints cps = new Checkpoints();

        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            RuleCollectionListener listener = (RuleCollectionListener) it.next();
            cps.add(listener.checkRemoveElement(e));
        }

        return Checkpoint.consolidate(cps);
    }


    /**
     * Joining <code>elementAdded()</code> method to the
     * <code>elementAdded()</code> methods of all currently
     * registered <code>Listener</code> objects.
     */
    public void elementAdded(Rule e) {

        Iterator it = _collectionListeners.iterator();
        // A listener that adds or removes listeners during this loop can make the iterator throw
        // ConcurrentModificationException.
        while (it.hasNext()) {
            RuleCollectionListener listener = (RuleCollectionListener) it.next();
            listener.elementAdded(e);
        }
    }


    /**
     * Joining <code>elementRemoved()</code> method to the
     * <code>elementRemoved()</code> methods of all currently
     * registered <code>Listener</code> objects.
     */
    public void elementRemoved(Rule e) {

        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            RuleCollectionListener listener = (RuleCollectionListener) it.next();
            listener.elementRemoved(e);
        }
    }
}
