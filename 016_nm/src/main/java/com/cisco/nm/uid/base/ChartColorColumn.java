/*
 * Table column whose cells hold ChartColor values; each cell is read back as an Integer index into
 * ChartColor.getAll and turned into a color by lookupIndex.
 */
package com.cisco.nm.uid.base;

/** Enumerated Column Data Slot
 * @see ChartColorField
 */

public class ChartColorColumn extends com.cisco.nm.uid.base.EnumColumnBD
{
    public ChartColor appVal( ChartColor v )
    {
        g$appBaseVal_FromImpl( v );
        return v;
    }
    
    public ChartColor addVal( int rowI, ChartColor v )
    {
        g$addBaseVal_FromImpl( rowI, v );
        return v;
    }

    /**
     * Reads the old value before removing the row, so callers get back what was deleted. setVal
     * likewise returns the previous value, and appVal and addVal return the value passed in.
     */
    public ChartColor removeVal( int rowI )
    {
        ChartColor ov = getVal( rowI );
        this.baseRemoveVal( rowI );
        return ov;
    }
       
    public ChartColor setVal( int rowI, ChartColor v )
    {
        ChartColor ov = getVal( rowI );
        g$setBaseVal_FromImpl(rowI,v);
        return ov;
    }

    public ChartColor getVal( int rowI )
    {
        return ChartColor.lookupIndex( (Integer)baseGetVal(rowI) );
    }

    public int g$getNumberOfLabels( )
    {
        return ChartColor.getAll().length;
    }

    /**
     * The column offers labels such as BLUE, whereas ChartColorField offers descriptions such as
     * blue.
     */
    public java.lang.String g$getLabel( int i )
    {
        return ChartColor.getAll()[i].getLabel();
    }
    
    public static ChartColorColumn create( java.lang.String alias )
    {
        ChartColorColumn c = new ChartColorColumn( );
        c.setAlias( alias );
        return c;
    }
}
