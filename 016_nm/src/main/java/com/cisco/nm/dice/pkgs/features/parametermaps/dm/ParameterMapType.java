package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * This class represents ParameterMapType enumeration.
 * This class extends {@link com.cisco.nm.util.enum_.Base}
 * with a descriptive text for each label.
 */
public final class ParameterMapType extends DescrBase {
  static final long serialVersionUID = -4763238605719389509L;
  private static Map _ValueMap = new HashMap();

  /**
   * Built lazily from _All on the first label lookup or the first extension.
   */
  private static Map _LabelMap = null;

  /** {@code connection}. */
  public static final int connection_Val = 1;

  /** {@code http}. */
  public static final int http_Val = 2;

  /** {@code ssl}. */
  public static final int ssl_Val = 3;

  /** {@code optimization}. */
  public static final int optimization_Val = 4;

  /** {@code generic}. */
  public static final int generic_Val = 5;

  /** {@code h323}. */
  public static final int h323_Val = 6;

  /** {@code rtsp}. */
  public static final int rtsp_Val = 7;

  /** {@code sip}. */
  public static final int sip_Val = 8;

  /** {@code skinny}. */
  public static final int skinny_Val = 9;


  /**
   * Used only by extendWith, which fills in the fields and registers the instance itself.
   */
  private ParameterMapType() {
  }

  private ParameterMapType(int value, String label, String descr) {
    // _ValueMap is declared above the constants, so it is already non-null when they reach this
    // constructor. Static fields initialize in textual order.
    super(_ValueMap, value, label, descr);
  }
  
  /**
   * Extend the enumeration with dynamically defined labels and values.
   * <p> Values already present with the same label are ignored.
   * <p> All values in the int[] parameter must be distinct.
   * <p> Labels beyond the length of the values parameter get consecutive values.
   * @param values additional values to be defined.
   * @param labels labels corresponding to the defined values.
   * @param descrs descriptions corresponding to the defined values.
   */
  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
    // The label map is built first so that new labels are checked against the predefined ones.
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    // Sized for the case where every label is new. It is trimmed to the real count at the end.
    ParameterMapType[] tmp = new ParameterMapType[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;
    // Labels beyond the end of values continue from the previous value. With values {20} and
    // labels {"a","b"}, "a" gets 20 and "b" gets 21. With no values they follow skinny, giving 10,
    // 11 and so on.
    int value = _All[_All.length - 1]._value;
    for (int i = 0; i < labels.length; ++i) {
      String label = labels[i];
      if (i < values.length)
        value = values[i]; 
      else
        value+=1;
      ParameterMapType e = new ParameterMapType();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();
      if (i < descrs.length)
        e._descr = descrs[i];
      Object o = _ValueMap.get(new Integer(value));
      // A value that is already present is accepted only with the same label, and it is not
      // appended to _All again. A different label throws.
      if (o != null) {
        if (!((ParameterMapType)o)._label.equals(label)) {
          throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
        }
      }
      else {
        // A new value may not reuse a label that is already defined.
        if(_LabelMap.get(label)!= null) {
          throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
        }
        _LabelMap.put(label, e);
        _ValueMap.put(new Integer(value), e);
        tmp[dst++] = e;
      }
    }
    // Keeps only the entries that were actually appended.
    _All = new ParameterMapType[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }
  
  protected Base lookup(int value) {
    return (Base)_ValueMap.get(new Integer(value));
  }
  
  protected Base lookup(String label) {
    return lookupEnum(label);
  }
  
  /**
   * Find a enumeration by label. 
   * @param label String of the label.
   * @return enumeration by label. {@code null} if not found.
   */
  public static ParameterMapType lookupEnum(String label) {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (ParameterMapType)_LabelMap.get(label);
  }

  /**
   * Find a enumeration by value. 
   * @param value int of the value.
   * @return enumeration by value. {@code null} if not found.
   */
  public static ParameterMapType lookupEnum(int value) {
    return (ParameterMapType)_ValueMap.get(new Integer(value));
  }
  
  /**
   * Find a label by value.
   * @param value value.
   * @return String of a label. the label of the given value if found otherwise
   * {@code "EnumName(a value)"}.
   */
  public static String lookupLabel(int value) {
    Object o = _ValueMap.get(new Integer(value));
    // An unknown value is formatted as the type name and the number, for example
    // "ParameterMapType(42)".
    return (o == null) ? "ParameterMapType("+value+")" : ((ParameterMapType)o)._label;
  }  

  /** 
   * Find a enumeration by an index.
   * @param index {@code Integer} type.
   * @return enumeration of a given index. {@code null} if not found.
   */
  public static ParameterMapType lookupIndex(Integer index) {
    // The index is the position in _All, not the value: index 0 is connection, whose value is 1. A
    // null or out-of-range index yields null.
    if (index != null) {
      int i = index.intValue();
      if (0 <= i && i < _All.length)
        return _All[i];
    }
    return null;
  }
  
  /** 
   * Obtain all enumerations.
   * @return all enumerations of this enumeration.
   */
  public static ParameterMapType[] getAll() {return _All; }

  /**
   * Convert all values into asn.1 syntax.
   * @return all values defined by asn.1 syntax.
   */
  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }

  /** {@code connection}. */
  public static final ParameterMapType connection = new ParameterMapType(connection_Val, "connection", "Connection");
  
  /** {@code http}. */
  public static final ParameterMapType http = new ParameterMapType(http_Val, "http", "HTTP");
  
  /** {@code ssl}. */
  public static final ParameterMapType ssl = new ParameterMapType(ssl_Val, "ssl", "SSL");
  
  /** {@code optimization}. */
  public static final ParameterMapType optimization = new ParameterMapType(optimization_Val, "optimization", "Optimization");
  
  /** {@code generic}. */
  public static final ParameterMapType generic = new ParameterMapType(generic_Val, "generic", "Generic");
  
  /** {@code h323}. */
  public static final ParameterMapType h323 = new ParameterMapType(h323_Val, "h323", "H323");
  
  /** {@code rtsp}. */
  public static final ParameterMapType rtsp = new ParameterMapType(rtsp_Val, "rtsp", "RTSP");
  
  /** {@code sip}. */
  public static final ParameterMapType sip = new ParameterMapType(sip_Val, "sip", "SIP");
  
  /** {@code skinny}. */
  public static final ParameterMapType skinny = new ParameterMapType(skinny_Val, "skinny", "Skinny");

  /**
   * Must stay after the constants, or it would capture null references. Its order fixes each
   * constant's index, from connection at 0 to skinny at 8.
   */
  private static ParameterMapType[] _All = {connection, http, ssl, optimization, generic, h323, rtsp, sip, skinny};
}
