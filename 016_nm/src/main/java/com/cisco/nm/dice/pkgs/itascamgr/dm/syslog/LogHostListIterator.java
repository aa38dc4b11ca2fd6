/*
 * Wraps a ListIterator over a LogHost list and casts each element it hands out to LogHost; set
 * writes through to the backing list, replacing the element last returned by next or previous.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.util.collections.ListIteratorBase;

import java.util.ListIterator;

public final class LogHostListIterator extends ListIteratorBase {
    LogHostListIterator(ListIterator it) {
        _iterator = it;
    }

    public LogHost next() {
        return (LogHost)_iterator.next();
    }

    public LogHost previous() {
        return (LogHost)_iterator.previous();
    }

    public void set(LogHost e) {
	_iterator.set(e);
    }
}
