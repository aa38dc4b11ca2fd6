/*
 * Table column of ChartType cells: each cell is read back as an Integer index into
 * ChartType.getAll and turned into a ChartType by lookupIndex, which gives null for a missing or
 * out-of-range index.
 */
package com.cisco.nm.uid.base;

/** Enumerated Column Data Slot
 * @see ChartTypeField
 */

public class ChartTypeColumn extends com.cisco.nm.uid.base.EnumColumnBD
{
    public ChartType appVal( ChartType v )
    {
        g$appBaseVal_FromImpl(v);
        return v;
    }
    
    public ChartType addVal( int rowI, ChartType v )
    {
        g$addBaseVal_FromImpl( rowI, v);
        return( v );
    }

    /**
     * removeVal and setVal both read the cell before changing it and return that previous value.
     * appVal and addVal return the value passed in.
     */
    public ChartType removeVal( int rowI )
    {
        ChartType ov = getVal( rowI );
        this.baseRemoveVal( rowI );
        return( ov );
    }
       
    public ChartType setVal( int rowI, ChartType v )
    {
        ChartType ov = getVal( rowI );
        g$setBaseVal_FromImpl(rowI,v);
        return( ov );
    }

    public ChartType getVal( int rowI )
    {
        return(ChartType.lookupIndex( (Integer)baseGetVal(rowI) ));
    }

    public int g$getNumberOfLabels( )
    {
        return( ChartType.getAll( ).length );
    }

    /**
     * The column offers labels such as LINE, whereas ChartTypeField offers descriptions such as
     * line.
     */
    public java.lang.String g$getLabel( int i )
    {
        return( ChartType.getAll( )[i].getLabel( ) );
    }
    
    public static ChartTypeColumn create( java.lang.String alias )
    {
        ChartTypeColumn c = new ChartTypeColumn( );
        c.setAlias( alias );
        return( c );
    }
}
