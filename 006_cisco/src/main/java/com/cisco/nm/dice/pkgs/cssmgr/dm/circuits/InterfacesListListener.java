package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Listener on InterfacesList. InterfacesList consolidates the check results across all its
 * listeners.
 */
public interface InterfacesListListener {

    /**
     * Allows testing whether the specified element can be added to the collection.
     */
    public Checkpoint checkAddElement(String e);



    /**
     * Allows testing whether the specified element can be removed from the collection.
     */
    public Checkpoint checkRemoveElement(String e);



    /**
     * Informs the listener that the specified element has been added (inserted) to the collection.
     */
    public void elementAdded(String e);



    /**
     * Informs the listener that the specified element has been removed from the collection.
     */
    public void elementRemoved(String e);

}
