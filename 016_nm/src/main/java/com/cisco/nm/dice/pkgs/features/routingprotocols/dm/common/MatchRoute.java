/*
 * Defines the route kinds an OSPF redistribution can match (internal, external type 1, external
 * type 2) as singleton objects with an integer value, label and description. Each member is found
 * by value through _ValueMap, by label through _LabelMap, which is built on first use, or by
 * position in _All. extendWith appends members at run time and replaces _All, so later getAll
 * calls return the longer array.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class MatchRoute extends DescrBase {
  static final long serialVersionUID = -4763238605719389509L;
  /**
   * Declared before the constants so that it already exists when their constructors pass it to the
   * superclass during static initialization.
   */
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;
  private MatchRoute() {}
  private MatchRoute(int val,String lab,String descr) {
    super(_ValueMap,val,lab,descr);
  }
  // Values not given continue counting up from the previous one.
  public static void extendWith(
    int[] vals,String[] labs,String[] descrs
  ) throws Exception {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    // Sized for the worst case, where every label is new; only the first dst slots are kept when
    // _All is rebuilt.
    MatchRoute[] tmp = new MatchRoute[_All.length+labs.length];
    System.arraycopy(_All,0,tmp,0,_All.length);
    int dst = _All.length;
    int last = _All[_All.length-1]._value;
    for (int i=0;i<labs.length;i++) {
      String label = labs[i];
      // With the three built-in members, extendWith(new int[0], {"a","b"}, ...) gives a the value
      // 3 and b the value 4.
      int value = i < vals.length ? vals[i] : last+1;
      last = value;
      MatchRoute e = new MatchRoute();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();
      if (i < descrs.length)
        e._descr = descrs[i];
      Object v = _ValueMap.get(new Integer(value));
      // A value that is already present with the same label is skipped without error and not added
      // again; a different label for that value throws.
      if (v != null) {
        if (!((MatchRoute)v)._label.equals(label)) {
          throw new Exception(
            "inconsistent enumeration extension "+e.toAsn1String()
          );
        }
      } else {
        if (_LabelMap.get(label) != null)
          throw new Exception(
            "label of enumeration "+e.toAsn1String()+" already defined"
          );
        _LabelMap.put(label,e);
        _ValueMap.put(new Integer(value),e);
        tmp[dst++] = e;
      }
    }
    _All = new MatchRoute[dst];
    System.arraycopy(tmp,0,_All,0,dst);
  }
  protected Base lookup(int val) {
    return (Base)_ValueMap.get(new Integer(val));
  }
  protected Base lookup(String label) {
    return lookupEnum(label);
  }
  public static MatchRoute lookupEnum(String label) {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (MatchRoute)_LabelMap.get(label);
  }
  public static MatchRoute lookupEnum(int val) {
    return (MatchRoute)_ValueMap.get(new Integer(val));
  }
  public static String lookupLabel(int val) {
    Object o = _ValueMap.get(new Integer(val));
    if (o == null) {
      // Unknown values still give readable text, for example "MatchRoute(7)".
      return "MatchRoute("+val+")";
    } else {
      return ((MatchRoute)o)._label;
    }
  }
  public static MatchRoute lookupIndex(Integer index) {
    if (index != null) {
      int i = index.intValue();
      if (0 <= i && i < _All.length) {
        return _All[i];
      }
    }
    return null;
  }
  public static MatchRoute[] getAll() {
    return _All;
  }
  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }
  public static final int internal_Val = 0;
  public static final MatchRoute internal = 
      new MatchRoute(internal_Val,"internal","Internal");
  public static final int external1_Val = 1;
  public static final MatchRoute external1 = 
      new MatchRoute(external1_Val,"external1","External Type 1");
  public static final int external2_Val = 2;
  public static final MatchRoute external2 = 
      new MatchRoute(external2_Val,"external2","External Type 2");
  private static MatchRoute[] _All = {
      internal,
      external1,
      external2
    };
  }
