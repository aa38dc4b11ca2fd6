/*
 * Represents partition upgrade methods as a closed but run-time extensible set of
 * value/label/description constants on DescrBase. The three constants are built at class load and
 * collected in _All in declaration order. _ValueMap serves value lookups, and _LabelMap, made
 * lazily from _All, serves label lookups. extendWith adds entries to both maps and swaps in a
 * longer _All, which getAll, lookupIndex and toAsn1Syntax then reflect.
 */
package com.cisco.nm.xms.xdi.ags.flash;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/** Enumeration of PartitionUpgradeMethodTypes.
 */
public final class PartitionUpgradeMethodType
    extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    private static Map _ValueMap = new HashMap();
    /**
     * Null until lookupEnum(String) or extendWith first builds it from _All.
     */
    private static Map _LabelMap = null;

    private PartitionUpgradeMethodType() {}
    private PartitionUpgradeMethodType( int value, String label, String descr)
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
       PartitionUpgradeMethodType[] tmp = new PartitionUpgradeMethodType[ _All.length + labels.length ];
       System.arraycopy( _All, 0, tmp, 0, _All.length );
       int dst = _All.length;
       // Automatic numbering continues from the last entry of _All: with values {10} and labels
       // {"x","y"}, "x" gets 10 and "y" gets 11; with no values at all they would follow direct
       // and get 4 and 5.
       int value = _All[ _All.length-1 ]._value;
       for ( int i = 0; i < labels.length; i++ )
       {
          String label = labels[i];
          if ( i < values.length )
             value = values[i];
          else
             value++;

          PartitionUpgradeMethodType e = new PartitionUpgradeMethodType();
          e._value = value;
          e._label = label;
          // Equals the number of value-map entries before this one is added.
          e._index   = _ValueMap.size();

          // Missing descriptions leave _descr as the no-argument constructor left it.
          if ( i<descrs.length )
             e._descr = descrs[i];

          Object o = _ValueMap.get( new Integer(value) );
          if ( o != null )
          {
             // Reusing a value with its existing label is tolerated and not appended again;
             // reusing it with a different label ends the call with an exception.
             if ( ! ((PartitionUpgradeMethodType)o)._label.equals(label) )
                throw new Exception( "inconsistent enumeration extension "+e.toAsn1String() );
          }
          else
          {
             if ( _LabelMap.get( label ) != null )
                throw new Exception( "label of enumeration "+e.toAsn1String()+" already defined" );
             _ValueMap.put( new Integer(value), e );
             _LabelMap.put( label, e );
             tmp[dst++] = e;
          }
       }
       // Copies only the dst filled slots, dropping those reserved for skipped labels.
       _All = new PartitionUpgradeMethodType[ dst ];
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

    public static PartitionUpgradeMethodType lookupEnum( String label )
    {
       // An unknown label returns null.
       if ( _LabelMap == null )
          _LabelMap = Base.constructLabelMap( _All );
       return (PartitionUpgradeMethodType) _LabelMap.get( label );
    }
    public static PartitionUpgradeMethodType lookupEnum( int value )
    {
       return (PartitionUpgradeMethodType) _ValueMap.get( new Integer(value) );
    }
    public static String lookupLabel( int value )
    {
       Object o = _ValueMap.get( new Integer(value) );
       return o == null
          ? "PartitionUpgradeMethodType("+value+")" 
          : ((PartitionUpgradeMethodType)o)._label;
    }
    public static PartitionUpgradeMethodType lookupIndex( Integer index )
    {
       if ( index != null )
       {
          int i = index.intValue();
          // Null and indices outside 0 to _All.length-1 return null; index 2 returns direct.
          if ( 0 <= i && i < _All.length )
             return _All[ i ];
       }
       return null;
    }

    /**
     * Hands out the live _All array, not a copy.
     */
    public static PartitionUpgradeMethodType[] getAll() { return _All; } 
    public static String toAsn1Syntax() { return Base.toAsn1Syntax( _All ); }

    public static final int unknown_Val                = 1;    
    public static final int rxbootFLH_Val              = 2;    
    public static final int direct_Val                 = 3;    

 

    public static final PartitionUpgradeMethodType unknown = new PartitionUpgradeMethodType( unknown_Val, "unknown",
             "unknown");

    public static final PartitionUpgradeMethodType rxbootFLH = new PartitionUpgradeMethodType( rxbootFLH_Val, "rxbootFLH",
             "rxbootFLH");

    public static final PartitionUpgradeMethodType direct = new PartitionUpgradeMethodType( direct_Val, "direct",
             "direct");

    private static PartitionUpgradeMethodType[] _All = { 
       unknown,
       rxbootFLH,
       direct,
    };
}
