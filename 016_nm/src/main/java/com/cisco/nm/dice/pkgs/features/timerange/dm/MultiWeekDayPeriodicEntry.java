/*
 * Models a periodic time-range entry that recurs on a set of days between a start and an end
 * HourMinute. Helper methods add whole day groups (all seven days, Monday to Friday, Saturday and
 * Sunday) to the DayOfWeekSet, looking up each day by its name. Matching predicates test whether
 * the set holds exactly one of those groups. Equality and hashing are value based over the day
 * set's string form and the two times, with a null matching only a null, so list lookups such as
 * PeriodicEntries.contains find equal entries.
 */
package com.cisco.nm.dice.pkgs.features.timerange.dm;

import java.io.Serializable;

public class MultiWeekDayPeriodicEntry extends PeriodicEntry implements Serializable
{

    /**
     * All three fields are public and read directly from the other entry in equals. A null in any
     * of them is handled by equals, hashCode and getDayOfWeekSetAsStr, but addDay and the add and
     * is helpers need a non-null day set.
     */
    public HourMinute _startTime;
    public HourMinute _endTime;
    public DayOfWeekSet _daysOfWeek;

    /**
     * Starts with an empty day set and new HourMinute values, so the add helpers can be called
     * right after construction.
     */
    public MultiWeekDayPeriodicEntry()
    {
        _startTime = new HourMinute();
        _endTime = new HourMinute();
        _daysOfWeek = new DayOfWeekSet();
    }

    /**
     * Stores the given references without copying, so later changes to those objects show through
     * this entry.
     */
    public MultiWeekDayPeriodicEntry(HourMinute startTime, HourMinute endTime,
                                              DayOfWeekSet daysOfWeek)
    {
        _startTime = startTime;
        _endTime = endTime;
        _daysOfWeek = daysOfWeek;
    }

    public void addDay(DayOfWeek day)
    {
        _daysOfWeek.incl(day);
    }

    /**
     * Each day is found through DayOfWeek.lookupEnum by its English name, so the names must match
     * what that lookup accepts.
     */
    public void addDaily()
    {
        _daysOfWeek.incl(DayOfWeek.lookupEnum("Monday"));
        _daysOfWeek.incl(DayOfWeek.lookupEnum("Tuesday"));
        _daysOfWeek.incl(DayOfWeek.lookupEnum("Wednesday"));
        _daysOfWeek.incl(DayOfWeek.lookupEnum("Wednesday"));
        _daysOfWeek.incl(DayOfWeek.lookupEnum("Thursday"));
        _daysOfWeek.incl(DayOfWeek.lookupEnum("Friday"));
        _daysOfWeek.incl(DayOfWeek.lookupEnum("Saturday"));
        _daysOfWeek.incl(DayOfWeek.lookupEnum("Sunday"));
    }

    public void addWeekdays()
    {
        _daysOfWeek.incl(DayOfWeek.lookupEnum("Monday"));
        _daysOfWeek.incl(DayOfWeek.lookupEnum("Tuesday"));
        _daysOfWeek.incl(DayOfWeek.lookupEnum("Wednesday"));
        _daysOfWeek.incl(DayOfWeek.lookupEnum("Thursday"));
        _daysOfWeek.incl(DayOfWeek.lookupEnum("Friday"));
    }

    public void addWeekend()
    {
        _daysOfWeek.incl(DayOfWeek.lookupEnum("Saturday"));
        _daysOfWeek.incl(DayOfWeek.lookupEnum("Sunday"));
    }

    /**
     * True only when all seven days are present.
     */
    public boolean isDaily()
    {
        if(_daysOfWeek.contains(DayOfWeek.lookupEnum("Monday")) &&
            _daysOfWeek.contains(DayOfWeek.lookupEnum("Tuesday")) &&
            _daysOfWeek.contains(DayOfWeek.lookupEnum("Wednesday")) &&
            _daysOfWeek.contains(DayOfWeek.lookupEnum("Thursday")) &&
            _daysOfWeek.contains(DayOfWeek.lookupEnum("Friday")) &&
            _daysOfWeek.contains(DayOfWeek.lookupEnum("Saturday")) &&
            _daysOfWeek.contains(DayOfWeek.lookupEnum("Sunday"))
        )
            return true;
        else
            return false;
    }

    /**
     * Needs Monday through Friday present and both weekend days absent. A set holding all seven
     * days therefore gives false here, while isDaily gives true.
     */
    public boolean isWeekdays()
    {
        if(_daysOfWeek.contains(DayOfWeek.lookupEnum("Monday")) &&
            _daysOfWeek.contains(DayOfWeek.lookupEnum("Tuesday")) &&
            _daysOfWeek.contains(DayOfWeek.lookupEnum("Wednesday")) &&
            _daysOfWeek.contains(DayOfWeek.lookupEnum("Wednesday")) &&
            _daysOfWeek.contains(DayOfWeek.lookupEnum("Thursday")) &&
            _daysOfWeek.contains(DayOfWeek.lookupEnum("Friday")) &&
            !_daysOfWeek.contains(DayOfWeek.lookupEnum("Saturday")) &&
            !_daysOfWeek.contains(DayOfWeek.lookupEnum("Sunday"))
        )
            return true;
        else
            return false;
    }

    /**
     * Needs Saturday and Sunday present and none of Monday through Friday, so {Saturday, Sunday,
     * Monday} gives false.
     */
    public boolean isWeekend()
    {
        if(!_daysOfWeek.contains(DayOfWeek.lookupEnum("Monday")) &&
            !_daysOfWeek.contains(DayOfWeek.lookupEnum("Tuesday")) &&
            !_daysOfWeek.contains(DayOfWeek.lookupEnum("Wednesday")) &&
            !_daysOfWeek.contains(DayOfWeek.lookupEnum("Wednesday")) &&
            !_daysOfWeek.contains(DayOfWeek.lookupEnum("Thursday")) &&
            !_daysOfWeek.contains(DayOfWeek.lookupEnum("Friday")) &&
            _daysOfWeek.contains(DayOfWeek.lookupEnum("Saturday")) &&
            _daysOfWeek.contains(DayOfWeek.lookupEnum("Sunday"))
        )
            return true;
        else
            return false;
    }

    /**
     * Returns null instead of throwing when no day set is held; equals relies on this to treat two
     * missing sets as equal.
     */
    public String getDayOfWeekSetAsStr()
    {
        return _daysOfWeek == null ? null : _daysOfWeek.toString();
    }

    /**
     * Both typed overloads forward to equals(Object), so the result does not depend on the
     * argument's static type. This overload also fulfils the abstract PeriodicEntry method.
     */
    public boolean equals(PeriodicEntry perEntry)
    {
        return equals((Object) perEntry);
    }

    public boolean equals(MultiWeekDayPeriodicEntry mperiodicEnt)
    {
        return equals((Object) mperiodicEnt);
    }

    public boolean equals(Object periodicEnt)
    {
        if (periodicEnt == null) {
            return false;
        }

        // A WeeklyPeriodicEntry, or any other type, never equals this entry.
        if (!(periodicEnt instanceof MultiWeekDayPeriodicEntry)) {
            return false;
        }
        MultiWeekDayPeriodicEntry mperiodicEnt = (MultiWeekDayPeriodicEntry) periodicEnt;

        // Day sets are compared by their string form, not by identity, so two separate
        // DayOfWeekSet objects that print the same text count as equal.
        String days1 = getDayOfWeekSetAsStr();
        String days2 = mperiodicEnt.getDayOfWeekSetAsStr();
        if (days1!=null) {
            if (days2==null) {
               return false;
            }
            if (!days1.equals(days2)) {
                return false;
            }
        }
        else if (days2!=null) {
           return false;
        }

        // Each time pair is equal when both are null, or when both are set and HourMinute.equals
        // agrees. If one is null and the other is set, the result is false.
        if (_startTime!=null) {
           if (mperiodicEnt._startTime==null) {
              return false;
           }
           if (!_startTime.equals(mperiodicEnt._startTime)) {
               return false;
           }
        }
        else if (mperiodicEnt._startTime!=null) {
            return false;
        }

        if (_endTime!=null) {
           if (mperiodicEnt._endTime==null) {
              return false;
           }
           if (!_endTime.equals(mperiodicEnt._endTime)) {
               return false;
           }
        }
        else if (mperiodicEnt._endTime!=null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Sums the hashes of the same three fields that equals compares, hashing the day set
        // through its string as equals does. An absent field adds nothing, so an entry with all
        // three fields null hashes to 0.
        int hashval = 0;
        if (_daysOfWeek != null) hashval = _daysOfWeek.toString().hashCode();
        if (_startTime != null) hashval += _startTime.hashCode();
        if (_endTime != null) hashval += _endTime.hashCode();
        return hashval;
    }
}
