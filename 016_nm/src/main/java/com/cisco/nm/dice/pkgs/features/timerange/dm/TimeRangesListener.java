/*
 * Callback contract for TimeRanges: two methods give a Checkpoint for a proposed add or remove,
 * and two report a finished change.
 */
package com.cisco.nm.dice.pkgs.features.timerange.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface TimeRangesListener
{
    public abstract Checkpoint checkAddElement(TimeRange e);

    public abstract Checkpoint checkRemoveElement(TimeRange e);

    public abstract void elementAdded(TimeRange e);

    public abstract void elementRemoved(TimeRange e);

}
