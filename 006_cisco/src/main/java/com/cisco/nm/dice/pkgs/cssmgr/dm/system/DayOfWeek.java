/*
 * Enumerates the seven weekdays as fixed instances with values 1 to 7, each with a label and
 * description, and supports lookup by value, label or position. _ValueMap exists before the
 * constants are built and is handed to the base constructor with each one. _All is declared after
 * the constants, so it already holds them when initialised. The label map is built lazily from
 * _All on first need. extendWith appends entries at runtime, registering them in both maps and
 * replacing _All.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import java.util.HashMap;
import java.util.Map;

public final class DayOfWeek extends com.cisco.nm.util.enum_.DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    private static Map _ValueMap = new HashMap();

    private static Map _LabelMap = null;

    public static final int Sunday_Val = 1;
    public static final int Monday_Val = 2;
    public static final int Tuesday_Val = 3;
    public static final int Wednesday_Val = 4;
    public static final int Thursday_Val = 5;
    public static final int Friday_Val = 6;
    public static final int Saturday_Val = 7;

    private DayOfWeek()
    {
    }

    private DayOfWeek( int value, String label, String descr )
    {
        super( _ValueMap, value, label, descr );
    }

    public static void extendWith( int[] values, String[] labels,
                                   String[] descrs )
      throws Exception
    {
        // Built lazily from _All, the same way lookupEnum does it.
        if( _LabelMap == null )
        {
            _LabelMap = constructLabelMap( _All );
        }

        DayOfWeek[] tmp = new DayOfWeek[ _All.length + labels.length ];
        System.arraycopy( _All, 0, tmp, 0, _All.length );
        int dst = _All.length;

        // Missing values continue from the previous entry: extending the seven days with labels
        // {"A","B"} and an empty values array gives A=8 and B=9.
        int value = _All[ _All.length - 1 ]._value;
        String label;
        for( int i = 0; i < labels.length; i++ )
        {
            label = labels[ i ];
            if( i < values.length )
            {
                value = values[ i ];
            }
            else
            {
                value++;
            }

            DayOfWeek e = new DayOfWeek();
            e._value = value;
            e._label = label;
            // The position equals the number of registered values, which keeps it aligned with the
            // entry's slot in _All for lookupIndex; with seven days, the first added entry gets
            // index 7.
            e._index = _ValueMap.size();
            if( i < descrs.length )
            {
                e._descr = descrs[ i ];
            }

            Object o = _ValueMap.get( new Integer( value ) );
            // Reusing an existing value is accepted only with the same label, and then nothing is
            // added; a different label throws.
            if( o != null )
            {
                if( !(( DayOfWeek )o)._label.equals( label ))
                {
                    throw new Exception(
                      "inconsistent enumeration extension " + e.toAsn1String()
                    );
                }
            }
            else
            {
                // A new value whose label is already in use also throws.
                if( _LabelMap.get( label ) != null )
                {
                    throw new Exception(
                      "label of enumeration " + e.toAsn1String()
                      + " already defined"
                    );
                }
                _LabelMap.put( label, e );
                _ValueMap.put( new Integer( value ), e );
                tmp[ dst++ ] = e;
            }
        }

        // Shrinks the array to the entries actually added, since skipped duplicates leave the tail
        // of tmp empty.
        _All = new DayOfWeek[ dst ];
        System.arraycopy( tmp, 0, _All, 0, dst );
    }

    protected com.cisco.nm.util.enum_.Base lookup( int value )
    {
        return ( com.cisco.nm.util.enum_.Base )_ValueMap
          .get( new Integer( value ));
    }

    protected com.cisco.nm.util.enum_.Base lookup( String label )
    {
        return lookupEnum( label );
    }

    public static DayOfWeek lookupEnum( String label )
    {
        if( _LabelMap == null )
        {
            _LabelMap = constructLabelMap( _All );
        }
        return ( DayOfWeek )_LabelMap.get( label );
    }

    public static DayOfWeek lookupEnum( int value )
    {
        return ( DayOfWeek )_ValueMap.get( new Integer( value ));
    }

    /**
     * Unknown values yield a readable placeholder such as "DayOfWeek(9)" instead of null.
     */
    public static String lookupLabel( int value )
    {
        Object o = _ValueMap.get( new Integer( value ));
        return o == null ? "DayOfWeek(" + value + ")" : 
                           (( DayOfWeek )o)._label;
    }

    public static DayOfWeek lookupIndex( Integer index )
    {
        if( index != null )
        {
            int i = index.intValue();
            // A null or out-of-range position gives null; index 0 is Sunday.
            if( 0 <= i && i < _All.length )
            {
                return _All[ i ];
            }
        }
        return null;
    }

    public static DayOfWeek[] getAll()
    {
        // Returns the array itself, which extendWith replaces rather than modifies.
        return _All;
    }

    public static String toAsn1Syntax()
    {
        return com.cisco.nm.util.enum_.Base.toAsn1Syntax( _All );
    }

    public static final DayOfWeek Sunday
      = new DayOfWeek( Sunday_Val, "Sunday", "Sunday" );
    public static final DayOfWeek Monday
      = new DayOfWeek( Monday_Val, "Monday", "Monday" );
    public static final DayOfWeek Tuesday
      = new DayOfWeek( Tuesday_Val, "Tuesday", "Tuesday" );
    public static final DayOfWeek Wednesday
      = new DayOfWeek( Wednesday_Val, "Wednesday", "Wednesday" );
    public static final DayOfWeek Thursday
      = new DayOfWeek( Thursday_Val, "Thursday", "Thursday" );
    public static final DayOfWeek Friday
      = new DayOfWeek( Friday_Val, "Friday", "Friday" );
    public static final DayOfWeek Saturday
      = new DayOfWeek( Saturday_Val, "Saturday", "Saturday" );

    private static DayOfWeek[] _All = { Sunday, Monday, Tuesday, Wednesday, Thursday, Friday, Saturday };

}
