package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.util.collections.ListIteratorBase;

import java.util.ListIterator;

/**
 * Casts the results of an underlying ListIterator to LogRateLimit; only this package can construct
 * one. set writes the new element into the backing list in place of the one last returned.
 */
public final class LogRateLimitListIterator extends ListIteratorBase {
    LogRateLimitListIterator(ListIterator it) {
        _iterator = it;
    }

    public LogRateLimit next() {
        return (LogRateLimit)_iterator.next();
    }

    public LogRateLimit previous() {
        return (LogRateLimit)_iterator.previous();
    }

    public void set(LogRateLimit e) {
	_iterator.set(e);
    }
}
