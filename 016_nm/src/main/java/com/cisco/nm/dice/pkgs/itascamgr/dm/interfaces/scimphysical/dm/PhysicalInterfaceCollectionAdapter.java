package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.scimphysical.dm;

/**
 * PhysicalInterfaceCollectionAdapter is an abstract class providing default implementations
 * of the methods declared by PhysicalInterfaceCollectionListener.  The
 * check methods allow quietly and the notification methods are empty; this
 * class is provided as a convenience for easily creating listeners by
 * extending this class and overriding only the methods of interest.
 */
public abstract class PhysicalInterfaceCollectionAdapter implements PhysicalInterfaceCollectionListener
{

    /**
     * Both checks pass through allowQuietly. A subclass that overrides only the notifications
     * therefore never blocks a change.
     */
    public com.cisco.nm.util.collections.Checkpoint checkAddElement(PhysicalInterface e)
    { return com.cisco.nm.util.collections.Checkpoint.allowQuietly(); }

    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(PhysicalInterface e)
    { return com.cisco.nm.util.collections.Checkpoint.allowQuietly(); }

    public void elementAdded(PhysicalInterface e)
    {}

    public void elementRemoved(PhysicalInterface e)
    {}

}
