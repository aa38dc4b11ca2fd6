/*
 * Enumeration of three port-matching modes, each with an int value, a label and a description.
 * Modes are looked up by value through _ValueMap, by label through the lazily built _LabelMap and
 * by position through _All. extendWith can add modes at run time, which updates both maps and
 * replaces _All with a new array.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

// Enumeration class for MatchCondition_L3_L4_classification_port_Mode.
public final class MatchCondition_L3_L4_classification_port_Mode
  extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;
  // Auxiliary tables and maps.
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;

  public final static int portEq_Val = 0;
  public final static int portRange_Val = 1;
  public final static int portAny_Val = 2;

  private
    MatchCondition_L3_L4_classification_port_Mode()
  {
    super();
  }

  private
    MatchCondition_L3_L4_classification_port_Mode( int value, String label, String descr )
  {
    super( _ValueMap, value, label, descr );
  }

  public static void
    extendWith( int[] values, String[] labels, String[] descrs )
  throws Exception
  {
    // Built before the loop so that new labels are also checked against portEq, portRange and
    // portAny.
    if( _LabelMap == null ) _LabelMap = constructLabelMap( _All );
    MatchCondition_L3_L4_classification_port_Mode[] tmp =
      new MatchCondition_L3_L4_classification_port_Mode[_All.length+labels.length];
    System.arraycopy( _All, 0, tmp, 0, _All.length );
    int dst = _All.length;
    // With no values given, new labels are numbered from the last value: labels {"x","y"} become 3
    // and 4, after portAny's 2.
    int value = _All[_All.length-1]._value;
    for( int i = 0; i < labels.length; i++ )
    {
      String label = labels[i];
      if (i < values.length) {
        value = values[i];
      } else {
        value += 1;
      }
      MatchCondition_L3_L4_classification_port_Mode e = new MatchCondition_L3_L4_classification_port_Mode();
      e._value = value;
      e._label = label;
      // The index is the map size before insertion, so it lines up with dst as long as the map
      // holds one entry per element of _All.
      e._index = _ValueMap.size();
      if (i < descrs.length) { e._descr = descrs[i]; }
      Object o = _ValueMap.get( new Integer( value ) );
      // A repeated value with the same label is skipped. A repeated value with a new label, or a
      // new value with a label already in use, throws.
      if( o != null )
      {
        if( ((MatchCondition_L3_L4_classification_port_Mode)o)._label.equals( label ) )
        {
          // Silently suppress.
        }
        else
          throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
      }
      else
      {
        if( _LabelMap.get( label ) != null )
          throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
        _LabelMap.put( label, e );
        _ValueMap.put( new Integer( value ), e );
        tmp[dst++] = e;
      }
    }
    // Copies only the dst slots that were filled, dropping the unused tail left by skipped
    // entries.
    _All = new MatchCondition_L3_L4_classification_port_Mode[dst];
    System.arraycopy( tmp, 0, _All, 0, dst );
  }

  protected Base lookup( int value ) { return (Base)_ValueMap.get(new Integer(value)); }

  protected Base lookup( String label ) { return lookupEnum( label ); }

  public static MatchCondition_L3_L4_classification_port_Mode
    lookupEnum( String label )
  {
    if( _LabelMap == null ) _LabelMap = constructLabelMap( _All );
    return (MatchCondition_L3_L4_classification_port_Mode) _LabelMap.get( label );
  }

  public static MatchCondition_L3_L4_classification_port_Mode
    lookupEnum( int value )
  {
    return (MatchCondition_L3_L4_classification_port_Mode) _ValueMap.get(new Integer(value));
  }

  public static String
    lookupLabel( int value )
  {
    Object o = _ValueMap.get(new Integer(value));
    // An unknown value such as 7 gives "MatchCondition_L3_L4_classification_port_Mode(7)" instead
    // of null.
    return o == null ? "MatchCondition_L3_L4_classification_port_Mode("+value+")" : ((MatchCondition_L3_L4_classification_port_Mode)o)._label;
  }

  public static MatchCondition_L3_L4_classification_port_Mode
    lookupIndex( Integer index )
  {
    // A null, negative or too-large index gives null; with three modes, 3 gives null.
    if( index != null
      && 0 <= ((int)index) && ((int)index) < _All.length )
      return _All[index];
    return null;
  }

  public static MatchCondition_L3_L4_classification_port_Mode[] getAll() { return _All; }

  public static String toAsn1Syntax() { return toAsn1Syntax( _All ); }

  public final static MatchCondition_L3_L4_classification_port_Mode portEq =
        new MatchCondition_L3_L4_classification_port_Mode( 0, "portEq", "portEq" );
  public final static MatchCondition_L3_L4_classification_port_Mode portRange =
        new MatchCondition_L3_L4_classification_port_Mode( 1, "portRange", "portRange" );
  public final static MatchCondition_L3_L4_classification_port_Mode portAny =
        new MatchCondition_L3_L4_classification_port_Mode( 2, "portAny", "portAny" );

  /**
   * Declared after the constants so they exist when the array is filled. This order fixes the
   * positions that lookupIndex uses.
   */
  private static MatchCondition_L3_L4_classification_port_Mode[] _All = {
    portEq,
    portRange,
    portAny
  };
}
