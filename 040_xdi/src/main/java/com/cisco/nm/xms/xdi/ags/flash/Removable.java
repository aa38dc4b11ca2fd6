/*
 * Enumerates removability states as int-valued constants with labels and descriptions, on
 * DescrBase. Four constants are made at class load through the private constructor and gathered in
 * _All. _ValueMap finds them by value, _LabelMap (filled from _All on first use) finds them by
 * label, and lookupIndex finds them by position. extendWith can add more at run time, keeping the
 * maps and _All in step.
 */
package com.cisco.nm.xms.xdi.ags.flash;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/** Enumeration of Removables.
 */
public final class Removable
    extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Must be created before the four constants below, which hand it to the superclass
     * constructor.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    private Removable() {}
    private Removable( int value, String label, String descr)
    {
       super( _ValueMap, value, label, descr );
    }

    /* extend this enumeration with the given label/[description] array
     */

    public static void extendWith( int[] values, String labels[], String descrs[] ) throws Exception
    {
       // Built here too, so the label check below works even if no label lookup has run yet.
       if ( _LabelMap == null )
          _LabelMap = Base.constructLabelMap( _All );

       /* create new array for _All, add new labels at the end */
       Removable[] tmp = new Removable[ _All.length + labels.length ];
       System.arraycopy( _All, 0, tmp, 0, _All.length );
       int dst = _All.length;
       // Seed for automatic values: after RemovableWithOrWithOutPower (4), labels beyond
       // values.length get 5, 6 and so on; an explicit values[i] resets the seed for later labels.
       int value = _All[ _All.length-1 ]._value;
       for ( int i = 0; i < labels.length; i++ )
       {
          String label = labels[i];
          if ( i < values.length )
             value = values[i];
          else
             value++;

          Removable e = new Removable();
          e._value = value;
          e._label = label;
          e._index   = _ValueMap.size();

          if ( i<descrs.length )
             e._descr = descrs[i];

          // A duplicate value with a matching label is ignored and uses no new slot; a duplicate
          // value with a different label throws. Earlier additions from the same call remain in
          // the maps but not in _All.
          Object o = _ValueMap.get( new Integer(value) );
          if ( o != null )
          {
             if ( ! ((Removable)o)._label.equals(label) )
                throw new Exception( "inconsistent enumeration extension "+e.toAsn1String() );
          }
          else
          {
             // Rejects a fresh value that reuses a known label.
             if ( _LabelMap.get( label ) != null )
                throw new Exception( "label of enumeration "+e.toAsn1String()+" already defined" );
             _ValueMap.put( new Integer(value), e );
             _LabelMap.put( label, e );
             tmp[dst++] = e;
          }
       }
       // Shrinks to dst because skipped duplicates leave trailing nulls in tmp.
       _All = new Removable[ dst ];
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

    public static Removable lookupEnum( String label )
    {
       // The lazy build ensures label lookups work before any extension.
       if ( _LabelMap == null )
          _LabelMap = Base.constructLabelMap( _All );
       return (Removable) _LabelMap.get( label );
    }
    public static Removable lookupEnum( int value )
    {
       return (Removable) _ValueMap.get( new Integer(value) );
    }
    public static String lookupLabel( int value )
    {
       Object o = _ValueMap.get( new Integer(value) );
       // For a value with no entry, e.g. 1, returns "Removable(1)" rather than null.
       return o == null
          ? "Removable("+value+")" 
          : ((Removable)o)._label;
    }
    public static Removable lookupIndex( Integer index )
    {
       if ( index != null )
       {
          int i = index.intValue();
          if ( 0 <= i && i < _All.length )
             return _All[ i ];
       }
       return null;
    }

    public static Removable[] getAll() { return _All; } 
    public static String toAsn1Syntax() { return Base.toAsn1Syntax( _All ); }

    /**
     * Value 1 is unused, so the numbering is not contiguous.
     */
    public static final int Unknown_Val                        = 0;
    public static final int NotRemovable_Val                   = 2;
    public static final int RemovableWithOutPower_Val          = 3;
    public static final int RemovableWithOrWithOutPower_Val    = 4;

    public static final Removable Unknown = new Removable( Unknown_Val,
            "Unknown", "Unknown");

    public static final Removable NotRemovable = new Removable( NotRemovable_Val,
            "NotRemovable", "NotRemovable");

    public static final Removable RemovableWithOutPower = new Removable( RemovableWithOutPower_Val,
            "RemovableWithOutPower", "RemovableWithOutPower");

    public static final Removable RemovableWithOrWithOutPower = new Removable( RemovableWithOrWithOutPower_Val,
            "RemovableWithOrWithOutPower", "RemovableWithOrWithOutPower");

    private static Removable[] _All = { 
       Unknown,
       NotRemovable,
       RemovableWithOutPower,
       RemovableWithOrWithOutPower,
    };
}
