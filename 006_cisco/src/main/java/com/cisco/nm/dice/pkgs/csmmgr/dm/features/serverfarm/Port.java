/*
 * Enumerates the port constants ftp, https and www, each with a value, a label and a description.
 * Provides static lookups by value, label and position, plus runtime extension through extendWith,
 * which updates both maps and replaces _All.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class Port
    extends DescrBase
{

  static final long serialVersionUID = -4763238605719389509L;

  /**
   * Must be initialized before the constants below, which pass it to the base constructor; textual
   * order guarantees this.
   */
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;
  protected Base lookup(int value)
  {
    return (Base) _ValueMap.get(new Integer(value));
  }
  public static Port lookupEnum(int value)
  {
    return (Port) _ValueMap.get(new Integer(value));
  }
  /**
   * Unknown values still yield text, such as Port(7), rather than null.
   */
  public static String lookupLabel(int value)
  {
    Object o = _ValueMap.get(new Integer(value));
    return o == null
	? "Port(" + value + ")"
	: ((Port) o)._label;
  }
  /**
   * For the built-ins a position equals the value, so 1 gives https; anything outside 0 to 2, or
   * null, gives null.
   */
  public static Port lookupIndex(Integer i)
  {
    if(i != null) {
      int index = i.intValue();
      if(0 <= index && index < _All.length)
	return _All[index];
    }
    return null;
  }
  protected Base lookup(String label)
  {
    return lookupEnum(label);
  }
  public static Port lookupEnum(String label)
  {
    if(_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (Port) _LabelMap.get(label);
  }
  public static Port[] getAll()
  {
    return _All;
  }
  public static String toAsn1Syntax()
  {
    return Base.toAsn1Syntax(_All);
  }
  private Port(int value, String label, String descr)
  {
    super(_ValueMap, value, label, descr);
  }
  private Port()
  {
     super();
  }
  /**
   * Adds constants at runtime; missing values continue from the previous one.
   */
  public static void extendWith(int[] value, String[] label, String[] descr)
    throws Exception
  {
    if(_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    Port[] tmp = new Port[_All.length + label.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;
    // Starts from the last value in _All, which is 2 for the built-ins, so a first extension label
    // with no value becomes 3.
    int v = _All[_All.length - 1]._value;
    for(int i = 0; i < label.length; i++) {
      String l = label[i];
      if(i < value.length)
	v = value[i];
      else
	v++;
      Port e = new Port();
      e._value = v;
      e._label = l;
      e._index = _ValueMap.size();
      if(i < descr.length)
	e._descr = descr[i];
      Object o = _ValueMap.get(new Integer(v));
      // A known value passes only if its label matches, and it is then not added again.
      if(o != null) {
	if(!((Port) o)._label.equals(l))
	  throw new Exception("inconsistent enumeration extension " +
			      e.toAsn1String());
      }
      else {
	// Rejects a label that is already mapped to some other value.
	if(_LabelMap.get(l) != null)
	  throw new Exception("label of enumeration " +
			      e.toAsn1String() + " already defined");
	_LabelMap.put(l, e);
	_ValueMap.put(new Integer(v), e);
	tmp[dst++] = e;
      }
    }
    // Shrinks the array to the count actually added.
    _All = new Port[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }
  /**
   * Value : 0
   * Descr : FTP
   */
  public static final Port
    ftp
    = new Port
    (0,
     "ftp",
     "FTP");
  /**
   * Value : 1
   * Descr : HTTPS
   */
  public static final Port
    https
    = new Port
    (1,
     "https",
     "HTTPS");
  /**
   * Value : 2
   * Descr : WWW
   */
  public static final Port
    www
    = new Port
    (2,
     "www",
     "WWW");
  /**
   * Integer values of enumeration constants
   */
  public static final int ftp_Val
    = 0;
  public static final int https_Val
    = 1;
  public static final int www_Val
    = 2;
  /**
   * Must come after the constants it lists, which would otherwise still be null here.
   */
  private static Port[] _All = new Port[]
  {
      ftp,
      https,
      www,
  };
} // Port
