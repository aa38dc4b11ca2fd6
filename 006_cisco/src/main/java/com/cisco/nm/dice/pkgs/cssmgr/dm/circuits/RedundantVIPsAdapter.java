package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Listener base that quietly allows every add and remove and ignores notifications, so subclasses
 * override only the callbacks they need.
 */
public abstract
class RedundantVIPsAdapter implements RedundantVIPsListener
{
    /**
     * Default impl of method defined in parent interface.
     * @see RedundantVIPsListener#checkAddElement
     */
    public Checkpoint checkAddElement(RedundantVIP e)
    {
        return Checkpoint.allowQuietly();
    }

    /**
     * Default impl of method defined in parent interface.
     * @see RedundantVIPsListener#checkRemoveElement
     */
    public Checkpoint checkRemoveElement(RedundantVIP e)
    {
        return Checkpoint.allowQuietly();
    }

    /**
     * Default impl of method defined in parent interface.
     * @see RedundantVIPsListener#elementAdded
     */
    public void elementAdded(RedundantVIP e)
    {
    }

    /**
     * Default impl of method defined in parent interface.
     * @see RedundantVIPsListener#elementRemoved
     */
    public void elementRemoved(RedundantVIP e)
    {
    }
}
