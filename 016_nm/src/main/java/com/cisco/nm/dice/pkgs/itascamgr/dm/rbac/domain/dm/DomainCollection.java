package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm;

import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.Checkpoints;
import com.cisco.nm.util.collections.MapBase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 
 * The map of domains <String, Domain>
 * 
 */

// begin: unmanaged-header

// end: unmanaged-header

@SuppressWarnings("unchecked")
public final class DomainCollection extends MapBase {
    // begin: unmanaged-declarations

    // end: unmanaged-declarations


public boolean containsKey(String name) {
    // begin: unmanaged-containsKey
    return _map.containsKey(name);
    // end: unmanaged-containsKey
}

public boolean containsValue(Domain v) {
    // begin: unmanaged-containsValue
    return _map.containsValue(v);
    // end: unmanaged-containsValue
}

public Domain get(String name) {
    // begin: unmanaged-get
    return (Domain) _map.get(name);
    // end: unmanaged-get
}

/**
 * Returns the domain previously stored under this name, or null. This method does not call
 * checkAddElement or elementAdded, so listeners hear nothing from it.
 */
public Domain put(String name, Domain v) {
    // begin: unmanaged-put-pre
    // end: unmanaged-put-pre
    Domain result = (Domain) _map.put(name, v);
    // begin: unmanaged-put-post
    // end: unmanaged-put-post
    return result;
}

/**
 * Returns the removed domain, or null. Like put, it calls no listener hook.
 */
public Domain remove(String name) {
    // begin: unmanaged-remove-pre
    // end: unmanaged-remove-pre
    Domain result = (Domain) _map.remove(name);
    // begin: unmanaged-remove-post
    // end: unmanaged-remove-post
    return result;
}

public void putAll(DomainCollection t) {
    // begin: unmanaged-putAll-pre
    // end: unmanaged-putAll-pre
    _map.putAll(t._map);
    // begin: unmanaged-putAll-post
    // end: unmanaged-putAll-post
}

/**
 * Returns a new array of the values, so callers may change the map while looping over it.
 */
public Domain[] toArray() {
    // begin: unmanaged-toArray
    return (Domain[]) _map.values().toArray(new Domain[_map.size()]);
    // end: unmanaged-toArray
}

/**
 * Wraps the map's key view, which reflects later changes to the map.
 */
public DomainCollectionKeysIterator keysIterator() {
    // begin: unmanaged-keysIterator
    return new DomainCollectionKeysIterator(_map.keySet().iterator());
    // end: unmanaged-keysIterator
}

public DomainCollectionValuesIterator valuesIterator() {
    // begin: unmanaged-valuesIterator
    return new DomainCollectionValuesIterator(_map.values().iterator());
    // end: unmanaged-valuesIterator
}

/**
 * True only when m is non-null and holds the same name-to-domain pairs.
 */
public boolean equals(DomainCollection m) {
    // begin: unmanaged-equals
    return m != null && _map.equals(m._map);
    // end: unmanaged-equals
}



// begin: unmanaged-methods
// end: unmanaged-methods

private Set _collectionListeners = new HashSet();

/**
 * Listeners are kept in a HashSet, so an equal listener is held once and adding it again returns
 * false.
 */
public boolean addListener(DomainCollectionListener l) {
    // begin: unmanaged-addListener
    return _collectionListeners.add(l);
    // end: unmanaged-addListener
}

public boolean removeListener(DomainCollectionListener l) {
    // begin: unmanaged-removeListener
    return _collectionListeners.remove(l);
    // end: unmanaged-removeListener
}          

/**
 * The default implementation calls listeners in an unspecified order.
 */
public Checkpoint checkAddElement(Domain e) {
    // begin: unmanaged-checkAddElement
    Checkpoints cps = new Checkpoints();
    // Every listener is asked, and Checkpoint.consolidate combines their results.
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
        DomainCollectionListener listener = (DomainCollectionListener) it.next();
        cps.add(listener.checkAddElement(e));
    }
    return Checkpoint.consolidate(cps);
    // end: unmanaged-checkAddElement
}

/**
 * The default implementation calls listeners in an unspecified order.
 */
public Checkpoint checkRemoveElement(Domain e) {
    // begin: unmanaged-checkRemoveElement
    Checkpoints cps = new Checkpoints();
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
        DomainCollectionListener listener = (DomainCollectionListener) it.next();
        cps.add(listener.checkRemoveElement(e));
    }
    return Checkpoint.consolidate(cps);
    // end: unmanaged-checkRemoveElement
}

/**
 * The default implementation calls listeners in an unspecified order.
 */
public void elementAdded(Domain e) {
    // begin: unmanaged-elementAdded
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
        // A listener that throws ends the loop, so later listeners are not told.
        DomainCollectionListener listener = (DomainCollectionListener) it.next();
        listener.elementAdded(e);
    }
    // end: unmanaged-elementAdded
}

/**
 * The default implementation calls listeners in an unspecified order.
 */
public void elementRemoved(Domain e) {
    // begin: unmanaged-elementRemoved
    for (Iterator it = _collectionListeners.iterator(); it.hasNext();) {
        DomainCollectionListener listener = (DomainCollectionListener) it.next();
        listener.elementRemoved(e);
    }
    // end: unmanaged-elementRemoved
}

} // end: DomainCollection
