/*
 * Defines metric types as singleton objects with an integer value, label and description:
 * External1 (1), External2 (2), internal (3) and external (4). Members are found by value through
 * _ValueMap, by label through _LabelMap, which is built on first use, or by position in _All.
 * extendWith adds members at run time and replaces _All, so getAll then returns the longer array.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class MetricType extends DescrBase {
  static final long serialVersionUID = -4763238605719389509L;
  /**
   * Must be declared before the constants, because each constructor passes it to the superclass
   * during static initialization.
   */
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;
  private MetricType() {}
  private MetricType(int val,String lab,String descr) {
    super(_ValueMap,val,lab,descr);
  }
  // Values not given continue counting up from the previous one.
  public static void extendWith(
    int[] vals,String[] labs,String[] descrs
  ) throws Exception {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    MetricType[] tmp = new MetricType[_All.length+labs.length];
    System.arraycopy(_All,0,tmp,0,_All.length);
    int dst = _All.length;
    // Defaults continue from the value of the last member: with the built-in members, labels given
    // without values get 5, 6 and so on.
    int last = _All[_All.length-1]._value;
    for (int i=0;i<labs.length;i++) {
      String label = labs[i];
      int value = i < vals.length ? vals[i] : last+1;
      last = value;
      MetricType e = new MetricType();
      e._value = value;
      e._label = label;
      // The index is the count of _ValueMap entries before this member is added.
      e._index = _ValueMap.size();
      if (i < descrs.length)
        e._descr = descrs[i];
      Object v = _ValueMap.get(new Integer(value));
      if (v != null) {
        if (!((MetricType)v)._label.equals(label)) {
          throw new Exception(
            "inconsistent enumeration extension "+e.toAsn1String()
          );
        }
      } else {
        // A new value whose label is already taken throws; labels are compared exactly, so
        // "External1" and "external1" differ.
        if (_LabelMap.get(label) != null)
          throw new Exception(
            "label of enumeration "+e.toAsn1String()+" already defined"
          );
        _LabelMap.put(label,e);
        _ValueMap.put(new Integer(value),e);
        tmp[dst++] = e;
      }
    }
    _All = new MetricType[dst];
    System.arraycopy(tmp,0,_All,0,dst);
  }
  protected Base lookup(int val) {
    return (Base)_ValueMap.get(new Integer(val));
  }
  protected Base lookup(String label) {
    return lookupEnum(label);
  }
  public static MetricType lookupEnum(String label) {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (MetricType)_LabelMap.get(label);
  }
  public static MetricType lookupEnum(int val) {
    return (MetricType)_ValueMap.get(new Integer(val));
  }
  public static String lookupLabel(int val) {
    Object o = _ValueMap.get(new Integer(val));
    if (o == null) {
      // Unknown values still give text, for example "MetricType(9)".
      return "MetricType("+val+")";
    } else {
      return ((MetricType)o)._label;
    }
  }
  public static MetricType lookupIndex(Integer index) {
    if (index != null) {
      int i = index.intValue();
      // Index means position in _All, not the metric value: index 0 gives External1, whose value
      // is 1.
      if (0 <= i && i < _All.length) {
        return _All[i];
      }
    }
    return null;
  }
  public static MetricType[] getAll() {
    return _All;
  }
  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }
  public static final int External1_Val = 1;
  public static final MetricType External1 = 
      new MetricType(External1_Val,"External1","1");
  public static final int External2_Val = 2;
  public static final MetricType External2 = 
      new MetricType(External2_Val,"External2","2");
  public static final int internal_Val = 3;
  public static final MetricType internal = 
      new MetricType(internal_Val,"internal","internal");
  public static final int external_Val = 4;
  public static final MetricType external = 
      new MetricType(external_Val,"external","external");
  private static MetricType[] _All = {
      External1,
      External2,
      internal,
      external
    };
  }
