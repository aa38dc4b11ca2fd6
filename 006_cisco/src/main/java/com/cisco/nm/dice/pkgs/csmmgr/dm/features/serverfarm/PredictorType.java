/*
 * Enumerates the predictor type constants roundrobin through forward, with values 1 to 5 and a
 * label and description each. Offers static lookups by value, label and position. _All holds the
 * constants in position order for lookupIndex and for the column, field and set classes. The label
 * map is built from _All on demand, and extendWith appends more constants at runtime.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class PredictorType
    extends DescrBase
{

  static final long serialVersionUID = -4763238605719389509L;

  /**
   * Keyed by Integer value. Must precede the constants, whose constructors pass it to the base
   * class.
   */
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;
  protected Base lookup(int value)
  {
    return (Base) _ValueMap.get(new Integer(value));
  }
  public static PredictorType lookupEnum(int value)
  {
    return (PredictorType) _ValueMap.get(new Integer(value));
  }
  public static String lookupLabel(int value)
  {
    Object o = _ValueMap.get(new Integer(value));
    return o == null
	? "PredictorType(" + value + ")"
	: ((PredictorType) o)._label;
  }
  /**
   * Positions run from 0 while values start at 1, so 0 returns roundrobin and 4 returns forward;
   * null or any position past the end returns null.
   */
  public static PredictorType lookupIndex(Integer i)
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
  public static PredictorType lookupEnum(String label)
  {
    if(_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (PredictorType) _LabelMap.get(label);
  }
  public static PredictorType[] getAll()
  {
    return _All;
  }
  public static String toAsn1Syntax()
  {
    return Base.toAsn1Syntax(_All);
  }
  private PredictorType(int value, String label, String descr)
  {
    super(_ValueMap, value, label, descr);
  }
  private PredictorType()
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
    PredictorType[] tmp = new PredictorType[_All.length + label.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;
    // Omitted values continue from the last entry of _All, which is 5 for the built-ins. With
    // values {10} and labels x, y, z, the new values are 10, 11 and 12.
    int v = _All[_All.length - 1]._value;
    for(int i = 0; i < label.length; i++) {
      String l = label[i];
      if(i < value.length)
	v = value[i];
      else
	v++;
      PredictorType e = new PredictorType();
      e._value = v;
      e._label = l;
      // Grows by one with each accepted constant, since only accepted constants are put into the
      // value map.
      e._index = _ValueMap.size();
      if(i < descr.length)
	e._descr = descr[i];
      Object o = _ValueMap.get(new Integer(v));
      // Re-supplying an existing value with its own label does nothing; any other label throws.
      if(o != null) {
	if(!((PredictorType) o)._label.equals(l))
	  throw new Exception("inconsistent enumeration extension " +
			      e.toAsn1String());
      }
      else {
	if(_LabelMap.get(l) != null)
	  throw new Exception("label of enumeration " +
			      e.toAsn1String() + " already defined");
	_LabelMap.put(l, e);
	_ValueMap.put(new Integer(v), e);
	tmp[dst++] = e;
      }
    }
    // Replaces _All with only the dst filled entries; arrays returned earlier by getAll keep
    // pointing at the old array.
    _All = new PredictorType[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }
  /**
   * Value : 1
   * Descr : Roundrobin
   */
  public static final PredictorType
    roundrobin
    = new PredictorType
    (1,
     "roundrobin",
     "Roundrobin");
  /**
   * Value : 2
   * Descr : Least Connections
   */
  public static final PredictorType
    leastconns
    = new PredictorType
    (2,
     "leastconns",
     "Least Connections");
  /**
   * Value : 3
   * Descr : Hash URL
   */
  public static final PredictorType
    hash_url
    = new PredictorType
    (3,
     "hash_url",
     "Hash URL");
  /**
   * Value : 4
   * Descr : Hash Address
   */
  public static final PredictorType
    hash_address
    = new PredictorType
    (4,
     "hash_address",
     "Hash Address");
  /**
   * Value : 5
   * Descr : Forward
   */
  public static final PredictorType
    forward
    = new PredictorType
    (5,
     "forward",
     "Forward");
  /**
   * Integer values of enumeration constants
   */
  public static final int roundrobin_Val
    = 1;
  public static final int leastconns_Val
    = 2;
  public static final int hash_url_Val
    = 3;
  public static final int hash_address_Val
    = 4;
  public static final int forward_Val
    = 5;
  /**
   * Listed after the constants so they are already constructed here; this order sets each
   * constant's position.
   */
  private static PredictorType[] _All = new PredictorType[]
  {
      roundrobin,
      leastconns,
      hash_url,
      hash_address,
      forward,
  };
} // PredictorType
