/*
 * Named time range holding an optional absolute entry and a list of periodic entries. The
 * constructor sets only the name, so the other two fields stay null until assigned.
 */
package com.cisco.nm.dice.pkgs.features.timerange.dm;

import java.io.Serializable;

/**
 * Time Range Definition
 */
public class TimeRange implements Serializable
{
    public String _name;
    public AbsoluteEntry _absoluteEntry;
    public PeriodicEntries _periodicEntries;

    public TimeRange(String name)
    {
        _name = name;
    }

    public String getTimeRangeName()
    {
        return _name;
    }

    public AbsoluteEntry getAbsoluteEntry()
    {
        return _absoluteEntry;
    }

    public PeriodicEntries getPeriodicEntries()
    {
        return _periodicEntries;
    }

}
