package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * The check methods run before a change and can refuse it. The notify methods run after it.
 * DeviceObjects calls them only when a caller asks it to.
 */
public interface DeviceObjectsListener
{
    /**
     * Called to check with the listeners before an element is added.
     * @param e The element being added.
     */
    public Checkpoint checkAddElement(DeviceObject e);


    /**
     * Called to check with the listeners before an element is removed.
     * @param e The element being removed.
     */
    public Checkpoint checkRemoveElement(DeviceObject e);


    /**
     * Called to notify that an element has been added.
     * @param e The element being added.
     */
    public void elementAdded(DeviceObject e);


    /**
     * Called to notify that an element has been removed.
     * @param e The element being removed.
     */
    public void elementRemoved(DeviceObject e);
}
