/*
 * Keeps LogMessage entries in an ArrayList-backed typed list and lets LogMessageListListener
 * objects be consulted before changes and told after them. The typed accessors pass straight
 * through to the inherited _collection, casting results to LogMessage, and none of them triggers a
 * listener. checkAddElement and checkRemoveElement collect a Checkpoint from each registered
 * listener into Checkpoints and return Checkpoint.consolidate of them. elementAdded and
 * elementRemoved relay a completed change to each listener, so the caller sequences check,
 * mutation and notification.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.ListBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LogMessageList extends ListBase {
    public LogMessageList() {
        _collection = new ArrayList();
    }

    public boolean contains(LogMessage o) {
        // Matching uses LogMessage.equals, so an element counts only when id, level and enable
        // flag all agree; the same rule governs remove, indexOf and lastIndexOf.
        return _collection.contains(o);
    }

    public LogMessageListIterator iterator() {
        return new LogMessageListIterator(_collection.listIterator());
    }

    public LogMessageListIterator iterator(int index) {
        return new LogMessageListIterator(_collection.listIterator(index));
    }

    public LogMessage[] toArray() {
        // The array is presized to the list, so toArray returns it filled and typed as
        // LogMessage[].
        return (LogMessage[])_collection.toArray(new LogMessage[_collection.size()]);
    }

    public boolean add(LogMessage o) {
        return _collection.add(o);
    }

    public boolean remove(LogMessage o) {
        return _collection.remove(o);
    }

    public boolean containsAll(LogMessageList c) {
        // A null argument throws NullPointerException because c._collection is dereferenced.
        return _collection.containsAll(c._collection);
    }

    public boolean addAll(LogMessageList c) {
        return _collection.addAll(c._collection);
    }

    public boolean addAll(int index, LogMessageList c) {
        return _collection.addAll(index, c._collection);
    }

    public boolean removeAll(LogMessageList c) {
        return _collection.removeAll(c._collection);
    }

    public boolean retainAll(LogMessageList c) {
        return _collection.retainAll(c._collection);
    }

    public boolean equals(LogMessageList c) {
        // An overload of equals(Object) taking only LogMessageList; it compares elements pairwise
        // in order and returns false for null.
        return c != null && _collection.equals(c._collection);
    }

    public LogMessage get(int index) {
        return (LogMessage)_collection.get(index);
    }

    public LogMessage set(int index, LogMessage o) {
        return (LogMessage)_collection.set(index, o);
    }

    public void add(int index, LogMessage o) {
        _collection.add(index, o);
    }

    public LogMessage remove(int index) {
        // Removes by position, shifting later elements left; an index outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        return (LogMessage)_collection.remove(index);
    }

    public int indexOf(LogMessage o) {
        return _collection.indexOf(o);
    }

    public int lastIndexOf(LogMessage o) {
        return _collection.lastIndexOf(o);
    }

    // Listeners -- to engage collection listeners

	private Set _collectionListeners = new HashSet();

    /**
     * The HashSet ignores a second registration of an equal listener and returns false, and gives
     * no fixed callback order.
     */
    public boolean addListener(LogMessageListListener l) {
		return _collectionListeners.add(l);
	}

    public boolean removeListener(LogMessageListListener l) {
		return _collectionListeners.remove(l);
	}

    public Checkpoint checkAddElement(LogMessage e) {
		// Each listener adds exactly one Checkpoint, including when it is a shim that answers
		// null.
		Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            LogMessageListListener listener = (LogMessageListListener)it.next();
            cps.add(listener.checkAddElement(e));
		}
		return Checkpoint.consolidate(cps);
	}

    public Checkpoint checkRemoveElement(LogMessage e) {
		Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            LogMessageListListener listener = (LogMessageListListener)it.next();
            cps.add(listener.checkRemoveElement(e));
		}
		return Checkpoint.consolidate(cps);
	}

    public void elementAdded(LogMessage e) {
        // Listeners are told in HashSet iteration order, after the caller has changed the list.
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            LogMessageListListener listener = (LogMessageListListener)it.next();
            listener.elementAdded(e);
		}
	}

    public void elementRemoved(LogMessage e) {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            LogMessageListListener listener = (LogMessageListListener)it.next();
            listener.elementRemoved(e);
		}
	}

}
