package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.ListIteratorBase;

import java.util.ListIterator;

/** Typed iterator over an AccessGroupList */
public final
class AccessGroupListIterator extends ListIteratorBase
{
	/**
	 * Package-private, so only AccessGroupList creates these. It wraps the list's own
	 * ListIterator, so set() writes straight into the list.
	 */
	AccessGroupListIterator(ListIterator it) { this._iterator = it; }


	/** Returns the next element in the iteration */
	public AccessGroup next() { return (AccessGroup) this._iterator.next(); }

	/** Returns the previous element in the iteration */
	public AccessGroup previous() { return (AccessGroup) this._iterator.previous(); }

	/** Replaces the last element returned by next or previous */
	public void set(AccessGroup e) { this._iterator.set(e); }

}
