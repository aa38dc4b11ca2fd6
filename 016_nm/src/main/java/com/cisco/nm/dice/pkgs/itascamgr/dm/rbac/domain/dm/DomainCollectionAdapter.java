package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * 
 * Empty implementation of the DomainCollectionListener interface.
 * 
 */

// begin: unmanaged-header

// end: unmanaged-header

public abstract class DomainCollectionAdapter
    implements DomainCollectionListener
{
    // begin: unmanaged-declarations
    // end: unmanaged-declarations

public Checkpoint checkAddElement(Domain e) {
    // begin: unmanaged-checkAddElement
    return Checkpoint.allowQuietly();
    // end: unmanaged-checkAddElement
}

/**
 * Allows every removal by default. Subclasses override only the hooks they need.
 */
public Checkpoint checkRemoveElement(Domain e) {
    // begin: unmanaged-checkRemoveElement
    return Checkpoint.allowQuietly();
    // end: unmanaged-checkRemoveElement
}

/**
 * No-op, so extending the adapter spares implementing all four methods.
 */
public void elementAdded(Domain e) {
    // begin: unmanaged-elementAdded
    // end: unmanaged-elementAdded
}

public void elementRemoved(Domain e) {
    // begin: unmanaged-elementRemoved
    // end: unmanaged-elementRemoved
}


// begin: unmanaged-methods
// end: unmanaged-methods

} // end: DomainCollectionAdapter
