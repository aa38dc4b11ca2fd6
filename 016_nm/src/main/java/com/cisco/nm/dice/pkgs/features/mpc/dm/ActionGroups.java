/*
 * Keeps an ordered list of ActionGroup elements in the ArrayList held by _collection, with typed
 * versions of the usual list operations, and separately keeps a set of ActionGroupsListener
 * objects. The list operations only change the list and never consult or notify listeners.
 * Listeners learn of a change only through explicit calls to checkAddElement, checkRemoveElement,
 * elementAdded and elementRemoved. ActionGroupsIterator wraps the list's own ListIterator, so it
 * reads and writes the same backing list.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.ListBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ActionGroups extends ListBase
{
    public ActionGroups()
    {
        _collection = new ArrayList();
    }

    public boolean contains(ActionGroup o)
    {
        return _collection.contains(o); 
    }

    public ActionGroupsIterator iterator()
    {
        return new ActionGroupsIterator(_collection.listIterator()); 
    }

    public ActionGroupsIterator iterator(int index)
    {
        // The iterator starts just before the element at index; index must lie in 0 to size, or
        // listIterator throws IndexOutOfBoundsException.
        return new ActionGroupsIterator(_collection.listIterator(index)); 
    }

    public ActionGroup[] toArray()
    {
        // The presized ActionGroup array is filled in place and returned, so the cast holds; an
        // empty list gives a zero-length array.
        return (ActionGroup[]) _collection.toArray(new ActionGroup[_collection.size()]); 
    }

    public boolean add(ActionGroup o)
    {
        return _collection.add(o); 
    }

    public boolean remove(ActionGroup o)
    {
        // Removes only the first element equal to o and reports whether one was found.
        return _collection.remove(o); 
    }

    public boolean containsAll(ActionGroups c)
    {
        return _collection.containsAll(c._collection); 
    }

    public boolean addAll(ActionGroups c)
    {
        return _collection.addAll(c._collection); 
    }

    public boolean addAll(int index, ActionGroups c)
    {
        return _collection.addAll(index, c._collection); 
    }

    public boolean removeAll(ActionGroups c)
    {
        return _collection.removeAll(c._collection); 
    }

    public boolean retainAll(ActionGroups c)
    {
        return _collection.retainAll(c._collection); 
    }

    /**
     * Overloads rather than overrides equals(Object), so it is picked only when the argument's
     * static type is ActionGroups; lists match when they hold equal elements in the same order.
     */
    public boolean equals(ActionGroups c)
    {
        return c != null && _collection.equals(c._collection);
    }

    public ActionGroup get(int index)
    {
        return (ActionGroup) _collection.get(index); 
    }

    public ActionGroup set(int index, ActionGroup o)
    {
        return (ActionGroup) _collection.set(index, o); 
    }

    public void add(int index, ActionGroup o)
    {
        _collection.add(index, o);
    }

    public ActionGroup remove(int index)
    {
        return (ActionGroup) _collection.remove(index); 
    }

    public int indexOf(ActionGroup o)
    {
        return _collection.indexOf(o); 
    }

    public int lastIndexOf(ActionGroup o)
    {
        return _collection.lastIndexOf(o); 
    }

    /**
     * A HashSet, so a listener registered twice is held once (addListener then returns false), and
     * the order in which listeners are called is not defined.
     */
    private Set _collectionListeners = new HashSet();

    public boolean addListener(ActionGroupsListener l)
    {
        return _collectionListeners.add(l); 
    }

    public boolean removeListener(ActionGroupsListener l)
    {
        return _collectionListeners.remove(l); 
    }

    /**
     * Asks every registered listener and merges their answers with Checkpoint.consolidate.
     */
    public Checkpoint checkAddElement(ActionGroup e)
    {
        Checkpoints cps = new Checkpoints();
        // A listener that adds or removes listeners while this loop runs makes the HashSet
        // iterator throw ConcurrentModificationException.
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            ActionGroupsListener listener = (ActionGroupsListener) it.next();

            cps.add(listener.checkAddElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    public Checkpoint checkRemoveElement(ActionGroup e)
    {
        Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            ActionGroupsListener listener = (ActionGroupsListener) it.next();

            cps.add(listener.checkRemoveElement(e));
        }
        return Checkpoint.consolidate(cps);
    }

    public void elementAdded(ActionGroup e)
    {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            ActionGroupsListener listener = (ActionGroupsListener) it.next();

            listener.elementAdded(e);
        }
    }

    public void elementRemoved(ActionGroup e)
    {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            ActionGroupsListener listener = (ActionGroupsListener) it.next();

            listener.elementRemoved(e);
        }
    }
}
