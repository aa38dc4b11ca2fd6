/*
 * Typed list of PeriodicEntry objects, weekly or multi-day, kept in insertion order in the
 * ArrayList that ListBase holds as _collection. The list methods delegate straight to that list,
 * and membership, indexOf and remove rely on each entry's equals(Object). A separate listener set
 * supports a check-then-notify protocol. checkAddElement and checkRemoveElement gather one
 * Checkpoint per listener and consolidate them, and elementAdded and elementRemoved broadcast a
 * finished change. The mutators here never call these hooks, so callers must run the check, then
 * the mutation, then the notification.
 */
package com.cisco.nm.dice.pkgs.features.timerange.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.ListBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class PeriodicEntries extends ListBase
{
    public PeriodicEntries()
    {
        // Every method below delegates to this backing list, so it must exist before any other
        // call.
        _collection=new ArrayList();
    }

    public boolean contains(PeriodicEntry o)
    {
        // Uses the stored entries' equals, so an equal but distinct entry counts as contained.
        return _collection.contains(o);
    }

    public PeriodicEntriesIterator iterator()
    {
        return new PeriodicEntriesIterator(_collection.listIterator());
    }

    public PeriodicEntriesIterator iterator(int index)
    {
        // Iteration starts just before the element at index; ArrayList throws
        // IndexOutOfBoundsException for an index below 0 or above size.
        return new PeriodicEntriesIterator(_collection.listIterator(index));
    }

    public PeriodicEntry[] toArray()
    {
        // Passing an array of the right type makes the result a PeriodicEntry[]. The no-argument
        // toArray would return Object[], and the cast would then fail.
        return (PeriodicEntry[])_collection.toArray(new PeriodicEntry[_collection.size()]);
    }

    public boolean add(PeriodicEntry o)
    {
        return _collection.add(o);
    }

    public boolean remove(PeriodicEntry o)
    {
        return _collection.remove(o);
    }

    public boolean containsAll(PeriodicEntries c)
    {
        // The bulk methods read the other wrapper's backing list directly, so passing null throws
        // NullPointerException.
        return _collection.containsAll(c._collection);
    }

    public boolean addAll(PeriodicEntries c)
    {
        return _collection.addAll(c._collection);
    }

    public boolean addAll(int index, PeriodicEntries c)
    {
        return _collection.addAll(index, c._collection);
    }

    public boolean removeAll(PeriodicEntries c)
    {
        // Removes every element equal to any entry in c, including duplicates.
        return _collection.removeAll(c._collection);
    }

    public boolean retainAll(PeriodicEntries c)
    {
        return _collection.retainAll(c._collection);
    }

    public boolean equals(PeriodicEntries c)
    {
        // This is an overload, not an override of equals(Object). It returns true only when both
        // lists hold equal entries in the same order.
        return c!=null && _collection.equals(c._collection);
    }

    public PeriodicEntry get(int index)
    {
        return (PeriodicEntry)_collection.get(index);
    }

    public PeriodicEntry set(int index, PeriodicEntry o)
    {
        return (PeriodicEntry)_collection.set(index, o);
    }

    public void add(int index, PeriodicEntry o)
    {
        _collection.add(index, o);
    }

    public PeriodicEntry remove(int index)
    {
        return (PeriodicEntry)_collection.remove(index);
    }

    public int indexOf(PeriodicEntry o)
    {
        return _collection.indexOf(o);
    }

    public int lastIndexOf(PeriodicEntry o)
    {
        return _collection.lastIndexOf(o);
    }

    /**
     * Collection change listeners
     */
    private Set _collectionListeners = new HashSet();

    /**
      * Adds a listener for changes to this collection.
      * @exclude
      */
    public boolean addListener(PeriodicEntriesListener l)
    {
        // The HashSet ignores a listener that is already registered and returns false, so each
        // listener receives each callback once.
        return _collectionListeners.add(l);
    }

    /**
     * Removes a listener for changes to this collection.
     * @exclude
     */
    public boolean removeListener(PeriodicEntriesListener l)
    {
        return _collectionListeners.remove(l);
    }

    /**
     * Checks to see if it is safe to add the given element to the collection.
     * @exclude
     */
    public Checkpoint checkAddElement(PeriodicEntry e)
    {
        // Collects one Checkpoint from each listener, and Checkpoint.consolidate merges them into
        // a single answer for the caller.
        Checkpoints cps = new Checkpoints();

        for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
        {
            PeriodicEntriesListener listener = (PeriodicEntriesListener)it.next();

            cps.add(listener.checkAddElement(e));
        }

        return Checkpoint.consolidate(cps);
    }

    /**
     * Checks to see if it is safe to remove the given element from the collection.
     * @exclude
     */
    public Checkpoint checkRemoveElement(PeriodicEntry e)
    {
        Checkpoints cps = new Checkpoints();

        for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
        {
            PeriodicEntriesListener listener = (PeriodicEntriesListener)it.next();

            cps.add(listener.checkRemoveElement(e));
        }

        return Checkpoint.consolidate(cps);
    }

    /**
     * Notifies all registered listeners that an element was added.
     * @exclude
     */
    public void elementAdded(PeriodicEntry e)
    {
        // Listeners are visited in HashSet order, which is unspecified, so no listener may depend
        // on running before another.
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
        {
            PeriodicEntriesListener listener = (PeriodicEntriesListener)it.next();

            listener.elementAdded(e);
        }
    }

    /**
     * Notifies all registered listeners that an element was removed.
     * @exclude
     */
    public void elementRemoved(PeriodicEntry e)
    {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();)
        {
            PeriodicEntriesListener listener = (PeriodicEntriesListener)it.next();

            listener.elementRemoved(e);
        }
    }


}
