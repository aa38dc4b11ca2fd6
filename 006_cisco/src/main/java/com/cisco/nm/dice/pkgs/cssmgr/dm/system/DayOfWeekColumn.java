/*
 * Stores weekday values in a table column as index positions and turns each cell back into a
 * DayOfWeek through DayOfWeek.lookupIndex. removeVal and setVal read the old cell before changing
 * it and return that previous value. The labels offered for the column are the getLabel values of
 * the entries in DayOfWeek.getAll().
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import com.cisco.nm.uid.base.EnumColumnBD;

public class DayOfWeekColumn extends EnumColumnBD
{
    public DayOfWeek appVal( DayOfWeek v )
    {
        g$appBaseVal_FromImpl( v );
        return v;
    }
    public DayOfWeek addVal( int row, DayOfWeek v )
    {
        g$addBaseVal_FromImpl( row, v );
        return v;
    }
    public DayOfWeek removeVal( int row )
    {
        DayOfWeek ov = getVal( row );
        baseRemoveVal( row );
        return ov;
    }
    public DayOfWeek setVal( int row, DayOfWeek v )
    {
        DayOfWeek ov = getVal( row );
        g$setBaseVal_FromImpl( row, v );
        return ov;
    }
    public DayOfWeek getVal( int row )
    {
         // A cell holding null or an index outside the current entries reads back as null.
         return DayOfWeek.lookupIndex( ( Integer )baseGetVal( row ));
    }
    public int g$getNumberOfLabels() { return DayOfWeek.getAll().length; }
    public String g$getLabel( int i ) { return DayOfWeek.getAll()[ i ].getLabel(); }
    public static DayOfWeekColumn create( String alias )
    {
        DayOfWeekColumn c = new DayOfWeekColumn();
        c.setAlias( alias );
        return c;
    }
}
