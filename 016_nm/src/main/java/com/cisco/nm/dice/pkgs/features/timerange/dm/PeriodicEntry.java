package com.cisco.nm.dice.pkgs.features.timerange.dm;

import java.io.Serializable;

/**
 * Super class for WeeklyPeriodicEntry and MultiWeekDayPeriodicEntry
 */
public abstract class PeriodicEntry implements Serializable
{
    /**
     * Makes each subclass compare against the shared base type. Both subclasses route this to
     * equals(Object).
     */
    public abstract boolean equals(PeriodicEntry perEntry);

}
