package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of TOS carry-over states. Elements are found by value through _ValueMap, by label
 * through _LabelMap and by position through _All.
 */
public final
class TOSCarryOverState extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;
    
    /**
     * Must be initialized before the constants below, because each constant's constructor passes
     * it to the super constructor. Static fields initialize in textual order.
     */
    private static Map _ValueMap = new HashMap( );
    /**
     * Built lazily from _All on the first label lookup or extension.
     */
    private static Map _LabelMap = null;
    
    private
    TOSCarryOverState( ) {}
        
    private
    TOSCarryOverState( int value, String label, String descr )
    {
        super( _ValueMap, value, label, descr );
    }

    /**
     * Extends the enumeration with new elements. Extending the enumeration
     * must obey the following rules :
     *
     * <ul>
     *     <li> an element whose value already exists must keep its label
     *     <li> a new element must not reuse a label that is already defined
     * </ul>
     *
     * Elements that are already known are accepted as long as their label matches;
     * only new elements are added. Labels without a matching entry in <code>values</code>
     * get the value following the previous one.
     *
     * @param values a list of integers which are used to set the enumeration elements 
     * @param labels a list of labels used to set the enumeration elements 
     * @param descrs a list of descriptions used to set the enumeration elements 
     * @throws Exception if an extension rule has been broken 
     */
    public static
    void extendWith( int [] values, String [] labels, String [] descrs ) throws Exception 
    {
        if ( _LabelMap == null )
            _LabelMap = constructLabelMap( _All );
            
        // Sized for the case where every label is new; the result is trimmed at the end.
        TOSCarryOverState [] tmp = new TOSCarryOverState [ _All.length + labels.length ];
        
        System.arraycopy( _All, 0, tmp, 0, _All.length );
        
        int dst = _All.length;
        
        // Seed for labels past the end of values. With _All ending at ENABLED (1), values {5} and
        // labels {"A","B"} give A=5 and B=6.
        int value = _All [ _All.length - 1 ]._value;
        
        for ( int i = 0; i < labels.length; i++ )
        {
            String label = labels[ i ];
            
            if ( i < values.length ) value = values[ i ];
            else value++;
            
            TOSCarryOverState e = new TOSCarryOverState( );
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size( );
            // When descrs is shorter than labels, the remaining elements get no description.
            if ( i < descrs.length ) e._descr = descrs[ i ];
            
            Object o = _ValueMap.get( new Integer( value ) );
            
            // A known value with the same label is accepted but not appended to _All a second
            // time.
            if ( o != null )
            {
                if ( ! ( ( TOSCarryOverState ) o )._label.equals( label ) )
                    throw new Exception( "inconsistent enumeration extension " + e.toAsn1String( ) );
            }
            else
            {
                if ( _LabelMap.get( label ) != null )
                    throw new Exception( "label of enumeration " + e.toAsn1String( ) + " already defined" );
                    
                _LabelMap.put( label, e );
                _ValueMap.put( new Integer( value ), e );
                tmp[ dst++ ] = e; 
            }
        }
        
        // Trim to the elements actually kept. If an exception was thrown above, _All is left
        // unchanged.
        _All = new TOSCarryOverState[ dst ];
        
        System.arraycopy( tmp, 0, _All, 0, dst );
    }    
        
    protected
    Base lookup( int value )
    {
        return ( Base ) _ValueMap.get( new Integer( value ) ); 
    }
    
    protected
    Base lookup( String label )
    {
        return lookupEnum( label );
    }

    public static
    TOSCarryOverState lookupEnum( String label )
    {
        if ( _LabelMap == null )
            _LabelMap = constructLabelMap( _All );

        return ( TOSCarryOverState ) _LabelMap.get( label );
    }

    public static
    TOSCarryOverState lookupEnum( int value )
    {
        return ( TOSCarryOverState ) _ValueMap.get( new Integer( value ) );
    }

    public static
    String lookupLabel( int value )
    {
        Object o = _ValueMap.get( new Integer( value ) );
        
        // Unknown values yield a placeholder text rather than null.
        return o == null ? "TOSCarryOverState(" + value + ")" : ( ( TOSCarryOverState ) o )._label;
    }

    public static
    TOSCarryOverState lookupIndex( Integer index )
    {
        if ( index != null )
        {
            int i = index.intValue( );
            
            // index is a position in _All, not an element value. A null or out-of-range index
            // gives null.
            if ( 0 <= i && i < _All.length ) return _All[ i ];
        }
        
        return null;
    }

    public static
    TOSCarryOverState [ ] getAll( )
    {
        // Returns the array itself, not a copy. extendWith replaces it, so an array fetched
        // earlier does not show later extensions.
        return _All;
    }
    
    

    public static
    String toAsn1Syntax( )
    {
        return Base.toAsn1Syntax( _All );
    }

    
 
    public static final
    TOSCarryOverState DISABLED =
        new TOSCarryOverState( 0, "DISABLED", "Disabled" );
    /**
     * Must equal the value passed to DISABLED's constructor; ENABLED_Val likewise.
     */
    public static final
        int DISABLED_Val = 0;
    public static final
    TOSCarryOverState ENABLED =
        new TOSCarryOverState( 1, "ENABLED", "Enabled" );
    public static final
        int ENABLED_Val = 1;

    /**
     * Declared after the constants so it holds the built instances; declared above them, it would
     * hold nulls.
     */
    private static TOSCarryOverState [ ] _All =
    {
        TOSCarryOverState.DISABLED,
        TOSCarryOverState.ENABLED,
    };
}
