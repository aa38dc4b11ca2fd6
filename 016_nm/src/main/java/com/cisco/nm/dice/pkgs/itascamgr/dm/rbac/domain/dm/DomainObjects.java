package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.ListBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 
 * The list of objects in the domain
 * 
 */

// begin: unmanaged-header

// end: unmanaged-header

@SuppressWarnings("unchecked")
public final class DomainObjects extends ListBase {
    // begin: unmanaged-declarations

    // end: unmanaged-declarations

/**
 * Constructs a new DomainObjects instance using an <code>ArrayList</code>.
 */
public DomainObjects() {
    // begin: unmanaged-DomainObjects-pre
    // end: unmanaged-DomainObjects-pre
    _collection = new ArrayList();
    // begin: unmanaged-DomainObjects-post
    // end: unmanaged-DomainObjects-post
}

public boolean contains(DomainObject o) {
    // begin: unmanaged-contains
    return _collection.contains(o);
    // end: unmanaged-contains
}

/**
 * Iterates the live list. Changing the list other than through this iterator invalidates the
 * iterator.
 */
public DomainObjectsIterator iterator() {
    // begin: unmanaged-iterator
    return new DomainObjectsIterator(_collection.listIterator());
    // end: unmanaged-iterator
}

/**
 * index runs from 0 to size inclusive. Passing size starts past the end, ready for previous().
 */
public DomainObjectsIterator iterator(int index) {
    // begin: unmanaged-iterator-int
    return new DomainObjectsIterator(_collection.listIterator(index));
    // end: unmanaged-iterator-int
}

/**
 * Returns a new array, so changing the array does not change the list.
 */
public DomainObject[] toArray() {
    // begin: unmanaged-toArray
    return (DomainObject[]) _collection.toArray(new DomainObject[
                                                 _collection.size()]);
    // end: unmanaged-toArray
}

/**
 * The list keeps duplicates and order. This method calls no listener hook.
 */
public boolean add(DomainObject o) {
    // begin: unmanaged-add-pre
    // end: unmanaged-add-pre
    boolean result = _collection.add(o);
    // begin: unmanaged-add-post
    // end: unmanaged-add-post
    return result;
}

/**
 * Removes only the first matching element and returns false if none matched.
 */
public boolean remove(DomainObject o) {
    // begin: unmanaged-remove-pre
    // end: unmanaged-remove-pre
    boolean result = _collection.remove(o);
    // begin: unmanaged-remove-post
    // end: unmanaged-remove-post
    return result;
}

public boolean containsAll(DomainObjects c) {
    // begin: unmanaged-containsAll
    return _collection.containsAll(c._collection);
    // end: unmanaged-containsAll
}

public boolean addAll(DomainObjects c) {
    // begin: unmanaged-addAll-pre
    // end: unmanaged-addAll-pre
    boolean result = _collection.addAll(c._collection);
    // begin: unmanaged-addAll-post
    // end: unmanaged-addAll-post
    return result;
}

/**
 * Inserts all of c before index, shifting later elements right. index must be 0 to size.
 */
public boolean addAll(int index, DomainObjects c) {
    // begin: unmanaged-addAll-int-pre
    // end: unmanaged-addAll-int-pre
    boolean result = _collection.addAll(index, c._collection);
    // begin: unmanaged-addAll-int-post
    // end: unmanaged-addAll-int-post
    return result;
}

/**
 * Removes every occurrence of each element of c, not just one.
 */
public boolean removeAll(DomainObjects c) {
    // begin: unmanaged-removeAll-pre
    // end: unmanaged-removeAll-pre
    boolean result = _collection.removeAll(c._collection);
    // begin: unmanaged-removeAll-post
    // end: unmanaged-removeAll-post
    return result;
}

/**
 * Keeps only the elements also in c, and returns true if the list changed.
 */
public boolean retainAll(DomainObjects c) {
    // begin: unmanaged-retainAll-pre
    // end: unmanaged-retainAll-pre
    boolean result = _collection.retainAll(c._collection);
    // begin: unmanaged-retainAll-post
    // end: unmanaged-retainAll-post
    return result;
}

/**
 * Order matters: the same elements in a different order are not equal. A null argument gives
 * false.
 */
public boolean equals(DomainObjects c) {
    // begin: unmanaged-equals
    return c != null && _collection.equals(c._collection);
    // end: unmanaged-equals
}

// Methods only for Lists

public DomainObject get(int index) {
    // begin: unmanaged-get-int
    return (DomainObject) _collection.get(index);
    // end: unmanaged-get-int
}

/**
 * Returns the element replaced. index must be below size.
 */
public DomainObject set(int index, DomainObject o) {
    // begin: unmanaged-set-pre
    // end: unmanaged-set-pre
    DomainObject result = (DomainObject) _collection.set(index, o);
    // begin: unmanaged-set-post
    // end: unmanaged-set-post
    return result;
}

/**
 * index may equal size, which appends.
 */
public void add(int index, DomainObject o) {
    // begin: unmanaged-add-int-pre
    // end: unmanaged-add-int-pre
    _collection.add(index, o);
    // begin: unmanaged-add-int-post
    // end: unmanaged-add-int-post
}

/**
 * Shifts later elements left and returns the removed one.
 */
public DomainObject remove(int index) {
    // begin: unmanaged-remove-int-pre
    // end: unmanaged-remove-int-pre
    DomainObject result = (DomainObject) _collection.remove(index);
    // begin: unmanaged-remove-int-post
    // end: unmanaged-remove-int-post
    return result;
}

public int indexOf(DomainObject o) {
    // begin: unmanaged-indexOf
    return _collection.indexOf(o);
    // end: unmanaged-indexOf
}

/**
 * Returns -1 when the element is absent.
 */
public int lastIndexOf(DomainObject o) {
    // begin: unmanaged-lastIndexOf
    return _collection.lastIndexOf(o);
    // end: unmanaged-lastIndexOf
}



// begin: unmanaged-methods
// end: unmanaged-methods

private Set _collectionListeners = new HashSet();

/**
 * Listeners are kept in a HashSet, so an equal listener is held once and adding it again returns
 * false.
 */
public boolean addListener(DomainObjectsListener l) {
    // begin: unmanaged-addListener
    return _collectionListeners.add(l);
    // end: unmanaged-addListener
}

public boolean removeListener(DomainObjectsListener l) {
    // begin: unmanaged-removeListener
    return _collectionListeners.remove(l);
    // end: unmanaged-removeListener
}          

/**
 * The default implementation calls listeners in an unspecified order.
 */
public Checkpoint checkAddElement(DomainObject e) {
    // begin: unmanaged-checkAddElement
    Checkpoints cps = new Checkpoints();
    // Every listener is asked, and Checkpoint.consolidate combines their results.
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
        DomainObjectsListener listener = (DomainObjectsListener) it.next();
        cps.add(listener.checkAddElement(e));
    }
    return Checkpoint.consolidate(cps);
    // end: unmanaged-checkAddElement
}

/**
 * The default implementation calls listeners in an unspecified order.
 */
public Checkpoint checkRemoveElement(DomainObject e) {
    // begin: unmanaged-checkRemoveElement
    Checkpoints cps = new Checkpoints();
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
        DomainObjectsListener listener = (DomainObjectsListener) it.next();
        cps.add(listener.checkRemoveElement(e));
    }
    return Checkpoint.consolidate(cps);
    // end: unmanaged-checkRemoveElement
}

/**
 * The default implementation calls listeners in an unspecified order.
 */
public void elementAdded(DomainObject e) {
    // begin: unmanaged-elementAdded
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
        // A listener that throws ends the loop, so later listeners are not told.
        DomainObjectsListener listener = (DomainObjectsListener) it.next();
        listener.elementAdded(e);
    }
    // end: unmanaged-elementAdded
}

/**
 * The default implementation calls listeners in an unspecified order.
 */
public void elementRemoved(DomainObject e) {
    // begin: unmanaged-elementRemoved
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
        DomainObjectsListener listener = (DomainObjectsListener) it.next();
        listener.elementRemoved(e);
    }
    // end: unmanaged-elementRemoved
}

} // end: DomainObjects
