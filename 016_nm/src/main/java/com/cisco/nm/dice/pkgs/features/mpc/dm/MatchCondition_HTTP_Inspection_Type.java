/*
 * Defines an extendable enumeration of twelve HTTP inspection kinds, each constant carrying an int
 * value, a label and a description. Constants are found by value through _ValueMap, by label
 * through _LabelMap and by position through _All. _LabelMap is built from _All on first use.
 * extendWith adds constants at run time, updating both maps and replacing _All with a new array,
 * so code that holds an earlier array does not see the added constants.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

// Enumeration class for MatchCondition_HTTP_Inspection_Type.
public final class MatchCondition_HTTP_Inspection_Type
  extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;
  // Auxiliary tables and maps.
  private static Map _ValueMap = new HashMap();
  /**
   * Built lazily from _All by lookupEnum and extendWith, not when the class loads.
   */
  private static Map _LabelMap = null;

  public final static int content_Val = 0;
  public final static int content_length_Val = 1;
  public final static int content_type_verification_Val = 2;
  public final static int header_Val = 3;
  public final static int header_length_Val = 4;
  public final static int header_mime_type_Val = 5;
  public final static int port_misuse_Val = 6;
  public final static int request_method_Val = 7;
  public final static int strict_http_Val = 8;
  public final static int transfer_encoding_Val = 9;
  public final static int url_Val = 10;
  public final static int url_length_Val = 11;

  private
    MatchCondition_HTTP_Inspection_Type()
  {
    super();
  }

  private
    MatchCondition_HTTP_Inspection_Type( int value, String label, String descr )
  {
    super( _ValueMap, value, label, descr );
  }

  public static void
    extendWith( int[] values, String[] labels, String[] descrs )
  throws Exception
  {
    // The label map must exist before the loop so that each new label is checked against the
    // built-in labels as well.
    if( _LabelMap == null ) _LabelMap = constructLabelMap( _All );
    MatchCondition_HTTP_Inspection_Type[] tmp =
      new MatchCondition_HTTP_Inspection_Type[_All.length+labels.length];
    System.arraycopy( _All, 0, tmp, 0, _All.length );
    int dst = _All.length;
    // When values is shorter than labels, numbering continues from the last value. With the twelve
    // built-ins, values {20} and labels {"a","b"}, "a" gets 20 and "b" gets 21.
    int value = _All[_All.length-1]._value;
    for( int i = 0; i < labels.length; i++ )
    {
      String label = labels[i];
      if (i < values.length) {
        value = values[i];
      } else {
        value += 1;
      }
      MatchCondition_HTTP_Inspection_Type e = new MatchCondition_HTTP_Inspection_Type();
      e._value = value;
      e._label = label;
      // The index is the value map's size before the new entry is put, so it matches the slot dst
      // gives the element in _All as long as the map holds one entry per element.
      e._index = _ValueMap.size();
      // Elements past the end of descrs get no description here.
      if (i < descrs.length) { e._descr = descrs[i]; }
      Object o = _ValueMap.get( new Integer( value ) );
      // A repeated value with the same label is skipped without error, and a repeated value with a
      // different label throws. A new value whose label is already in use also throws.
      if( o != null )
      {
        if( ((MatchCondition_HTTP_Inspection_Type)o)._label.equals( label ) )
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
    // Copies only the dst slots that were filled, since skipped duplicates leave the tail of tmp
    // empty.
    _All = new MatchCondition_HTTP_Inspection_Type[dst];
    System.arraycopy( tmp, 0, _All, 0, dst );
  }

  protected Base lookup( int value ) { return (Base)_ValueMap.get(new Integer(value)); }

  protected Base lookup( String label ) { return lookupEnum( label ); }

  public static MatchCondition_HTTP_Inspection_Type
    lookupEnum( String label )
  {
    if( _LabelMap == null ) _LabelMap = constructLabelMap( _All );
    return (MatchCondition_HTTP_Inspection_Type) _LabelMap.get( label );
  }

  public static MatchCondition_HTTP_Inspection_Type
    lookupEnum( int value )
  {
    return (MatchCondition_HTTP_Inspection_Type) _ValueMap.get(new Integer(value));
  }

  public static String
    lookupLabel( int value )
  {
    Object o = _ValueMap.get(new Integer(value));
    // An unknown value gets a built label instead of null; for example, 42 gives
    // "MatchCondition_HTTP_Inspection_Type(42)".
    return o == null ? "MatchCondition_HTTP_Inspection_Type("+value+")" : ((MatchCondition_HTTP_Inspection_Type)o)._label;
  }

  public static MatchCondition_HTTP_Inspection_Type
    lookupIndex( Integer index )
  {
    // A null or out-of-range index returns null; with twelve constants, 12 or -1 gives null.
    if( index != null
      && 0 <= ((int)index) && ((int)index) < _All.length )
      return _All[index];
    return null;
  }

  public static MatchCondition_HTTP_Inspection_Type[] getAll() { return _All; }

  public static String toAsn1Syntax() { return toAsn1Syntax( _All ); }

  public final static MatchCondition_HTTP_Inspection_Type content =
        new MatchCondition_HTTP_Inspection_Type( 0, "content", "content" );
  public final static MatchCondition_HTTP_Inspection_Type content_length =
        new MatchCondition_HTTP_Inspection_Type( 1, "content_length", "content_length" );
  public final static MatchCondition_HTTP_Inspection_Type content_type_verification =
        new MatchCondition_HTTP_Inspection_Type( 2, "content_type_verification", "content_type_verification" );
  public final static MatchCondition_HTTP_Inspection_Type header =
        new MatchCondition_HTTP_Inspection_Type( 3, "header", "header" );
  public final static MatchCondition_HTTP_Inspection_Type header_length =
        new MatchCondition_HTTP_Inspection_Type( 4, "header_length", "header_length" );
  public final static MatchCondition_HTTP_Inspection_Type header_mime_type =
        new MatchCondition_HTTP_Inspection_Type( 5, "header_mime_type", "header_mime_type" );
  public final static MatchCondition_HTTP_Inspection_Type port_misuse =
        new MatchCondition_HTTP_Inspection_Type( 6, "port_misuse", "port_misuse" );
  public final static MatchCondition_HTTP_Inspection_Type request_method =
        new MatchCondition_HTTP_Inspection_Type( 7, "request_method", "request_method" );
  public final static MatchCondition_HTTP_Inspection_Type strict_http =
        new MatchCondition_HTTP_Inspection_Type( 8, "strict_http", "strict_http" );
  public final static MatchCondition_HTTP_Inspection_Type transfer_encoding =
        new MatchCondition_HTTP_Inspection_Type( 9, "transfer_encoding", "transfer_encoding" );
  public final static MatchCondition_HTTP_Inspection_Type url =
        new MatchCondition_HTTP_Inspection_Type( 10, "url", "url" );
  public final static MatchCondition_HTTP_Inspection_Type url_length =
        new MatchCondition_HTTP_Inspection_Type( 11, "url_length", "url_length" );

  /**
   * Declared after the constants so its initializer sees them already built. The order here sets
   * each constant's position for lookupIndex.
   */
  private static MatchCondition_HTTP_Inspection_Type[] _All = {
    content,
    content_length,
    content_type_verification,
    header,
    header_length,
    header_mime_type,
    port_misuse,
    request_method,
    strict_http,
    transfer_encoding,
    url,
    url_length
  };
}
