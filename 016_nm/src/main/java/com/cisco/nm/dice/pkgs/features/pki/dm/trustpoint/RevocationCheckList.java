/*
 * Wraps an ArrayList held in the inherited _collection as a typed list of RevocationCheckType,
 * casting values to and from the element type. A set of RevocationCheckListListener backs the
 * listener support: checkAddElement and checkRemoveElement combine each listener's Checkpoint into
 * one result, and elementAdded and elementRemoved notify each listener. The list operations here
 * never call the listener methods, so callers must run checks and notifications themselves around
 * a change. Because listeners sit in a HashSet, their call order is not fixed and a listener added
 * twice is kept once.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.ListBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Basic list of objects of type <code>RevocationCheckType</code>
 */
public final class
RevocationCheckList
    extends ListBase
{
    //
    // Constructors
    //
    public RevocationCheckList()
    {
        // The backing ArrayList keeps insertion order and allows duplicates and nulls.
        _collection = new ArrayList();
    }

    //
    // Instance Methods
    //

    public boolean contains(RevocationCheckType o)
    {
        return _collection.contains(o);
    }

    public RevocationCheckListIterator iterator()
    {
        // Wraps the ArrayList iterator so that next and previous return typed elements; changes
        // made through it reach no listener.
        return new RevocationCheckListIterator(_collection.listIterator());
    }

    public RevocationCheckListIterator iterator(int index)
    {
        // The index may run from 0 to size inclusive; anything else makes listIterator throw
        // IndexOutOfBoundsException.
        return new RevocationCheckListIterator(_collection.listIterator(index));
    }

    public RevocationCheckType[] toArray()
    {
        // The array is sized exactly, so toArray fills and returns it rather than allocating
        // another.
        return (RevocationCheckType[]) _collection.toArray(new RevocationCheckType[_collection.size()]);
    }

    public boolean add(RevocationCheckType o)
    {
        return _collection.add(o);
    }

    public boolean remove(RevocationCheckType o)
    {
        // Removes only the first equal element and returns false if none matches.
        return _collection.remove(o);
    }

    public boolean containsAll(RevocationCheckList c)
    {
        return _collection.containsAll(c._collection);
    }

    public boolean addAll(RevocationCheckList c)
    {
        return _collection.addAll(c._collection);
    }

    public boolean addAll(int index, RevocationCheckList c)
    {
        return _collection.addAll(index, c._collection);
    }

    public boolean removeAll(RevocationCheckList c)
    {
        // Removes every element equal to any element of c, including repeats.
        return _collection.removeAll(c._collection);
    }

    public boolean retainAll(RevocationCheckList c)
    {
        // Keeps only the elements that also occur in c.
        return _collection.retainAll(c._collection);
    }

    /**
     * This overloads rather than overrides equals(Object), so it is chosen only when the
     * argument's static type is RevocationCheckList. Lists match when their elements are equal in
     * the same order.
     */
    public boolean equals(RevocationCheckList c)
    {
        return (c == null)
            ? false
            : _collection.equals(c._collection);
    }
    
    public RevocationCheckType get(int index)
    {
        return (RevocationCheckType) _collection.get(index);
    }

    public RevocationCheckType set(int index, RevocationCheckType o)
    {
        return (RevocationCheckType) _collection.set(index, o);
    }

    public void add(int index, RevocationCheckType o)
    {
        _collection.add(index, o);
    }

    /**
     * The int parameter selects removal by position; passing a RevocationCheckType selects removal
     * by equality instead.
     */
    public RevocationCheckType remove(int index)
    {
        return (RevocationCheckType) _collection.remove(index);
    }

    public int indexOf(RevocationCheckType o)
    {
        return _collection.indexOf(o);
    }

    public int lastIndexOf(RevocationCheckType o)
    {
        return _collection.lastIndexOf(o);
    }

    //
    // Listener Support
    //
    private Set _collectionListeners = new HashSet();

    /**
     * Returns false when the listener is already registered.
     */
    public boolean addListener(RevocationCheckListListener l)
    {
        return _collectionListeners.add(l);
    }

    public boolean removeListener(RevocationCheckListListener l)
    {
        return _collectionListeners.remove(l);
    }

    public Checkpoint checkAddElement(RevocationCheckType e)
    {
        // Each listener's Checkpoint is collected and Checkpoint.consolidate merges them into one.
        // With no listeners, an empty collection is consolidated.
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            RevocationCheckListListener listener = (RevocationCheckListListener) it.next();
            cps.add(listener.checkAddElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement(RevocationCheckType e)
    {
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            RevocationCheckListListener listener = (RevocationCheckListListener) it.next();
            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    public void elementAdded(RevocationCheckType e)
    {
        // An exception thrown by one listener stops the loop, so the remaining listeners are not
        // notified.
        for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            RevocationCheckListListener listener = (RevocationCheckListListener) it.next();
            listener.elementAdded(e);
        }
    }

    public void elementRemoved(RevocationCheckType e)
    {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext(); ) {
            RevocationCheckListListener listener = (RevocationCheckListListener) it.next();
            listener.elementRemoved(e);
        }
    }
}
