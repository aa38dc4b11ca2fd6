/*
 * Gives every ActionGroupsListener hook a default: both checks return Checkpoint.allowQuietly()
 * and both notifications do nothing, so subclasses override only what they need.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class ActionGroupsAdapter implements ActionGroupsListener
{
    public Checkpoint checkAddElement(ActionGroup e)
    {
        return Checkpoint.allowQuietly();
    }

    public Checkpoint checkRemoveElement(ActionGroup e)
    {
        return Checkpoint.allowQuietly();
    }

    public void elementAdded(ActionGroup e)
    {
    }

    public void elementRemoved(ActionGroup e)
    {
    }
}
