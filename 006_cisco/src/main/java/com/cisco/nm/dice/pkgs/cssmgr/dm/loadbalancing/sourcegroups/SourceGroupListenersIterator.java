/*
 * Typed ListIterator over the listener list; each call forwards to the wrapped iterator and casts
 * to SourceGroupChangeListenerIf. The package-private constructor limits creation to this package.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups;

import com.cisco.nm.util.collections.ListIteratorBase;

import java.util.ListIterator;

public final class SourceGroupListenersIterator extends ListIteratorBase {
	SourceGroupListenersIterator(ListIterator it) {
		_iterator = it;
	}

	public SourceGroupChangeListenerIf next() {
		return (SourceGroupChangeListenerIf) _iterator.next();
	}

	public SourceGroupChangeListenerIf previous() {
		return (SourceGroupChangeListenerIf) _iterator.previous();
	}

	public void set(SourceGroupChangeListenerIf e) {
		_iterator.set(e);
	}
}
