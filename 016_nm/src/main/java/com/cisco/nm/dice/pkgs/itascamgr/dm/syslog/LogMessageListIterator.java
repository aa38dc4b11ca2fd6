/*
 * Adapts a ListIterator over a LogMessage list, casting what next and previous return to
 * LogMessage. Only code in this package can construct one. set replaces the last returned element
 * in the backing list.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.util.collections.ListIteratorBase;

import java.util.ListIterator;

public final class LogMessageListIterator extends ListIteratorBase {
    LogMessageListIterator(ListIterator it) {
        _iterator = it;
    }

    public LogMessage next() {
        return (LogMessage)_iterator.next();
    }

    public LogMessage previous() {
        return (LogMessage)_iterator.previous();
    }

    public void set(LogMessage e) {
	_iterator.set(e);
    }
}
