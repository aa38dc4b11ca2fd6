/*
 * Models interface status as five constants, up through dormant with values 1 to 5, on DescrBase,
 * with labels matching descriptions. Value lookups read _ValueMap, label lookups read _LabelMap
 * (filled lazily from _All), and index lookups read _All by position. extendWith grows the set at
 * run time, registering each new label and value and then replacing _All.
 */
package com.cisco.nm.xms.xdi.ags.ifTable;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/** Enumeration of IfStatuss.
 */
public final class IfStatus
    extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Initialized before the constants, which pass it to the superclass constructor as they are
     * created.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    private IfStatus() {}
    private IfStatus( int value, String label, String descr)
    {
       super( _ValueMap, value, label, descr );
    }

    /* extend this enumeration with the given label/[description] array
     */

    public static void extendWith( int[] values, String labels[], String descrs[] ) throws Exception
    {
       if ( _LabelMap == null )
          _LabelMap = Base.constructLabelMap( _All );

       /* create new array for _All, add new labels at the end */
       IfStatus[] tmp = new IfStatus[ _All.length + labels.length ];
       System.arraycopy( _All, 0, tmp, 0, _All.length );
       int dst = _All.length;
       // With no values given, new labels continue after dormant: labels {"p","q"} get 6 and 7.
       int value = _All[ _All.length-1 ]._value;
       for ( int i = 0; i < labels.length; i++ )
       {
          String label = labels[i];
          if ( i < values.length )
             value = values[i];
          else
             value++;

          IfStatus e = new IfStatus();
          e._value = value;
          e._label = label;
          // Snapshot of the value-map size before this entry is stored.
          e._index   = _ValueMap.size();

          if ( i<descrs.length )
             e._descr = descrs[i];

          // An existing value with an equal label is a no-op; a different label throws. Nothing
          // added earlier in the call is undone on a throw.
          Object o = _ValueMap.get( new Integer(value) );
          if ( o != null )
          {
             if ( ! ((IfStatus)o)._label.equals(label) )
                throw new Exception( "inconsistent enumeration extension "+e.toAsn1String() );
          }
          else
          {
             // A fresh value with a label already in use throws; otherwise the entry goes into
             // both maps and the next tmp slot.
             if ( _LabelMap.containsKey( label ) )
                throw new Exception( "label of enumeration "+e.toAsn1String()+" already defined" );
             _LabelMap.put( label, e );
             _ValueMap.put( new Integer(value), e );
             tmp[dst++] = e;
          }
       }
       // Keeps only the dst populated slots of tmp.
       _All = new IfStatus[ dst ];
       System.arraycopy( tmp, 0, _All, 0, dst );
    }

    protected Base lookup( int value )
    {
       return (Base) _ValueMap.get( new Integer(value) );
    }
    protected Base lookup( String label )
    {
       return lookupEnum( label );
    }

    public static IfStatus lookupEnum( String label )
    {
       // Builds the label map on the first label lookup; unknown labels return null.
       if ( _LabelMap == null )
          _LabelMap = Base.constructLabelMap( _All );
       return (IfStatus) _LabelMap.get( label );
    }
    public static IfStatus lookupEnum( int value )
    {
       return (IfStatus) _ValueMap.get( new Integer(value) );
    }
    public static String lookupLabel( int value )
    {
       Object o = _ValueMap.get( new Integer(value) );
       // Missing values produce "IfStatus(n)", e.g. "IfStatus(9)", instead of null.
       return o == null
          ? "IfStatus("+value+")" 
          : ((IfStatus)o)._label;
    }
    public static IfStatus lookupIndex( Integer index )
    {
       if ( index != null )
       {
          int i = index.intValue();
          // Position in _All, so index 0 is up (value 1); null or out of range gives null.
          if ( 0 <= i && i < _All.length )
             return _All[ i ];
       }
       return null;
    }

    /**
     * Returns _All itself, which extendWith replaces with a new array.
     */
    public static IfStatus[] getAll() { return _All; } 
    public static String toAsn1Syntax() { return Base.toAsn1Syntax( _All ); }

    public static final int up_Val                   = 1; 
    public static final int down_Val                 = 2; 
    public static final int testing_Val              = 3; 
    public static final int unknown_Val              = 4; 
    public static final int dormant_Val              = 5; 
 

    public static final IfStatus up = new IfStatus( up_Val, "up",                "up" );
    public static final IfStatus down = new IfStatus( down_Val, "down",            "down" );
    public static final IfStatus testing = new IfStatus( testing_Val, "testing",         "testing" );
    public static final IfStatus unknown = new IfStatus( unknown_Val, "unknown",         "unknown" );
    public static final IfStatus dormant = new IfStatus( dormant_Val, "dormant",         "dormant" );

    private static IfStatus[] _All = { 
       up,
       down,
       testing,
       unknown,
       dormant,
    };
}
