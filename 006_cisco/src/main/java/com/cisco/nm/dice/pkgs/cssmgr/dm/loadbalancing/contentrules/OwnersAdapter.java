/*
 * Gives OwnersListener do-nothing defaults: both checks allow the change quietly and both
 * notifications are empty, so a subclass overrides only the hooks it needs.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * This adapter makes it easier to write listener for Owners.
 */
public abstract
class OwnersAdapter
    implements
        OwnersListener

{

    public Checkpoint checkAddElement(
            Owner e)

    {
        return Checkpoint.allowQuietly();
    }

    public Checkpoint checkRemoveElement(
            Owner e)

    {
        return Checkpoint.allowQuietly();
    }

    public void elementAdded(
            Owner e)

    {
    }

    public void elementRemoved(
            Owner e)

    {
    }

}
