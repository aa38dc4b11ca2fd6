/*
 * Callback contract for PeriodicEntries: two methods return a Checkpoint for a proposed add or
 * remove, and two report a finished change.
 */
package com.cisco.nm.dice.pkgs.features.timerange.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface PeriodicEntriesListener
{
    public abstract Checkpoint checkAddElement(PeriodicEntry e);

    public abstract Checkpoint checkRemoveElement(PeriodicEntry e);

    public abstract void elementAdded(PeriodicEntry e);

    public abstract void elementRemoved(PeriodicEntry e);

}
