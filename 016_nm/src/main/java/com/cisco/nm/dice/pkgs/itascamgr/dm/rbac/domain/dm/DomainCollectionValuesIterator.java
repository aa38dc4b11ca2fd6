package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

// begin: unmanaged-header

// end: unmanaged-header

@SuppressWarnings("unchecked")
public final class DomainCollectionValuesIterator
    extends IteratorBase
{
    // begin: unmanaged-declarations

    // end: unmanaged-declarations

DomainCollectionValuesIterator(Iterator it) {
    // begin: unmanaged-IteratorBase-pre
    // end: unmanaged-IteratorBase-pre
    _iterator = it;
    // begin: unmanaged-IteratorBase-post
    // end: unmanaged-IteratorBase-post
}

/**
 * Casts each value to Domain. A value of any other type throws ClassCastException here.
 */
public Domain next() {
    // begin: unmanaged-next
    return (Domain) _iterator.next();
    // end: unmanaged-next
}


// begin: unmanaged-methods
// end: unmanaged-methods
} // end: DomainCollectionValuesIterator
