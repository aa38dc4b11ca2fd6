/*
 * Defines an extensible enumeration of feature types, with fourteen built-in items numbered 0 to
 * 13 and lookups by value, label and index. Two static maps back the lookups: _ValueMap, filled
 * through the DescrBase constructor for built-ins and directly for extensions, and _LabelMap,
 * built lazily from _All on first use. extendWith can append new items at run time, growing _All,
 * so callers of getAll see a new array after each extension.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class FeatureType extends DescrBase {

  static final long serialVersionUID= -4763238605719389509L;

  /**
   * Must be declared before the item constants, because each constant's constructor registers
   * itself in this map during static initialization.
   */
  private static Map _ValueMap= new HashMap();
  /**
   * Left null until first needed so it is built from _All only after _All has been assigned.
   */
  private static Map _LabelMap= null;

  private FeatureType() {}

  private FeatureType(int value, String label, String descr) {
    super(_ValueMap, value, label, descr);
  }

  /**
   * Appends items in label order; labels decide how many items are processed, while values and
   * descrs may be shorter. A missing value continues from the previous one, starting from the last
   * item in _All: with the built-ins, values {20} and labels {"A","B"} give A=20 and B=21, and
   * empty values with labels {"X"} give X=14.
   */
  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
    FeatureType e;

    // make sure label map exists
    if (_LabelMap == null) _LabelMap= constructLabelMap(_All);

    // arrays containing all enumerated items after the extension
    FeatureType[] tmp= new FeatureType[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst= _All.length;

    // process extension
    int value;
    {
      value= _All[_All.length - 1]._value;
    }
    for (int i= 0; i < labels.length; i++) {
      String label= labels[i];
      if (i < values.length) {
        value= values[i];
      } else {
        value++;
      }
      e= new FeatureType();
      e._value= value;
      e._label= label;
      // The index is taken from the number of values registered so far, and lookupIndex reads _All
      // by position, so the two agree only while every item in _All is also in _ValueMap.
      e._index= _ValueMap.size();
      if (i < descrs.length) {
        e._descr= descrs[i];
      }
      {
        Object o= _ValueMap.get(new Integer(value));
        // A value already present with the same label is skipped, so repeating the same extension
        // is harmless; the same value under a different label throws.
        if (o != null) {
          // if enumeration with this value exists, it is either
          // inherited from base class or was previously inserted
          // to the mapping to extend the current class;
          if (!((FeatureType) o)._label.equals(label)) {
            throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
          }
          // skip enumeration if it was previously inserted
          continue;
        } else {
          // A new value whose label is already used by another item throws, which keeps labels
          // unique across the enumeration.
          if (_LabelMap.get(label) != null) {
            throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
          }
        }
      }
      _LabelMap.put(label, e);
      _ValueMap.put(new Integer(value), e);
      tmp[dst++]= e;
    }

    // shape all enumerated items array
    _All= new FeatureType[dst];
    // Replacing _All rather than changing it in place means arrays returned earlier by getAll
    // still show the old item list.
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup(int value) {
    return (Base) _ValueMap.get(new Integer(value));
  }

  protected Base lookup(String label) {
    return lookupEnum(label);
  }

  public static FeatureType lookupEnum(String label) {
    if (_LabelMap == null) _LabelMap= constructLabelMap(_All);
    return (FeatureType) _LabelMap.get(label);
  }

  public static FeatureType lookupEnum(int value) {
    return (FeatureType) _ValueMap.get(new Integer(value));
  }

  public static String lookupLabel(int value) {
    Object o= _ValueMap.get(new Integer(value));
    // Never returns null: an unknown value such as 99 yields the text "FeatureType(99)".
    return (o == null ? new StringBuffer().append("FeatureType(").append(value).append(")").toString() : ((FeatureType) o)._label);
  }

  /**
   * Returns null for a null index or one outside 0 to _All.length - 1 instead of throwing.
   */
  public static FeatureType lookupIndex(Integer index) {
    if (index != null) {
      int i= index.intValue();
      if (0 <= i && i < _All.length) {
        return _All[i];
      }
    }
    return null;
  }

  public static FeatureType[] getAll() {
    return _All;
  }

  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }


  // enumerated items (START)

  public final static FeatureType L3_L4_Classification= new FeatureType(0, "L3_L4_Classification", "L3_L4_Classification");
  public final static FeatureType L7_Server_Load_Balancing= new FeatureType(1, "L7_Server_Load_Balancing", "L7_Server_Load_Balancing");
  public final static FeatureType Generic_Server_Load_Balancing= new FeatureType(2, "Generic_Server_Load_Balancing", "Generic_Server_Load_Balancing");
  public final static FeatureType Radius_Server_Load_Balancing= new FeatureType(3, "Radius_Server_Load_Balancing", "Radius_Server_Load_Balancing");
  public final static FeatureType Rdp_Server_Load_Balancing= new FeatureType(4, "Rdp_Server_Load_Balancing", "Rdp_Server_Load_Balancing");
  public final static FeatureType Rtsp_Server_Load_Balancing= new FeatureType(5, "Rtsp_Server_Load_Balancing", "Rtsp_Server_Load_Balancing");
  public final static FeatureType Sip_Server_Load_Balancing= new FeatureType(6, "Sip_Server_Load_Balancing", "Sip_Server_Load_Balancing");
  public final static FeatureType L7_HTTP_Appl_Inspection= new FeatureType(7, "L7_HTTP_Appl_Inspection", "L7_HTTP_Appl_Inspection");
  public final static FeatureType L7_FTP_Appl_Inspection= new FeatureType(8, "L7_FTP_Appl_Inspection", "L7_FTP_Appl_Inspection");
  public final static FeatureType L7_SIP_Appl_Inspection= new FeatureType(9, "L7_SIP_Appl_Inspection", "L7_SIP_Appl_Inspection");
  public final static FeatureType L7_SKINNY_Appl_Inspection= new FeatureType(10, "L7_SKINNY_Appl_Inspection", "L7_SKINNY_Appl_Inspection");
  public final static FeatureType L7_H323_Appl_Inspection= new FeatureType(11, "L7_H323_Appl_Inspection", "L7_H323_Appl_Inspection");
  public final static FeatureType L3_L4_Mgmt_Traffic_Classification= new FeatureType(12, "L3_L4_Mgmt_Traffic_Classification", "L3_L4_Mgmt_Traffic_Classification");
  public final static FeatureType L7_HTTP_Optimization= new FeatureType(13, "L7_HTTP_Optimization", "L7_HTTP_Optimization");

  /**
   * Mirror the numeric values of the item constants above for use where a compile-time int is
   * needed, such as switch cases.
   */
  public static final int L3_L4_Classification_Val= 0;
  public static final int L7_Server_Load_Balancing_Val= 1;
  public static final int Generic_Server_Load_Balancing_Val= 2;
  public static final int Radius_Server_Load_Balancing_Val= 3;
  public static final int Rdp_Server_Load_Balancing_Val= 4;
  public static final int Rtsp_Server_Load_Balancing_Val= 5;
  public static final int Sip_Server_Load_Balancing_Val= 6;
  public static final int L7_HTTP_Appl_Inspection_Val= 7;
  public static final int L7_FTP_Appl_Inspection_Val= 8;
  public static final int L7_SIP_Appl_Inspection_Val= 9;
  public static final int L7_SKINNY_Appl_Inspection_Val= 10;
  public static final int L7_H323_Appl_Inspection_Val= 11;
  public static final int L3_L4_Mgmt_Traffic_Classification_Val= 12;
  public static final int L7_HTTP_Optimization_Val= 13;

  /**
   * Declared after the constants so each element is already built when the array is filled; its
   * order matches the values 0 to 13.
   */
  private static FeatureType _All[]= {
    L3_L4_Classification,
    L7_Server_Load_Balancing,
    Generic_Server_Load_Balancing,
    Radius_Server_Load_Balancing,
    Rdp_Server_Load_Balancing,
    Rtsp_Server_Load_Balancing,
    Sip_Server_Load_Balancing,
    L7_HTTP_Appl_Inspection,
    L7_FTP_Appl_Inspection,
    L7_SIP_Appl_Inspection,
    L7_SKINNY_Appl_Inspection,
    L7_H323_Appl_Inspection,
    L3_L4_Mgmt_Traffic_Classification,
    L7_HTTP_Optimization,
  };

  // enumerated items (END)
}
