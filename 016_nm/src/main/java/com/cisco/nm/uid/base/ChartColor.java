/*
 * Defines the chart colors as an extensible enumeration built on DescrBase, each with a numeric
 * value, an upper-case label and a lower-case description. Lookups use two maps: _ValueMap by
 * value, which is handed to the superclass constructor, and _LabelMap by label, built from _All
 * the first time it is needed. _All keeps the ordered list used for index lookups. extendWith can
 * append further colors at run time by replacing that array.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.Base;

public final class ChartColor extends com.cisco.nm.util.enum_.DescrBase
{
    final static long serialVersionUID = -4763238605719389509L;

    /**
     * Must be declared before the color constants, because each constructor call passes this map.
     * Initialized later in the file, it would still be null when the constants are built.
     */
    private static java.util.Map        _ValueMap = new java.util.HashMap( );
    /**
     * Built lazily from _All, by lookupEnum or by extendWith.
     */
    private static java.util.Map        _LabelMap = null;
    
    public static final int BLUE_Val    = 0;
    public static final int GREEN_Val   = 1;
    public static final int CYAN_Val    = 2;
    public static final int MAGENTA_Val = 3;
    public static final int ORANGE_Val  = 4;
    public static final int PINK_Val    = 5;
    public static final int YELLOW_Val  = 6;
    public static final int RED_Val     = 7;
    public static final int BLACK_Val   = 8;
    
    /**
     * Used only by extendWith, which fills _value, _label, _index and _descr directly instead of
     * going through the superclass constructor.
     */
    private ChartColor( ) { }

    private ChartColor( int class_, java.lang.String label_, java.lang.String descr_ )
    {
        super( _ValueMap, class_, label_, descr_ );
    }
    
    /**
     * Each new label takes the value at the same position in values, or else one more than the
     * previous value. For example, with BLACK at 8, values {20} and labels {"GOLD","SILVER"} give
     * GOLD 20 and SILVER 21. A value already registered under the same label is skipped. A value
     * already registered under another label throws, and so does a new value whose label is
     * already in use.
     */
    public static void extendWith( int[] values, String[] labels, String[] descrs )
        throws Exception
    {
        if( _LabelMap == null )
            _LabelMap = com.cisco.nm.util.enum_.Base.constructLabelMap( _All );

        // Sized as if every label were new. Skipped duplicates leave unused slots, which the final
        // copy drops by copying only dst entries.
        ChartColor[] tmp = new ChartColor[ _All.length + labels.length ];
        System.arraycopy( _All, 0, tmp, 0, _All.length );
        int dst = _All.length;
        int value = _All[ _All.length-1 ]._value;

        for( int i=0; i < labels.length; ++i )
        {
            String label = labels[ i ];
            if( i < values.length )
                value = values[ i ];
            else
                value++;

            ChartColor e = new ChartColor( );
            e._value = value;
            e._label = label;
            // The index is the number of entries _ValueMap holds when the entry is made.
            e._index = _ValueMap.size( );
            
            if( i < descrs.length )
                e._descr = descrs[ i ];
            
            Object o = _ValueMap.get( new Integer( value ) );
            if( o != null )
            {
                if( !((ChartColor)o)._label.equals( label ) )
                {
                    throw new Exception( "inconsistent enumeration extension " +
                                         e.toAsn1String( ) );
                }
            }
            else
            {
                if( _LabelMap.get( label ) != null )
                {
                    throw new Exception( "label of enumeration "+
                                         e.toAsn1String( ) +
                                         " already defined" );
                }
                _LabelMap.put( label, e );
                _ValueMap.put( new Integer( value ), e );
                tmp[ dst++ ] = e;
            }
        }

        /* Reassign _All to the new array
           containing all enums */
        _All = new ChartColor[ dst ];
        System.arraycopy( tmp, 0, _All, 0, dst );
    }
   
    protected Base lookup( int class_ )
    {
        return (Base)_ValueMap.get( new Integer( class_ ) );
    }

    protected Base lookup( java.lang.String label )
    {
        return lookupEnum( label );
    }

    public static ChartColor lookupEnum( java.lang.String label )
    {
        if( _LabelMap == null )
            _LabelMap = com.cisco.nm.util.enum_.Base.constructLabelMap( _All );
        
        return(ChartColor)_LabelMap.get( label );
    }

    public static ChartColor lookupEnum( int class_ )
    {
       return(ChartColor)_ValueMap.get( new Integer( class_ ) );
    }
    

    public static java.lang.String lookupLabel( int class_ )
    {
        Object o = _ValueMap.get( new Integer( class_ ) );
        // Unknown values still yield a readable string. For example, 42 gives "ChartColor(42)"
        // when nothing is registered under 42.
        return o == null ? "ChartColor(" + class_ + ")" : ((ChartColor)o)._label;
    }
    

    /**
     * Positions refer to _All, so before any extension index 0 is BLUE and 8 is BLACK. A null or
     * out-of-range index returns null.
     */
    public static ChartColor lookupIndex( Integer index )
    {
        if( index != null )
        {
            int i = index.intValue( );
            if( 0 <= i && i < _All.length )
            {
                return _All[ i ];
            }
        }
        return null;
    }
    
    /**
     * Returns the live array, not a copy. After extendWith, a caller still holding the old array
     * keeps seeing the old set.
     */
    public static ChartColor[] getAll( )
    {
        return _All;
    }

    public static java.lang.String toAsn1Syntax( )
    {
        return com.cisco.nm.util.enum_.Base.toAsn1Syntax( _All );
    }

    
    public final static ChartColor BLUE
        = new ChartColor( BLUE_Val, "BLUE", "blue" );
     
    public final static ChartColor GREEN
        = new ChartColor( GREEN_Val, "GREEN", "green" );

    public final static ChartColor CYAN
        = new ChartColor( CYAN_Val, "CYAN", "cyan" );

    public final static ChartColor MAGENTA
        = new ChartColor( MAGENTA_Val, "MAGENTA", "magenta" );

    public final static ChartColor ORANGE
        = new ChartColor( ORANGE_Val, "ORANGE", "orange" );

    public final static ChartColor PINK
        = new ChartColor( PINK_Val, "PINK", "pink" );
    
    public final static ChartColor YELLOW
        = new ChartColor( YELLOW_Val, "YELLOW", "yellow" );

    public final static ChartColor RED
        = new ChartColor( RED_Val, "RED", "red" );

    public final static ChartColor BLACK
        = new ChartColor( BLACK_Val, "BLACK", "black" );


    /**
     * Must stay below the constants: static fields initialize in source order, so placed earlier
     * this array would hold nulls.
     */
    private static ChartColor[] _All = {
        BLUE,
        GREEN,
        CYAN,
        MAGENTA,
        ORANGE,
        PINK,
        YELLOW,
        RED,
        BLACK
    };
}
