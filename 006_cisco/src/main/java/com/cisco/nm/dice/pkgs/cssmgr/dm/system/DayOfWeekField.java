/*
 * Holds one weekday value as an index and converts it back through DayOfWeek.lookupIndex; setVal
 * returns the previous value. Unlike the column type, the choices it offers show each entry's
 * description rather than its label. getStringVal gives null when no valid value is set, and
 * create applies the alias before the initial value.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import com.cisco.nm.uid.base.EnumFieldBD;

public class DayOfWeekField extends EnumFieldBD
{

    public final DayOfWeek setVal( DayOfWeek v )
    {
        DayOfWeek ov = getVal();
        g$setBaseVal_FromImpl( v );
        return ov;
    }
    public final DayOfWeek getVal()
    {
        return DayOfWeek.lookupIndex( g$getIndex() );
    }

    public final String getStringVal()
    {
        DayOfWeek v = getVal();
        return v == null ? null : v.toString();
    }

    public final int g$getNumberOfLabels()
    {
        return DayOfWeek.getAll().length;
    }
    public final String g$getLabel( int i )
    {
        return DayOfWeek.getAll()[ i ].getDescr();
    }
    public static DayOfWeekField create( String alias, DayOfWeek value )
    {
        DayOfWeekField f = new DayOfWeekField();
        f.setAlias( alias );
        f.setVal( value );
        return f;
    }
}
