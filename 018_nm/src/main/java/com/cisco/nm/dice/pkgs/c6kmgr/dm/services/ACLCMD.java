/*
 * Defines an extensible enumeration of four constants, registered by value in a static map and by
 * label in a lazily built map, with _All holding them in index order. extendWith appends new
 * constants at run time, and the lookup methods resolve a constant by value, label or index.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ACLCMD extends DescrBase
{
  final static long serialVersionUID = -4763238605719389509L;

  /**
   * Passed to the superclass constructor for each constant; extendWith and the lookups read it
   * keyed by Integer value.
   */
  private  static Map _ValueMap  = new HashMap();
  /**
   * Built from _All on first use by extendWith or lookupEnum(String).
   */
  private  static Map _LabelMap  = null;

  private ACLCMD(){};

  private ACLCMD(int value, String label, String descr)
  { super(_ValueMap, value, label, descr); }


  static
  public
  void
  extendWith(int[] values, String[] labels, String[] descrs)
    throws Exception
  {
    if ( _LabelMap == null )
      _LabelMap = constructLabelMap( _All );

    ACLCMD[] tmp  = new ACLCMD[ _All.length + labels.length ];

    System.arraycopy(_All, 0, tmp, 0, _All.length);  // copy the enums already defined

    int i = _All.length;
    int value = _All[_All.length - 1]._value;
    for ( int k = 0; k < labels.length; k++ ) {
      String label = labels[k];
      // Explicit values are used first, then numbering continues by one from the previous value,
      // e.g. values {10} with labels {X, Y} give 10 and 11.
      value = k < values.length
                  ? values[k]
                  : value + 1;
      ACLCMD e = new ACLCMD();
      e._value = value;
      e._label = label;
      // The index is the map size before insertion, so new constants continue _All's index
      // sequence.
      e._index = _ValueMap.size();
      if ( k < descrs.length ) e._descr = descrs[k];
      Object  o = _ValueMap.get(new Integer(value));
      // A value already present is accepted only with the same label and is then skipped; a
      // different label throws.
      if (o != null) {
        if ( ! ((ACLCMD) o)._label.equals(label) )
          throw new Exception( "inconsistent enumeration extension " +  e.toAsn1String() );
      } else {
        // A new value whose label is already in use throws.
        if (_LabelMap.get(label) != null)
	  throw new Exception( "label of enumeration " + e.toAsn1String() + " already defined" );

	_LabelMap.put(label, e);
	_ValueMap.put(new Integer(value), e);
	tmp[i++] = e;
      }
    }

    // Trims tmp to the entries actually added, since skipped duplicates leave trailing empty
    // slots.
    _All = new ACLCMD[ i ];

    System.arraycopy(tmp, 0, _All, 0, i);  // keep only the filled entries
  }


  protected Base lookup(int value)
  { return (Base) _ValueMap.get(new Integer(value)); }

  protected Base lookup(String label)
  { return lookupEnum( label ); }


  static
  public
  ACLCMD
  lookupEnum(String label)
  {
    if ( _LabelMap == null )
      _LabelMap = constructLabelMap( _All );
    return (ACLCMD) _LabelMap.get(label);
  }

  static
  public
  ACLCMD
  lookupEnum(int value)
  { return (ACLCMD) _ValueMap.get(new Integer(value)); }

  static
  public
  String
  lookupLabel(int value)
  {
    Object  o = _ValueMap.get(new Integer(value));
    // Unknown values yield a placeholder, e.g. 7 gives ACLCMD(7).
    return o == null ?  ("ACLCMD(" + value + ")") : ((ACLCMD) o)._label;
  }

  static
  public
  ACLCMD
  lookupIndex(Integer index)
  {
    if ( index != null ) {
      int i = index.intValue();
      // Null or out-of-range indexes give null.
      if ( 0 <= i && i < _All.length )
        return  _All[i];
    }
    return  null;
  }

  static
  public
  ACLCMD[]
  getAll()
  { return  _All; }

  static
  public
  String
  toAsn1Syntax()
  { return Base.toAsn1Syntax( _All ); }


  // enumeration definitions

  public static final ACLCMD AUTO = new ACLCMD( ACLCMD.AUTO_Val, "AUTO", "AUTO" );
  public static final ACLCMD MANUAL = new ACLCMD( ACLCMD.MANUAL_Val, "MANUAL", "MANUAL" );
  public static final ACLCMD COMMIT = new ACLCMD( ACLCMD.COMMIT_Val, "COMMIT", "COMMIT" );
  public static final ACLCMD CMD = new ACLCMD( ACLCMD.CMD_Val, "CMD", "CMD" );
  private static ACLCMD[] _All = new ACLCMD[] {
    AUTO, MANUAL, COMMIT, CMD };

  public static final int AUTO_Val = 0;
  public static final int MANUAL_Val = 1;
  public static final int COMMIT_Val = 2;
  public static final int CMD_Val = 3;
}
