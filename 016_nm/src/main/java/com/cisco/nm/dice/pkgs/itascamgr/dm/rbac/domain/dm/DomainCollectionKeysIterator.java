package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

// begin: unmanaged-header

// end: unmanaged-header

@SuppressWarnings("unchecked")
public final class DomainCollectionKeysIterator
    extends IteratorBase
{
    // begin: unmanaged-declarations

    // end: unmanaged-declarations

DomainCollectionKeysIterator(Iterator it) {
    // begin: unmanaged-IteratorBase-pre
    // end: unmanaged-IteratorBase-pre
    _iterator = it;
    // begin: unmanaged-IteratorBase-post
    // end: unmanaged-IteratorBase-post
}

/**
 * Casts each key to String. The map is keyed by domain name, and any other key type would throw
 * ClassCastException here.
 */
public String next() {
    // begin: unmanaged-next
    return (String) _iterator.next();
    // end: unmanaged-next
}


// begin: unmanaged-methods
// end: unmanaged-methods
} // end: DomainCollectionKeysIterator
