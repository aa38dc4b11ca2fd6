/*
 * Implements all four DeviceObjectsListener callbacks as no-ops, with both checks returning
 * Checkpoint.allowQuietly(), so subclasses override only what they need.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class DeviceObjectsAdapter implements DeviceObjectsListener
{
    public Checkpoint checkAddElement(DeviceObject e) { return Checkpoint.allowQuietly(); }
    public Checkpoint checkRemoveElement(DeviceObject e) { return Checkpoint.allowQuietly(); }
    public void elementAdded(DeviceObject e) { }
    public void elementRemoved(DeviceObject e) { }
}
