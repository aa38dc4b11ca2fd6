/*
 * Base TimeRangesListener that allows every add and remove through Checkpoint.allowQuietly and
 * ignores notifications, so a subclass overrides only the callbacks it uses.
 */
package com.cisco.nm.dice.pkgs.features.timerange.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class TimeRangesAdapter implements TimeRangesListener
{
    /**
     * @exclude
     */
    public Checkpoint checkAddElement(TimeRange e)
    {
        return Checkpoint.allowQuietly();
    }

    /**
     * @exclude
     */
    public Checkpoint checkRemoveElement(TimeRange e)
    {
        return Checkpoint.allowQuietly();
    }

    /**
     * @exclude
     */
    public void elementAdded(TimeRange e)
    {}

    /**
     * @exclude
     */
    public void elementRemoved(TimeRange e)
    {}

}
