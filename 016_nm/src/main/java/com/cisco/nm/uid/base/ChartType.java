/*
 * Enumerates the chart kinds line, bar and pie as an extensible DescrBase enumeration. Lookups
 * work by value through _ValueMap, by label through a lazily built _LabelMap, and by position
 * through _All. extendWith can append further kinds at run time and replaces _All with the longer
 * array.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.Base;

public final class ChartType extends com.cisco.nm.util.enum_.DescrBase
{
    final static long serialVersionUID = -4763238605719389509L;

    /**
     * Must be declared before LINE, BAR and PIE, whose constructors pass it to the superclass.
     */
    private static java.util.Map        _ValueMap = new java.util.HashMap( );
    private static java.util.Map        _LabelMap = null;
    
    public static final int LINE_Val    = 0;
    public static final int BAR_Val     = 1;
    public static final int PIE_Val     = 2;
    
    private ChartType( ) { }

    private ChartType( int class_, java.lang.String label_, java.lang.String descr_ )
    {
        super( _ValueMap, class_, label_, descr_ );
    }
    
    /**
     * Each new kind takes the value at the same position in values, or else one more than the
     * previous value. For example, after PIE at 2, empty values with labels {"AREA","RADAR"} give
     * 3 and 4. A repeat of an existing value and label is ignored. A repeated value under a new
     * label throws, and so does a new value with a label already in use.
     */
    public static void extendWith( int[] values, String[] labels, String[] descrs )
        throws Exception
    {
        if( _LabelMap == null )
            _LabelMap = com.cisco.nm.util.enum_.Base.constructLabelMap( _All );

        // Worst-case size; only the first dst slots are copied into the new _All.
        ChartType[] tmp = new ChartType[ _All.length + labels.length ];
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

            ChartType e = new ChartType( );
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size( );
            
            if( i < descrs.length )
                e._descr = descrs[ i ];
            
            Object o = _ValueMap.get( new Integer( value ) );
            if( o != null )
            {
                if( !((ChartType)o)._label.equals( label ) )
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
        _All = new ChartType[ dst ];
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

    /**
     * The label map is created from _All on first use, so it reflects whatever _All holds at that
     * moment.
     */
    public static ChartType lookupEnum( java.lang.String label )
    {
        if( _LabelMap == null )
            _LabelMap = com.cisco.nm.util.enum_.Base.constructLabelMap( _All );
        
        return(ChartType)_LabelMap.get( label );
    }

    public static ChartType lookupEnum( int class_ )
    {
       return(ChartType)_ValueMap.get( new Integer( class_ ) );
    }
    

    public static java.lang.String lookupLabel( int class_ )
    {
        Object o = _ValueMap.get( new Integer( class_ ) );
        // Unknown values yield a string such as "ChartType(7)" instead of null.
        return o == null ? "ChartType(" + class_ + ")" : ((ChartType)o)._label;
    }
    

    /**
     * Until the enumeration is extended, index 0 is LINE, 1 is BAR and 2 is PIE. A null or
     * out-of-range index returns null.
     */
    public static ChartType lookupIndex( Integer index )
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
    
    public static ChartType[] getAll( )
    {
        return _All;
    }

    public static java.lang.String toAsn1Syntax( )
    {
        return com.cisco.nm.util.enum_.Base.toAsn1Syntax( _All );
    }

    
    public final static ChartType LINE
        = new ChartType( LINE_Val, "LINE", "line" );
     
    public final static ChartType BAR
        = new ChartType( BAR_Val, "BAR", "bar" );

    public final static ChartType PIE
        = new ChartType( PIE_Val, "PIE", "pie" );

    /**
     * Static initializers run in source order, so this array must stay below the three constants
     * or it would hold nulls.
     */
    private static ChartType[] _All = 
    {
        LINE,
        BAR,
        PIE,
    };
}
