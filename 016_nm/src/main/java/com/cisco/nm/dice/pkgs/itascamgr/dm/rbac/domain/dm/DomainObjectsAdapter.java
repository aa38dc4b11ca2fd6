package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * 
 * Empty implementation of the DomainObjectsListener interface.
 * 
 */

// begin: unmanaged-header

// end: unmanaged-header

public abstract class DomainObjectsAdapter
    implements DomainObjectsListener
{
    // begin: unmanaged-declarations
    // end: unmanaged-declarations

public Checkpoint checkAddElement(DomainObject e) {
    // begin: unmanaged-checkAddElement
    return Checkpoint.allowQuietly();
    // end: unmanaged-checkAddElement
}

/**
 * Allows every removal by default. Subclasses override only the hooks they need.
 */
public Checkpoint checkRemoveElement(DomainObject e) {
    // begin: unmanaged-checkRemoveElement
    return Checkpoint.allowQuietly();
    // end: unmanaged-checkRemoveElement
}

/**
 * No-op, so extending the adapter spares implementing all four methods.
 */
public void elementAdded(DomainObject e) {
    // begin: unmanaged-elementAdded
    // end: unmanaged-elementAdded
}

public void elementRemoved(DomainObject e) {
    // begin: unmanaged-elementRemoved
    // end: unmanaged-elementRemoved
}


// begin: unmanaged-methods
// end: unmanaged-methods

} // end: DomainObjectsAdapter
