/*
 * Holds LogHost entries in an ArrayList-backed typed list and keeps a set of LogHostListListener
 * objects that can weigh in on or observe changes. Each typed method forwards directly to the
 * inherited _collection and casts results back to LogHost. None of them call the listener hooks.
 * checkAddElement and checkRemoveElement gather a Checkpoint from each listener and merge them
 * through Checkpoint.consolidate, while elementAdded and elementRemoved announce a finished
 * change. A caller that wants listeners involved invokes the check, performs the mutation, and
 * then calls the matching notification itself.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.ListBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LogHostList extends ListBase {
    public LogHostList() {
        // An ArrayList keeps insertion order and accepts duplicates and nulls, so add(LogHost)
        // below always returns true.
        _collection = new ArrayList();
    }

    public boolean contains(LogHost o) {
        return _collection.contains(o);
    }

    public LogHostListIterator iterator() {
        return new LogHostListIterator(_collection.listIterator());
    }

    public LogHostListIterator iterator(int index) {
        return new LogHostListIterator(_collection.listIterator(index));
    }

    public LogHost[] toArray() {
        // Passing an array already sized to the list makes toArray fill and return that LogHost[]
        // itself, so the cast holds; an empty list yields a zero-length array.
        return (LogHost[])_collection.toArray(new LogHost[_collection.size()]);
    }

    public boolean add(LogHost o) {
        return _collection.add(o);
    }

    public boolean remove(LogHost o) {
        // Removes only the first element equal to o and returns false when none matches;
        // remove(int) further down removes by position instead.
        return _collection.remove(o);
    }

    public boolean containsAll(LogHostList c) {
        // Reads c._collection directly, so a null c throws NullPointerException here and in the
        // other bulk methods.
        return _collection.containsAll(c._collection);
    }

    public boolean addAll(LogHostList c) {
        return _collection.addAll(c._collection);
    }

    public boolean addAll(int index, LogHostList c) {
        return _collection.addAll(index, c._collection);
    }

    public boolean removeAll(LogHostList c) {
        return _collection.removeAll(c._collection);
    }

    public boolean retainAll(LogHostList c) {
        return _collection.retainAll(c._collection);
    }

    public boolean equals(LogHostList c) {
        // This overloads rather than overrides equals(Object), so it runs only when the argument's
        // declared type is LogHostList; lists match when their elements are equal pairwise in the
        // same order.
        return c != null && _collection.equals(c._collection);
    }

    public LogHost get(int index) {
        return (LogHost)_collection.get(index);
    }

    public LogHost set(int index, LogHost o) {
        return (LogHost)_collection.set(index, o);
    }

    public void add(int index, LogHost o) {
        _collection.add(index, o);
    }

    public LogHost remove(int index) {
        return (LogHost)_collection.remove(index);
    }

    public int indexOf(LogHost o) {
        return _collection.indexOf(o);
    }

    public int lastIndexOf(LogHost o) {
        return _collection.lastIndexOf(o);
    }

    // Listeners -- to engage collection listeners

	private Set _collectionListeners = new HashSet();

    /**
     * Listeners live in a HashSet, so adding one equal to a registered listener returns false and
     * changes nothing, and callbacks reach listeners in no fixed order.
     */
    public boolean addListener(LogHostListListener l) {
		return _collectionListeners.add(l);
	}

    public boolean removeListener(LogHostListListener l) {
		return _collectionListeners.remove(l);
	}

    public Checkpoint checkAddElement(LogHost e) {
		// One Checkpoint is collected per registered listener; with no listeners an empty
		// Checkpoints goes to consolidate.
		Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            LogHostListListener listener = (LogHostListListener)it.next();
            cps.add(listener.checkAddElement(e));
		}
		return Checkpoint.consolidate(cps);
	}

    public Checkpoint checkRemoveElement(LogHost e) {
		Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            LogHostListListener listener = (LogHostListListener)it.next();
            cps.add(listener.checkRemoveElement(e));
		}
		return Checkpoint.consolidate(cps);
	}

    public void elementAdded(LogHost e) {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            LogHostListListener listener = (LogHostListListener)it.next();
            listener.elementAdded(e);
		}
	}

    public void elementRemoved(LogHost e) {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            LogHostListListener listener = (LogHostListListener)it.next();
            listener.elementRemoved(e);
		}
	}

}
