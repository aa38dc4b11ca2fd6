package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

import com.cisco.nm.util.enum_.Base;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration with codes 1 "enabled" and 2 "disabled". The maps and _All are static and shared
 * across the class.
 */
final public class cfrElmiLinkStatus
  extends Base
{

  static final long serialVersionUID = -4763238605719389509L;

  private cfrElmiLinkStatus()
  {
  }

  private cfrElmiLinkStatus( int value, String label)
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
    // The label map is built lazily from _All on first use.
    if ( _LabelMap == null) {
      _LabelMap = Base.constructLabelMap( _All);
    }

    // Room for every label being new; trimmed to dst afterwards.
    cfrElmiLinkStatus[] tmp = new cfrElmiLinkStatus[ _All.length + labels.length ];
    System.arraycopy( _All, 0, tmp, 0, _All.length);

    int dst = _All.length;
    // Codes beyond the values array keep counting up from the last code used. For example, with
    // _All ending at 2, values {} and labels {"x"}, x gets 3. This requires _All to be non-empty.
    int value = _All[ _All.length-1]._value;
    for( int i = 0; i < labels.length; i++) {
      String label = labels[i];
      if ( i < values.length) {
	value = values[i];
      } else {
	++value;
      }
      cfrElmiLinkStatus e = new cfrElmiLinkStatus();
      e._value = value;
      e._label = label;
      // The index equals the value map's size before this entry is stored.
      e._index = _ValueMap.size();
      Object o = _ValueMap.get( new Integer( value));
      // A code already present with the same label is skipped. A different label throws, and
      // entries added earlier in the loop stay registered.
      if ( o != null) {
	// this numeric code is already defined: check the label
	if ( ! ((cfrElmiLinkStatus)o)._label.equals( label)) {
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
    // The array is replaced, not resized, so arrays previously returned by getAll() keep their old
    // entries.
    _All = new cfrElmiLinkStatus[ dst];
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
  public static cfrElmiLinkStatus lookupEnum( String label)
  {
    if ( _LabelMap == null) {
      _LabelMap = Base.constructLabelMap( _All);
    }

    return (cfrElmiLinkStatus)_LabelMap.get( label);
  }

  /**
   * Retrieves the corresponding enum object for a given code
   */
  public static cfrElmiLinkStatus lookupEnum( int value)
  {
    return (cfrElmiLinkStatus) _ValueMap.get( new Integer( value));
  }

  /**
   * Retrieves the label associated with a given numeric code
   */
  public static String lookupLabel( int value)
  {
    Object o = _ValueMap.get( new Integer( value));
    // An unknown code yields a placeholder label, for example "cfrElmiLinkStatus(9)".
    return (o == null) ? new StringBuffer()
			 .append( "cfrElmiLinkStatus(")
			 .append( value)
			 .append( ")")
			 .toString()
		       : ((cfrElmiLinkStatus)o)._label;
  }

  /**
   * Retrieves the corresponding enum object for a given zero based index
   */
  public static cfrElmiLinkStatus lookupIndex( Integer index)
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
  public static cfrElmiLinkStatus[] getAll()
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
   * This must come before the constants, since static initializers run in text order and the
   * constructors hand _ValueMap to Base.
   */
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;

  // ________________________________________________________________________
  // 
  // Enumeration of labels and numeric codes
  // 
  public static final int enabled_Val = 1;
  public static final cfrElmiLinkStatus enabled =
       new cfrElmiLinkStatus( enabled_Val, "enabled");
  public static final int disabled_Val = 2;
  public static final cfrElmiLinkStatus disabled =
       new cfrElmiLinkStatus( disabled_Val, "disabled");
  
  /**
   * Declared after the constants so its entries are non-null. Its order sets the index that
   * lookupIndex uses.
   */
  private static cfrElmiLinkStatus[] _All = {
    enabled,
    disabled
  };
}
