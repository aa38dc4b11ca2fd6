/*
 * Holds ArpIpAddress values in an ArrayList behind typed wrappers over the inherited _collection,
 * plus a separate set of listeners. The list operations never notify listeners. Callers ask the
 * listeners first with checkAddElement or checkRemoveElement, whose answers are gathered and
 * passed to Checkpoint.consolidate. Callers then report changes with elementAdded or
 * elementRemoved.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.ListBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ArpIpAddressList extends ListBase {
    public ArpIpAddressList() {
        // An ArrayList keeps insertion order and accepts both duplicates and null.
        _collection = new ArrayList();
    }
    public boolean contains(ArpIpAddress o) {
        return _collection.contains(o);
    }
    /**
     * The wrapper reads the live list, so changing the list other than through this iterator makes
     * its next call throw ConcurrentModificationException.
     */
    public ArpIpAddressListIterator iterator() {
        return new ArpIpAddressListIterator(_collection.listIterator());
    }
    /**
     * index may run from 0 to size(), and the first next() returns the element at that index.
     */
    public ArpIpAddressListIterator iterator(int index) {
        return new ArpIpAddressListIterator(_collection.listIterator(index));
    }
    public ArpIpAddress[] toArray() {
        // Sizing the array to size() lets ArrayList fill this ArpIpAddress[] in place, which is
        // why the cast holds.
        return (ArpIpAddress[]) _collection.toArray(new ArpIpAddress[_collection.size()]);
    }
    public boolean add(ArpIpAddress o) {
        return _collection.add(o);
    }
    public boolean remove(ArpIpAddress o) {
        // Removes only the first element equal to o. An int argument picks remove(int index)
        // instead.
        return _collection.remove(o);
    }
    public boolean containsAll(ArpIpAddressList c) {
        return _collection.containsAll(c._collection);
    }
    public boolean addAll(ArpIpAddressList c) {
        return _collection.addAll(c._collection);
    }
    public boolean addAll(int index, ArpIpAddressList c) {
        return _collection.addAll(index, c._collection);
    }
    public boolean removeAll(ArpIpAddressList c) {
        return _collection.removeAll(c._collection);
    }
    public boolean retainAll(ArpIpAddressList c) {
        return _collection.retainAll(c._collection);
    }
    /**
     * Typed overload that gives false for null, and otherwise true when both lists hold equal
     * elements in the same order.
     */
    public boolean equals(ArpIpAddressList c) {
        return (c != null) && _collection.equals(c._collection);
    }
    public ArpIpAddress get(int index) {
        return (ArpIpAddress) _collection.get(index);
    }
    public ArpIpAddress set(int index, ArpIpAddress o) {
        return (ArpIpAddress) _collection.set(index, o);
    }
    public void add(int index, ArpIpAddress o) {
        _collection.add(index, o);
    }
    /**
     * Later elements shift down: removing index 0 from [a, b, c] returns a and leaves [b, c].
     */
    public ArpIpAddress remove(int index) {
        return (ArpIpAddress) _collection.remove(index);
    }
    public int indexOf(ArpIpAddress o) {
        return _collection.indexOf(o);
    }
    public int lastIndexOf(ArpIpAddress o) {
        return _collection.lastIndexOf(o);
    }
    /**
     * This is a HashSet, so registering a listener twice returns false and keeps one entry, and
     * notification order is unspecified.
     */
    private Set _collectionListeners = new HashSet();
    public boolean addListener(ArpIpAddressListListener l) {
        return _collectionListeners.add(l);
    }
    public boolean removeListener(ArpIpAddressListListener l) {
        return _collectionListeners.remove(l);
    }
    /**
     * Every listener's answer is collected, and the loop does not stop at a refusal.
     */
    public Checkpoint checkAddElement(ArpIpAddress e) {
        Checkpoints cps = new Checkpoints();
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            ArpIpAddressListListener listener = (ArpIpAddressListListener) it.next();
            cps.add(listener.checkAddElement(e));
        }
        return Checkpoint.consolidate(cps);
    }
    public Checkpoint checkRemoveElement(ArpIpAddress e) {
        Checkpoints cps = new Checkpoints();
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            ArpIpAddressListListener listener = (ArpIpAddressListListener) it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);
    }
    /**
     * A listener that adds or removes listeners during this loop makes the iterator throw
     * ConcurrentModificationException.
     */
    public void elementAdded(ArpIpAddress e) {
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            ArpIpAddressListListener listener = (ArpIpAddressListListener) it.next();
            listener.elementAdded(e);
        }
    }
    public void elementRemoved(ArpIpAddress e) {
        Iterator it = _collectionListeners.iterator();
        while (it.hasNext()) {
            ArpIpAddressListListener listener = (ArpIpAddressListListener) it.next();
            listener.elementRemoved(e);
        }
    }
}
