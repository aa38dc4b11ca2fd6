/*
 * A set of weekdays whose members are the keys of _elemTab; incl and excl return the set so calls
 * can be chained. _all takes the array DayOfWeek.getAll() returns at construction, so entries
 * added later by extendWith are not in it.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import com.cisco.nm.util.enum_.SetBase;

public final class DayOfWeekSet extends SetBase
{
    public DayOfWeekSet()
    {
        _all = DayOfWeek.getAll();
    }
    public DayOfWeekSet incl( DayOfWeek v )
    {
        _elemTab.put( v, Boolean.TRUE );
        return this;
    }
    public DayOfWeekSet excl( DayOfWeek v )
    {
        _elemTab.remove( v );
        return this;
    }
    public boolean contains( DayOfWeek v )
    {
        return _elemTab.containsKey( v );
    }
}
