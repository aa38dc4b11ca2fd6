/*
 * Base PeriodicEntriesListener that permits every add and remove through Checkpoint.allowQuietly
 * and ignores notifications, so a subclass overrides only the callbacks it needs.
 */
package com.cisco.nm.dice.pkgs.features.timerange.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class PeriodicEntriesAdapter implements PeriodicEntriesListener
{
    /**
     * @exclude
     */
    public Checkpoint checkAddElement(PeriodicEntry e)
    {
        return Checkpoint.allowQuietly();
    }

    /**
     * @exclude
     */
    public Checkpoint checkRemoveElement(PeriodicEntry e)
    {
        return Checkpoint.allowQuietly();
    }

    /**
     * @exclude
     */
    public void elementAdded(PeriodicEntry e)
    {}

    /**
     * @exclude
     */
    public void elementRemoved(PeriodicEntry e)
    {}

}
