package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.scimphysical.dm;

/**
 * PhysicalInterfaceCollectionListener is an interface implemented by classes which need to
 * take some sort of action on changes to a collection.
 *
 */
public interface PhysicalInterfaceCollectionListener
{

    /**
     * Called to check if an element can be added to the collection.
     * @param element The element being added.
     */
    public com.cisco.nm.util.collections.Checkpoint checkAddElement(PhysicalInterface element);

    /**
     * Called to check if an element can be removed from the collection.
     * @param element The element being removed.
     */
    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(PhysicalInterface element);

    /**
     * Called after an element has been successfully added to the collection.
     * @param element The element being added.
     */
    public void elementAdded(PhysicalInterface element);

    /**
     * Called after an element has been removed from the Collection.
     * @param element The element being removed.
     */
    public void elementRemoved(PhysicalInterface element);

}
