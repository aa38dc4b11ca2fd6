/*
 * Holds a fixed, extensible set of partition status constants, each an int value with a label and
 * description on DescrBase. Lookups go by value through _ValueMap, by label through _LabelMap
 * (built from _All on first need), or by position in _All. extendWith appends constants at run
 * time, updating both maps and replacing _All.
 */
package com.cisco.nm.xms.xdi.ags.flash;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/** Enumeration of PartitionStatusTypes.
 */
public final class PartitionStatusType
    extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Declared before the constants so it is non-null when their constructors pass it to the
     * superclass.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    private PartitionStatusType() {}
    private PartitionStatusType( int value, String label, String descr)
    {
       super( _ValueMap, value, label, descr );
    }

    /* extend this enumeration with the given label/[description] array
     */

    public static void extendWith( int[] values, String labels[], String descrs[] ) throws Exception
    {
       // Values come from values[i] where given, else one more than the previous value: with
       // values empty and labels {"a","b"}, the last constant readWrite has 4, so "a" gets 5 and
       // "b" gets 6.
       if ( _LabelMap == null )
          _LabelMap = Base.constructLabelMap( _All );

       /* create new array for _All, add new labels at the end */
       PartitionStatusType[] tmp = new PartitionStatusType[ _All.length + labels.length ];
       System.arraycopy( _All, 0, tmp, 0, _All.length );
       int dst = _All.length;
       int value = _All[ _All.length-1 ]._value;
       for ( int i = 0; i < labels.length; i++ )
       {
          String label = labels[i];
          if ( i < values.length )
             value = values[i];
          else
             value++;

          PartitionStatusType e = new PartitionStatusType();
          e._value = value;
          e._label = label;
          e._index   = _ValueMap.size();

          if ( i<descrs.length )
             e._descr = descrs[i];

          // A value already present with the same label is skipped silently and not appended;
          // under another label it throws. Entries put before a throw stay in both maps while _All
          // keeps its old contents.
          Object o = _ValueMap.get( new Integer(value) );
          if ( o != null )
          {
             if ( ! ((PartitionStatusType)o)._label.equals(label) )
                throw new Exception( "inconsistent enumeration extension "+e.toAsn1String() );
          }
          else
          {
             // A new value whose label is already taken throws, so each label names one constant.
             if ( _LabelMap.get( label ) != null )
                throw new Exception( "label of enumeration "+e.toAsn1String()+" already defined" );
             _ValueMap.put( new Integer(value), e );
             _LabelMap.put( label, e );
             tmp[dst++] = e;
          }
       }
       // Trims tmp, whose end slots stay empty for skipped entries.
       _All = new PartitionStatusType[ dst ];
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

    public static PartitionStatusType lookupEnum( String label )
    {
       if ( _LabelMap == null )
          _LabelMap = Base.constructLabelMap( _All );
       return (PartitionStatusType) _LabelMap.get( label );
    }
    public static PartitionStatusType lookupEnum( int value )
    {
       return (PartitionStatusType) _ValueMap.get( new Integer(value) );
    }
    public static String lookupLabel( int value )
    {
       Object o = _ValueMap.get( new Integer(value) );
       // Unknown values yield a fallback such as "PartitionStatusType(1)" instead of null.
       return o == null
          ? "PartitionStatusType("+value+")" 
          : ((PartitionStatusType)o)._label;
    }
    public static PartitionStatusType lookupIndex( Integer index )
    {
       if ( index != null )
       {
          int i = index.intValue();
          // Index is position in _All, not value: index 1 returns readOnly, whose value is 2.
          if ( 0 <= i && i < _All.length )
             return _All[ i ];
       }
       return null;
    }

    public static PartitionStatusType[] getAll() { return _All; } 
    public static String toAsn1Syntax() { return Base.toAsn1Syntax( _All ); }

    /**
     * No constant uses the value 1.
     */
    public static final int unKnown_Val                = 0;    
    public static final int readOnly_Val               = 2;    
    public static final int runFromFlash_Val           = 3;    
    public static final int readWrite_Val              = 4;    

 

    public static final PartitionStatusType unKnown = new PartitionStatusType( unKnown_Val, "unKnown",
             "unKnown");

    public static final PartitionStatusType readOnly = new PartitionStatusType( readOnly_Val, "readOnly",
             "readOnly");

    public static final PartitionStatusType runFromFlash = new PartitionStatusType( runFromFlash_Val, "runFromFlash",
             "runFromFlash");

    public static final PartitionStatusType readWrite = new PartitionStatusType( readWrite_Val, "readWrite",
             "readWrite");

    /**
     * Declared after the constants so it holds them rather than nulls.
     */
    private static PartitionStatusType[] _All = { 
       unKnown,
       readOnly,
       runFromFlash,
       readWrite,
    };
}
