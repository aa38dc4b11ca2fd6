package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

/**
 *  An abstract class which implements the RedundantInterfacesListener interface
 *  and provides stubs for the methods.
 */
public abstract class RedundantInterfacesAdapter
    implements RedundantInterfacesListener
{
    /**
     * Both checks allow the change without a message, so subclasses override only the callbacks
     * they need.
     */
    public Checkpoint checkAddElement(RedundantInterface e)
    {
        return Checkpoint.allowQuietly();
    }

    public Checkpoint checkRemoveElement(RedundantInterface e)
    {
        return Checkpoint.allowQuietly();
    }

    /**
     * Notifications are ignored unless a subclass overrides them.
     */
    public void elementAdded(RedundantInterface e)
    {
    }

    public void elementRemoved(RedundantInterface e)
    {
    }
}
