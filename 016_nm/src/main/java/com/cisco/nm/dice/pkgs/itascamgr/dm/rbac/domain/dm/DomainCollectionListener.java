package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * This interface is designed to be implemented by classes that are to
 * be notified of changes to elements in a collection.  All methods have
 * been named to show pre-(check___) and post-(___ed) event timing.
 * 
 */

// begin: unmanaged-header

// end: unmanaged-header

public interface DomainCollectionListener {
    // begin: unmanaged-declarations

    // end: unmanaged-declarations

/**
 * Checks whether the specified element can be added to this collection.
 * @param e the element to be added.
 */
Checkpoint checkAddElement(Domain e);

/**
 * Checks whether the specified element can be removed from this collection.
 * @param e the element to be removed.
 */
Checkpoint checkRemoveElement(Domain e);

/**
 * Informs that the specified element has been added to this collection.
 * @param e the element that was added.
 */
void elementAdded(Domain e);

/**
 * Informs that the specified element has been removed from this collection.
 * @param e the element that was removed.
 */
void elementRemoved(Domain e);


// begin: unmanaged-methods
// end: unmanaged-methods

} // end: DomainCollectionListener
