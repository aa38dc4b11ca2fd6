/*
 * Stores LogRateLimit entries in an ArrayList-backed typed list and keeps a set of
 * LogRateLimitListListener objects for consultation and notification. Typed methods forward to the
 * inherited _collection with a cast to LogRateLimit and never call listeners themselves.
 * checkAddElement and checkRemoveElement ask each listener for a Checkpoint and return
 * Checkpoint.consolidate of the collection. elementAdded and elementRemoved pass a finished change
 * on to each listener. Callers therefore run the check, the mutation and the notification in that
 * order themselves.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.ListBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LogRateLimitList extends ListBase {
    public LogRateLimitList() {
        _collection = new ArrayList();
    }

    public boolean contains(LogRateLimit o) {
        // Element matching uses LogRateLimit.equals: limits with equal rate, interval, level,
        // message and unlimited flag count as the same even if _type differs.
        return _collection.contains(o);
    }

    public LogRateLimitListIterator iterator() {
        return new LogRateLimitListIterator(_collection.listIterator());
    }

    public LogRateLimitListIterator iterator(int index) {
        return new LogRateLimitListIterator(_collection.listIterator(index));
    }

    public LogRateLimit[] toArray() {
        // Presizing the array lets toArray return it directly as LogRateLimit[].
        return (LogRateLimit[])_collection.toArray(new LogRateLimit[_collection.size()]);
    }

    public boolean add(LogRateLimit o) {
        return _collection.add(o);
    }

    public boolean remove(LogRateLimit o) {
        return _collection.remove(o);
    }

    public boolean containsAll(LogRateLimitList c) {
        // c._collection is dereferenced, so a null c throws NullPointerException, as in the other
        // bulk methods.
        return _collection.containsAll(c._collection);
    }

    public boolean addAll(LogRateLimitList c) {
        return _collection.addAll(c._collection);
    }

    public boolean addAll(int index, LogRateLimitList c) {
        return _collection.addAll(index, c._collection);
    }

    public boolean removeAll(LogRateLimitList c) {
        return _collection.removeAll(c._collection);
    }

    public boolean retainAll(LogRateLimitList c) {
        return _collection.retainAll(c._collection);
    }

    public boolean equals(LogRateLimitList c) {
        // Overloads equals(Object) for LogRateLimitList arguments only; true when both lists hold
        // equal elements in the same order.
        return c != null && _collection.equals(c._collection);
    }

    public LogRateLimit get(int index) {
        return (LogRateLimit)_collection.get(index);
    }

    public LogRateLimit set(int index, LogRateLimit o) {
        return (LogRateLimit)_collection.set(index, o);
    }

    public void add(int index, LogRateLimit o) {
        // Inserts at index, shifting later elements right; index may equal size to append, and
        // anything outside 0 to size throws IndexOutOfBoundsException.
        _collection.add(index, o);
    }

    public LogRateLimit remove(int index) {
        return (LogRateLimit)_collection.remove(index);
    }

    public int indexOf(LogRateLimit o) {
        return _collection.indexOf(o);
    }

    public int lastIndexOf(LogRateLimit o) {
        return _collection.lastIndexOf(o);
    }

    // Listeners -- to engage collection listeners

	private Set _collectionListeners = new HashSet();

    /**
     * Kept in a HashSet: an equal listener registers once, this returns false on the repeat, and
     * iteration order is unspecified.
     */
    public boolean addListener(LogRateLimitListListener l) {
		return _collectionListeners.add(l);
	}

    public boolean removeListener(LogRateLimitListListener l) {
		return _collectionListeners.remove(l);
	}

    public Checkpoint checkAddElement(LogRateLimit e) {
		// With no listeners the empty Checkpoints is still consolidated and returned.
		Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            LogRateLimitListListener listener = (LogRateLimitListListener)it.next();
            cps.add(listener.checkAddElement(e));
		}
		return Checkpoint.consolidate(cps);
	}

    public Checkpoint checkRemoveElement(LogRateLimit e) {
		Checkpoints cps = new Checkpoints();
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            LogRateLimitListListener listener = (LogRateLimitListListener)it.next();
            cps.add(listener.checkRemoveElement(e));
		}
		return Checkpoint.consolidate(cps);
	}

    public void elementAdded(LogRateLimit e) {
        // Each registered listener is told once; one that throws stops the loop before later
        // listeners are reached.
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            LogRateLimitListListener listener = (LogRateLimitListListener)it.next();
            listener.elementAdded(e);
		}
	}

    public void elementRemoved(LogRateLimit e) {
        for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
            LogRateLimitListListener listener = (LogRateLimitListListener)it.next();
            listener.elementRemoved(e);
		}
	}

}
