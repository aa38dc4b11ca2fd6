/*
 * Typed ListIterator over an Actions list that casts each element to ActionListEntry; its
 * package-private constructor lets only classes in this package, such as Actions, create it.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

public final class ActionsIterator extends com.cisco.nm.util.collections.ListIteratorBase
{
	ActionsIterator (java.util.ListIterator it) {
		_iterator = it;
	}


	public ActionListEntry next() {
		return
			(ActionListEntry) _iterator.next();
	}


	public ActionListEntry previous() {
		return
			(ActionListEntry) _iterator.previous();
	}


	public void set(ActionListEntry e) {
		_iterator.set(e);
	}
}
