/*
 * Ordered list of domain-name strings backed by an ArrayList, with typed wrappers and a set of
 * listeners. Duplicates and insertion order are kept as in any ArrayList, so callers that want
 * unique names must test contains first. Mutators change only _collection; listeners hear of a
 * change only when a caller invokes the check and element methods itself.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class DomainLists extends com.cisco.nm.util.collections.ListBase {
    
    public DomainLists() {
        _collection = new ArrayList();
    }
    
    /**
     * Matching uses String.equals, so it is case-sensitive: "a.com" does not match "A.com".
     */
    public boolean contains(String o) {
        return _collection.contains(o);
    }
    
    public DomainListsIterator iterator() {
        return new DomainListsIterator(_collection.listIterator());
    }
    
    /**
     * The index is the position of the first element that next() returns; it must lie between 0
     * and size inclusive, or the list throws IndexOutOfBoundsException.
     */
    public DomainListsIterator iterator(int index) {
        return new DomainListsIterator(_collection.listIterator(index));
    }
    
    public String[] toArray() {
        return (String[]) _collection.toArray(new String[_collection.size()]);
    }
    
    public boolean add(String o) {
        return _collection.add(o);
    }
    
    /**
     * Removes only the first equal string and returns whether one was found; with ["a","b","a"],
     * remove("a") leaves ["b","a"].
     */
    public boolean remove(String o) {
        return _collection.remove(o);
    }
    
    /**
     * Returns true for an empty argument; each duplicate in the argument needs only one match
     * here.
     */
    public boolean containsAll(DomainLists c) {
        return _collection.containsAll(c._collection);
    }
    
    public boolean addAll(DomainLists c) {
        return _collection.addAll(c._collection);
    }
    
    public boolean addAll(int index, DomainLists c) {
        return _collection.addAll(index, c._collection);
    }
    
    public boolean removeAll(DomainLists c) {
        return _collection.removeAll(c._collection);
    }
    
    public boolean retainAll(DomainLists c) {
        return _collection.retainAll(c._collection);
    }
    
    /**
     * Because this overload takes a DomainLists, Object-typed calls use the inherited equals
     * instead; it compares elements in order, and a null argument gives false.
     */
    public boolean equals(DomainLists c) {
        return c != null && _collection.equals(c._collection);
    }
    
    public String get(int index) {
        return (String) _collection.get(index);
    }
    
    public String set(int index, String o) {
        return (String) _collection.set(index, o);
    }
    
    public void add(int index, String o) {
        _collection.add(index, o);
    }
    
    /**
     * Java picks this overload over remove(String) whenever the argument is an int; it removes by
     * position and shifts later elements down by one.
     */
    public String remove(int index) {
        return (String) _collection.remove(index);
    }
    
    /**
     * Returns -1 when the string is absent; with ["a","b","a"], indexOf("a") is 0 and
     * lastIndexOf("a") is 2.
     */
    public int indexOf(String o) {
        return _collection.indexOf(o);
    }
    
    public int lastIndexOf(String o) {
        return _collection.lastIndexOf(o);
    }
    
// collection listeners
    private Set _collectionListeners = new HashSet();
    
    public boolean addListener(DomainListsListener l) {
        return _collectionListeners.add(l);
    }
    
    public boolean removeListener(DomainListsListener l) {
        return _collectionListeners.remove(l);
    }
    
    /**
     * Collects each listener's Checkpoint for the new string and merges them with
     * Checkpoint.consolidate.
     */
    public com.cisco.nm.util.collections.Checkpoint checkAddElement(String e) {
        com.cisco.nm.util.collections.Checkpoints cps =
            new com.cisco.nm.util.collections.Checkpoints();
        Iterator it = _collectionListeners.iterator();
        for (; it.hasNext();) {
            DomainListsListener listener = (DomainListsListener) it.next();
            cps.add(listener.checkAddElement(e));
        }
        return com.cisco.nm.util.collections.Checkpoint.consolidate(cps);
    }
    
    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(String e) {
        com.cisco.nm.util.collections.Checkpoints cps =
            new com.cisco.nm.util.collections.Checkpoints();
        Iterator it = _collectionListeners.iterator();
        for (; it.hasNext();) {
            DomainListsListener listener = (DomainListsListener) it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return com.cisco.nm.util.collections.Checkpoint.consolidate(cps);
    }
    
    public void elementAdded(String e) {
        Iterator it = _collectionListeners.iterator();
        for (; it.hasNext();) {
            DomainListsListener listener = (DomainListsListener) it.next();
            listener.elementAdded(e);
        }
    }
    
    public void elementRemoved(String e) {
        Iterator it = _collectionListeners.iterator();
        for (; it.hasNext();) {
            DomainListsListener listener = (DomainListsListener) it.next();
            listener.elementRemoved(e);
        }
    }
}
