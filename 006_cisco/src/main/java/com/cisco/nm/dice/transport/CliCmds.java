/*
 * Keeps an ordered list of CliCmd objects in an ArrayList held by the base class, and offers typed
 * list operations that pass straight through to it. It also holds a set of CliCmdsListener
 * objects. The check methods ask each listener for a Checkpoint and merge the answers with
 * Checkpoint.consolidate. The element methods pass change notices on to each listener. None of the
 * list methods here call the check or notify methods, so a caller that wants vetoes and notices
 * must call them itself: check before a change and notify after it.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.ListBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Strongly typed collection of CliCmds.
 */
public final class CliCmds extends ListBase
{
    public CliCmds()
    {
        super();
        // The backing store is set here, and every typed method below reads or changes this list,
        // which allows duplicates and nulls.
        _collection = new ArrayList();
    }
        
    public boolean contains(CliCmd o)
    {
        return _collection.contains(o);
    }

    public CliCmdsIterator iterator()
    {
        return new CliCmdsIterator(_collection.listIterator());
    }

    public CliCmdsIterator iterator(int index)
    {
        // The index is where the first call to next starts. It must lie from 0 to size, or
        // listIterator throws IndexOutOfBoundsException.
        return new CliCmdsIterator(_collection.listIterator(index));
    }

    public CliCmd[] toArray()
    {
        // Passing an array sized to the list lets toArray fill it directly, so the result has
        // runtime type CliCmd[] and the cast succeeds.
        return (CliCmd[]) _collection.toArray(new CliCmd[_collection.size()]);
    }

    public boolean add(CliCmd o)
    {
        return _collection.add(o);
    }

    public boolean remove(CliCmd o)
    {
        return _collection.remove(o);
    }

    public boolean containsAll(CliCmds c)
    {
        return _collection.containsAll(c._collection);
    }

    public boolean addAll(CliCmds c)
    {
        return _collection.addAll(c._collection);
    }

    public boolean addAll(int index, CliCmds c)
    {
        return _collection.addAll(index, c._collection);
    }

    public boolean removeAll(CliCmds c)
    {
        return _collection.removeAll(c._collection);
    }

    public boolean retainAll(CliCmds c)
    {
        return _collection.retainAll(c._collection);
    }

    public boolean equals(CliCmds c)
    {
        // Compares element by element, in order, through List.equals; a null argument gives false.
        return c != null && _collection.equals(c._collection);
    }

    public CliCmd get(int index)
    {
        return (CliCmd) _collection.get(index);
    }

    public CliCmd set(int index, CliCmd o)
    {
        return (CliCmd) _collection.set(index, o);
    }

    public void add(int index, CliCmd o)
    {
        _collection.add(index, o);
    }

    public CliCmd remove(int index)
    {
        return (CliCmd) _collection.remove(index);
    }

    public int indexOf(CliCmd o)
    {
        return _collection.indexOf(o);
    }

    public int lastIndexOf(CliCmd o)
    {
        return _collection.lastIndexOf(o);
    }

    /**
     * A HashSet keeps each listener only once, judged by its equals, and gives no set order for
     * notification.
     */
    private Set _collectionListeners = new HashSet();

    /**
     * Add a listener. It can't be assumed that the listener
     * didn't previously exist and they should handle this
     * possibility.
     */
    public boolean addListener(CliCmdsListener l)
    {
        return _collectionListeners.add(l);
    }

    /**
     * Remove a listener.
     */
    public boolean removeListener(CliCmdsListener l)
    {
        return _collectionListeners.remove(l);
    }

    public Checkpoint checkAddElement(CliCmd e)
    {
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext(); )
        {
            CliCmdsListener listener = (CliCmdsListener) it.next();
            cps.add(listener.checkAddElement(e));
        }

        return Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement(CliCmd e)
    {
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext(); )
        {
            CliCmdsListener listener = (CliCmdsListener) it.next();
            cps.add(listener.checkRemoveElement(e));
        }

        return Checkpoint.consolidate(cps);
    }

    public void elementAdded(CliCmd e)
    {
        // This loops over the HashSet directly, so a listener that adds or removes listeners
        // during the callback can trigger ConcurrentModificationException.
        for (Iterator it = _collectionListeners.iterator(); it.hasNext(); )
        {
            CliCmdsListener listener = (CliCmdsListener) it.next();
            listener.elementAdded(e);
        }
    }

    public void elementRemoved(CliCmd e)
    {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext(); )
        {
            CliCmdsListener listener = (CliCmdsListener) it.next();
            listener.elementRemoved(e);
        }
    }
}
