/*
 * Form field holding one ChartColor, read from the base class as an index into ChartColor.getAll
 * and turned back into a color with lookupIndex.
 */
package com.cisco.nm.uid.base;

/** Enumerated Field Data Slot
*/

public class ChartColorField extends com.cisco.nm.uid.base.EnumFieldBD
{
    /**
     * Returns the previous value, read before the new one is passed to the base class.
     */
    public final ChartColor setVal( ChartColor v )
    {
        ChartColor ov = getVal();
        g$setBaseVal_FromImpl( v );
        return ov;
    }

    public final ChartColor getVal()
    {
        return ChartColor.lookupIndex( g$getIndex() );
    }
    
    public final java.lang.String getStringVal()
    {
        ChartColor v = getVal();
        // A missing or out-of-range index gives null instead of a string.
        return v==null?null:v.toString();
    }

    public final int g$getNumberOfLabels( )
    {
        return ChartColor.getAll().length;
    }

    public final java.lang.String g$getLabel( int i )
    {
        // Choices are shown by description, such as blue, not by label.
        return ChartColor.getAll()[i].getDescr();
    }

    public static ChartColorField create( java.lang.String alias, ChartColor value  )
    {
        ChartColorField f = new ChartColorField( );
        f.setAlias( alias );
        f.setVal( value );
        return f;
    }

}
