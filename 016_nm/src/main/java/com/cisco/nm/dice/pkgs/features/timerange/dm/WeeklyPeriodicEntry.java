/*
 * Models a periodic entry that runs from a start day and time to an end day and time. The default
 * constructor fills only the two times and leaves both days null, while the four-argument
 * constructor stores the given references unchanged. Equality compares days by their string forms
 * and times by HourMinute.equals, each pair null-aware. hashCode sums the hashes of the same four
 * fields and skips nulls.
 */
package com.cisco.nm.dice.pkgs.features.timerange.dm;

import java.io.Serializable;

public class WeeklyPeriodicEntry extends PeriodicEntry implements Serializable
{

    public DayOfWeek _startDay;
    public HourMinute _startTime;
    public DayOfWeek _endDay;
    public HourMinute _endTime;

    /**
     * Both days stay null here, so equals and hashCode must cope with missing days.
     */
    public WeeklyPeriodicEntry()
    {
        _startTime = new HourMinute();
        _endTime = new HourMinute();
    }

    public WeeklyPeriodicEntry(HourMinute startTime, HourMinute endTime,
                                   DayOfWeek startDay, DayOfWeek endDay)
    {
        _startDay = startDay;
        _startTime = startTime;
        _endDay = endDay;
        _endTime = endTime;

    }

    /**
     * Both typed overloads forward to equals(Object), so a MultiWeekDayPeriodicEntry argument
     * yields false whatever its static type. This overload also fulfils the abstract PeriodicEntry
     * method.
     */
    public boolean equals(PeriodicEntry perEntry)
    {
        return equals((Object) perEntry);
    }
    public boolean equals(WeeklyPeriodicEntry wperiodicEnt)
    {
        return equals((Object) wperiodicEnt);
    }

    public boolean equals(Object periodicEnt)
    {
        if (periodicEnt == null)
        {
            return false;
        }

        if (!(periodicEnt instanceof WeeklyPeriodicEntry))
        {
            return false;
        }

        WeeklyPeriodicEntry wperiodicEnt = (WeeklyPeriodicEntry) periodicEnt;

        // Days may be unset when built with the default constructor
        String day1 = _startDay == null ? null : _startDay.toString();
        // Days are compared through toString, so two distinct DayOfWeek objects with the same text
        // count as equal.
        String day2 = wperiodicEnt._startDay == null ? null : wperiodicEnt._startDay.toString();
        if (day1 != null)
        {
            if (day2 == null)
            {
                return false;
            }
            if (!day1.equals(day2))
            {
                return false;
            }
        } else if (day2 != null)
        {
            return false;
        }

        // Reuses day1 and day2 for the end days with the same rule: both null, or both set with
        // equal text.
        day1 = _endDay == null ? null : _endDay.toString();
        day2 = wperiodicEnt._endDay == null ? null : wperiodicEnt._endDay.toString();
        if (day1 != null)
        {
            if (day2 == null)
            {
                return false;
            }
            if (!day1.equals(day2))
            {
                return false;
            }
        } else if (day2 != null)
        {
            return false;
        }


        // A time pair matches when both are null, or when both are set and HourMinute.equals
        // agrees.
        if (_startTime != null)
        {
            if (wperiodicEnt._startTime == null)
            {
                return false;
            }
            if (!_startTime.equals(wperiodicEnt._startTime))
            {
                return false;
            }
        } else if (wperiodicEnt._startTime != null)
        {
            return false;
        }

        if (_endTime != null)
        {
            if (wperiodicEnt._endTime == null)
            {
                return false;
            }
            if (!_endTime.equals(wperiodicEnt._endTime))
            {
                return false;
            }
        } else if (wperiodicEnt._endTime != null)
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Addition is order-free, so swapping the start and end days gives the same hash even
        // though equals then returns false. With every field null the hash is 0.
        int hashval = 0;
        if (_startDay != null)
        {
            hashval = _startDay.toString().hashCode();
        }
        if (_endDay != null)
        {
            hashval += _endDay.toString().hashCode();
        }
        if (_startTime != null)
        {
            hashval += _startTime.hashCode();
        }
        if (_endTime != null)
        {
            hashval += _endTime.hashCode();
        }
        return hashval;
    }
}
