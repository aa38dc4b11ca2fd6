package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.ListBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/** Typed list of AccessGroup elements */
public final
class AccessGroupList extends ListBase
{
	/** Constructor */
	public AccessGroupList()
	{ this._collection = new ArrayList(); }

	/* Code for the actual Java.util.List implementation */

	/** Checks if this list contains the specified object */
	public boolean contains(AccessGroup o) { return this._collection.contains(o); }

	/** Return an iterator over the list */
	public AccessGroupListIterator iterator()
	{ return new AccessGroupListIterator(this._collection.listIterator()); }

	/** Return an iterator over the list
	 *	@param	index	One step ahead of the first element to iterate over
	 */
	public AccessGroupListIterator iterator(int index)
	{ return new AccessGroupListIterator(this._collection.listIterator(index)); }

	/** Return an array with this list's elements */
	public AccessGroup[] toArray()
	{ return (AccessGroup[]) this._collection.toArray(new AccessGroup[this._collection.size()]); }

	/** Adds the given object to this list */
	public boolean add(AccessGroup o) { return this._collection.add(o); }

	/** Removes the given object from this list */
	public boolean remove(AccessGroup o) { return this._collection.remove(o); }

	/** Checks if this list contains all the elements of the given list */
	public boolean containsAll(AccessGroupList c) { return this._collection.containsAll(c._collection); }

	/** Add all elements of the given list to this list */
	public boolean addAll(AccessGroupList c) { return this._collection.addAll(c._collection); }

	/** Insert all elements of the given list into this list
	 *	@param index The index in this list of where to insert the first element
	 */
	public boolean addAll(int index, AccessGroupList c)
	{ return this._collection.addAll(index, c._collection); }

	/** Remove all given elements from this list */
	public boolean removeAll(AccessGroupList c) { return this._collection.removeAll(c._collection); }

	/** Retain only elements also contained in the given list */
	public boolean retainAll(AccessGroupList c) { return this._collection.retainAll(c._collection); }

	/** Are the same elements contained in this list and the given list,
	 *	and in same order? */
	public boolean equals(AccessGroupList c)
	{ return c != null && this._collection.equals(c._collection); }


	/* Random access functions */

	/** Select element under given index */
	public AccessGroup get(int index) { return (AccessGroup) this._collection.get(index); }

	/** Modify element under given index */
	public AccessGroup set(int index, AccessGroup o)
	{ return (AccessGroup) this._collection.set(index, o); }

	/** Insert new element at given index */
	public void add(int index, AccessGroup o) { this._collection.add(index, o); }

	/** Remove element under given index */
	public AccessGroup remove(int index)
	{ return (AccessGroup) this._collection.remove(index); }

	/** Retrieve index of given element */
	public int indexOf(AccessGroup o) { return this._collection.indexOf(o); }

	/** Retrieve index of last occurence of 'o' */
	public int lastIndexOf(AccessGroup o) { return this._collection.lastIndexOf(o); }


	/* List Listener */

	private Set _collectionListeners = new HashSet();

	/** Register a new listener */
	public boolean addListener(AccessGroupListListener l)
	{ return this._collectionListeners.add(l); }

	/** Remove a previously registered listener */
	public boolean removeListener(AccessGroupListListener l)
	{ return this._collectionListeners.remove(l); }

	/** Invoke checkAddElement on all listeners */
	public Checkpoint checkAddElement(AccessGroup e) {
		// add() and remove() do not call these hooks; callers must ask before changing the list
		// and notify afterwards. Every listener is asked, even after an earlier one objects, and
		// the answers are merged by Checkpoint.consolidate.
		Checkpoints cps = new Checkpoints();
		// Listeners are held in a HashSet, so call order is unspecified and a listener registered
		// twice is called once. Adding or removing listeners from inside a callback makes this
		// iterator throw ConcurrentModificationException.
		Iterator it = this._collectionListeners.iterator();
		while (it.hasNext()) {
			AccessGroupListListener listener = (AccessGroupListListener) it.next();
			// Each answer is kept as returned, including the null an AccessGroupListTransientShim
			// gives when it has no target.
			cps.add(listener.checkAddElement(e));
		}
		return Checkpoint.consolidate(cps);
	} /* check_add_element */

	/** Invoke checkRemoveElement on all listeners */
	public Checkpoint checkRemoveElement(AccessGroup e) {
		// Same rules as checkAddElement: every listener is asked and the answers are merged.
		Checkpoints cps = new Checkpoints();
		Iterator it = this._collectionListeners.iterator();
		while (it.hasNext()) {
			AccessGroupListListener listener = (AccessGroupListListener) it.next();
			cps.add(listener.checkRemoveElement(e));
		}
		return Checkpoint.consolidate(cps);
	} /* check_remove_element */

	/** Invoke elementAdded on all listeners */
	public void elementAdded(AccessGroup e) {
		// Notification only; nothing here can stop the change, which has already been made by the
		// caller.
		Iterator it = this._collectionListeners.iterator();
		while (it.hasNext()) {
			AccessGroupListListener listener = (AccessGroupListListener) it.next();
			listener.elementAdded(e);
		}
	} /* element_added */

	/** Invoke elementRemoved on all listeners */
	public void elementRemoved(AccessGroup e) {
		// Same as elementAdded, with the same unspecified order.
		Iterator it = this._collectionListeners.iterator();
		while (it.hasNext()) {
			AccessGroupListListener listener = (AccessGroupListListener) it.next();
			listener.elementRemoved(e);
		}
	} /* element_removed */

}
