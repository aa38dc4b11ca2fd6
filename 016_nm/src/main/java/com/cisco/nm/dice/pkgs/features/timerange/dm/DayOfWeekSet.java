package com.cisco.nm.dice.pkgs.features.timerange.dm;

import com.cisco.nm.util.enum_.SetBase;

/** 
 * This class defines the days of the week names as a set with methods 
 * to set and return them
 */
public final class DayOfWeekSet extends SetBase
{
    /** 
     * constructor for the days of the week enum set
     */
    public DayOfWeekSet()
    {
        // The set's universe is the array at construction time. A later extendWith assigns a new
        // array, so sets made earlier keep the old one.
        _all = DayOfWeek.getAll();
    }

    /**
    * include a day into the list
    * @param v the day
    */
    public DayOfWeekSet incl(DayOfWeek v)
    {
        // Keyed by DayOfWeek instance, so including a day twice has no further effect.
        _elemTab.put(v,Boolean.TRUE);
        return this;
    }

    /**
    * exclude a day from the list
    * @param v the day
    */
    public DayOfWeekSet excl(DayOfWeek v)
    {
        _elemTab.remove(v);
        return this;
    }

    /**
    * test if a day is included in the list
    * @param v the test day
    * @return true if present, or else false
    */
    public boolean contains(DayOfWeek v)
    {
        return _elemTab.containsKey(v);
    }
}
