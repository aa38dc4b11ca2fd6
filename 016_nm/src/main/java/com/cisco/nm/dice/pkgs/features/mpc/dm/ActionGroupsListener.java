/*
 * Callbacks that ActionGroups fans out to: two checks returning a Checkpoint, and two notices for
 * added or removed elements.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface ActionGroupsListener
{
    public Checkpoint checkAddElement(ActionGroup e);

    public Checkpoint checkRemoveElement(ActionGroup e);

    public void elementAdded(ActionGroup e);

    public void elementRemoved(ActionGroup e);
}
