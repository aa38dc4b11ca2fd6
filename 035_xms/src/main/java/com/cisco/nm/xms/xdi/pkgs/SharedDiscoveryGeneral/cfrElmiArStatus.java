package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

import com.cisco.nm.util.enum_.Base;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration with codes 1 "enabled" and 2 "disabled". Both lookup maps and _All are static and
 * shared by the whole class.
 */
final public class cfrElmiArStatus
  extends Base
{

  static final long serialVersionUID = -4763238605719389509L;

  private cfrElmiArStatus()
  {
  }

  private cfrElmiArStatus( int value, String label)
  {
    super( _ValueMap, value, label);
  }

  // ____________________________________________________________________
  /**
   * extend the enumeration with additional entries
   *
   * @param values the codes of the new entries
   * @param labels the labels of the new entries
   * @exception Exception if any of the new entries has a label
   *   that is already defined under a different numeric code
   */
  public static void extendWith( int[] values, String[] labels)
    throws Exception
  {
    // The label map is built lazily from _All the first time it is needed.
    if ( _LabelMap == null) {
      _LabelMap = Base.constructLabelMap( _All);
    }

    // Sized for the case where every label is new, then trimmed to dst at the end.
    cfrElmiArStatus[] tmp = new cfrElmiArStatus[ _All.length + labels.length ];
    System.arraycopy( _All, 0, tmp, 0, _All.length);

    int dst = _All.length;
    // Labels without a matching entry in values continue counting from the previous code. For
    // example, with _All ending at 2, values {5} and labels {"a","b"}, the codes are a=5 and b=6.
    // This requires _All to be non-empty.
    int value = _All[ _All.length-1]._value;
    for( int i = 0; i < labels.length; i++) {
      String label = labels[i];
      if ( i < values.length) {
	value = values[i];
      } else {
	++value;
      }
      cfrElmiArStatus e = new cfrElmiArStatus();
      e._value = value;
      e._label = label;
      // The index is the size of the value map before this entry is stored.
      e._index = _ValueMap.size();
      Object o = _ValueMap.get( new Integer( value));
      // A code already present with the same label is skipped and not appended to _All. With a
      // different label, an exception is thrown and entries from earlier iterations remain
      // registered.
      if ( o != null) {
	// this numeric code is already defined: check the label
	if ( ! ((cfrElmiArStatus)o)._label.equals( label)) {
	  // exists with a different label
	  throw new Exception( "inconsistent enumeration extension "
			       + e.toAsn1String());
	}
	continue;
      }
      if ( _LabelMap.get( label) != null) {
	throw new Exception( "label of enumeration "
			     + e.toAsn1String()
			     + " already defined");
      }
      _ValueMap.put( new Integer( value), e);
      _LabelMap.put( label, e);
      tmp[ dst++] = e;
    }
    // _All is replaced rather than resized, so arrays returned by getAll() earlier keep their old
    // contents.
    _All = new cfrElmiArStatus[ dst];
    System.arraycopy( tmp, 0, _All, 0, dst);
  }

  // ____________________________________________________________________
  //
  /**
   * Retrieves the corresponding enum object for a given code
   * 
   * @param value the numeric code 
   */
  protected Base lookup(int value)
  {
    return (Base) _ValueMap.get( new Integer(value));
  }

  /**
   * Retrieves the corresponding enum object for a given label
   * 
   * @param label the string to be decoded
   */
  protected Base lookup( String label)
  {
    return lookupEnum( label);
  }

  /**
   * Retrieves the corresponding enum object for a given label
   */
  public static cfrElmiArStatus lookupEnum( String label)
  {
    if ( _LabelMap == null) {
      _LabelMap = Base.constructLabelMap( _All);
    }

    return (cfrElmiArStatus)_LabelMap.get( label);
  }

  /**
   * Retrieves the corresponding enum object for a given code
   */
  public static cfrElmiArStatus lookupEnum( int value)
  {
    return (cfrElmiArStatus) _ValueMap.get( new Integer( value));
  }

  /**
   * Retrieves the label associated with a given numeric code
   */
  public static String lookupLabel( int value)
  {
    Object o = _ValueMap.get( new Integer( value));
    // An unknown code yields a placeholder label, for example "cfrElmiArStatus(7)".
    return (o == null) ? new StringBuffer()
			 .append( "cfrElmiArStatus(")
			 .append( value)
			 .append( ")")
			 .toString()
		       : ((cfrElmiArStatus)o)._label;
  }

  /**
   * Retrieves the corresponding enum object for a given zero based index
   */
  public static cfrElmiArStatus lookupIndex( Integer index)
  {
    // A null or out-of-range index returns null.
    if ( index != null) {
      int i = index.intValue();
      if ( 0 <= i && i < _All.length) {
        return _All[i];
      }
    }
    return null;
  }

  /**
   * Retrieves the list of all enum objects in this enumeration.
   */
  public static cfrElmiArStatus[] getAll()
  {
    return _All;
  }

  /**
   * Retrieves the ASN.1 notation for this enumeration.
   */
  public static String toAsn1Syntax()
  {
    return Base.toAsn1Syntax( _All);
  }

  /**
   * These maps must stay declared before the constants, because static fields initialize in text
   * order and the constructors pass _ValueMap to Base.
   */
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;

  // ________________________________________________________________________
  // 
  // Enumeration of labels and numeric codes
  // 
  public static final int enabled_Val = 1;
  public static final cfrElmiArStatus enabled =
       new cfrElmiArStatus( enabled_Val, "enabled");
  public static final int disabled_Val = 2;
  public static final cfrElmiArStatus disabled =
       new cfrElmiArStatus( disabled_Val, "disabled");
  
  /**
   * Declared after the constants so it holds non-null entries. Its order defines the zero-based
   * index used by lookupIndex.
   */
  private static cfrElmiArStatus[] _All = {
    enabled,
    disabled
  };
}
