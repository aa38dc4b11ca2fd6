/*
 * Form field holding one ChartType, read from the base class as an index into ChartType.getAll
 * through lookupIndex; it lists the kinds by description.
 */
package com.cisco.nm.uid.base;

/** Enumerated Field Data Slot
*/
public class ChartTypeField extends com.cisco.nm.uid.base.EnumFieldBD
{
    /**
     * Returns the previous value, read before the new one is handed to the base class.
     */
    public final ChartType setVal( ChartType v )
    {
        ChartType ov = getVal( );
        g$setBaseVal_FromImpl( v );
        return( ov );
    }

    public final ChartType getVal( )
    {
        return(ChartType.lookupIndex( g$getIndex() ));
    }
    
    public final java.lang.String getStringVal( )
    {
        ChartType v = getVal();
        // Null when the field holds no valid index; otherwise the ChartType's own string form.
        return( v==null?null:v.toString() );
    }

    public final int g$getNumberOfLabels( )
    {
        return( ChartType.getAll( ).length );
    }

    public final java.lang.String g$getLabel( int i )
    {
        return( ChartType.getAll( )[i].getDescr() );
    }
    
    public static ChartTypeField create( java.lang.String alias, ChartType value )
    {
        ChartTypeField f = new ChartTypeField( );
        f.setAlias( alias );
        f.setVal( value );
        return( f );
    }
}
