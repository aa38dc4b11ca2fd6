package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm;

import com.cisco.nm.util.collections.ListIteratorBase;

import java.util.ListIterator;

// begin: unmanaged-header

// end: unmanaged-header

@SuppressWarnings("unchecked")
public final class DomainObjectsIterator
    extends ListIteratorBase
{
    // begin: unmanaged-declarations

    // end: unmanaged-declarations

DomainObjectsIterator(ListIterator it) {
    // begin: unmanaged-ListIteratorBase-pre
    // end: unmanaged-ListIteratorBase-pre
    _iterator = it;
    // begin: unmanaged-ListIteratorBase-post
    // end: unmanaged-ListIteratorBase-post
}

public DomainObject next() {
    // begin: unmanaged-next
    return (DomainObject) _iterator.next();
    // end: unmanaged-next
}

/**
 * Calling next then previous returns the same element twice.
 */
public DomainObject previous() {
    // begin: unmanaged-previous
    return (DomainObject) _iterator.previous();
    // end: unmanaged-previous
}

/**
 * Replaces the element last returned by next or previous. It throws IllegalStateException if
 * neither has been called since the last add or remove.
 */
public void set(DomainObject e) {
    // begin: unmanaged-set
    _iterator.set(e);
    // end: unmanaged-set
}


// begin: unmanaged-methods
// end: unmanaged-methods
} // end: DomainObjectsIterator
