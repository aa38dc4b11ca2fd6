/*
 * Typed enumeration of route-map match kinds, built on DescrBase, with two constants, ipaddress
 * (value 1) and nexthop (value 2). Lookups go by numeric value through _ValueMap, by label through
 * a lazily built _LabelMap, or by position in _All. extendWith can append more constants at run
 * time, and it updates all three structures together.
 */
package com.cisco.nm.dice.pkgs.features.routemap.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class MatchType extends DescrBase {

  static final long serialVersionUID = -4763238605719389509L;

  private MatchType() {}

  private MatchType(int value, String label, String descr) {
    super(_ValueMap, value, label, descr);
  }

  /**
   * Appends one constant per label. A label takes its value from values[i] when one is given, or
   * else the previous value plus one. With the last value 2, values {} and labels {"x","y"}, "x"
   * gets 3 and "y" gets 4. A value already present with the same label is skipped. A value present
   * under a different label, or a new value whose label is taken, throws.
   */
  public static void extendWith(int values[], String labels[], String descrs[]) throws Exception {
    // The label map is built from _All on first use, so it has to exist before new labels are
    // checked and added.
    if(_LabelMap ==  null) _LabelMap = constructLabelMap(_All);
    MatchType newAll[] = new MatchType[_All.length + labels.length];
    System.arraycopy(_All,0,newAll,0,_All.length);
    int all = _All.length;
    int value = _All[_All.length-1]._value;
    for(int i = 0; i < labels.length; i++) {
      String label = labels[i];
      if(i < values.length) value = values[i]; else value++;
      MatchType e = new MatchType();
      e._value = value;
      e._label = label;
      // The index is the size of the value map before this constant is put in, so a new constant's
      // index continues on from the existing ones.
      e._index = _ValueMap.size();
      if(i < descrs.length) e._descr = descrs[i];
      Object o = _ValueMap.get(new Integer(value));
      if(o != null) {
        if(!((MatchType)o)._label.equals(label))
          throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
      } else {
        if(_LabelMap.get(label) != null)
          throw new Exception("label of enumeration "+e.toAsn1String()
             +" already defined");
        _LabelMap.put(label,e);
        _ValueMap.put(new Integer(value), e);
        newAll[all++] = e;
      }
    }
    // newAll was sized for every label, but skipped duplicates leave empty slots at its end, so it
    // is copied down to the count that was filled.
    _All = new MatchType[all];
    System.arraycopy(newAll,0,_All,0,all);
  }

  protected Base lookup(int value) {
    return (Base)_ValueMap.get(new Integer(value));
  }

  protected Base lookup(String label) {
    return lookupEnum(label);
  }

  public static MatchType lookupEnum(String label) {
    if(_LabelMap ==  null) _LabelMap = constructLabelMap(_All);
    return (MatchType)_LabelMap.get(label);
  }

  public static MatchType lookupEnum(int value) {
    return (MatchType)_ValueMap.get(new Integer(value));
  }

  /**
   * An unknown value gives a placeholder string instead of null, for example "MatchType(7)" for
   * value 7.
   */
  public static String lookupLabel(int value) {
    Object o = _ValueMap.get(new Integer(value));
    return o == null ?
      "MatchType("+value+")" : ((MatchType)o)._label;
  }

  /**
   * The index is a position in _All; null, negative or too-large indexes give null instead of
   * throwing.
   */
  public static MatchType lookupIndex(Integer index) {
    if(index != null && 0 <= index && index < _All.length)
      return _All[index];
    else
      return null;
  }

  public static MatchType[] getAll() {
    return _All;
  }

  public static String toAsn1Syntax() {
    return toAsn1Syntax(_All);
  }

  /**
   * Each constant's constructor passes this map to DescrBase. Static fields initialize in textual
   * order, so it must stay above the constants, or they would get null.
   */
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;


  public static final int ipaddress_Val = 1; // = ipaddress
   
  public static final int nexthop_Val = 2; // = nexthop
   
  public static final MatchType ipaddress  = new MatchType(ipaddress_Val, "ipaddress", "match ip address");
  public static final MatchType nexthop  = new MatchType(nexthop_Val, "nexthop", "match ip nexthop");
    
  /**
   * Declared after the constants so that it holds initialized references rather than nulls.
   */
  private static MatchType[] _All = new MatchType[] {ipaddress, nexthop };
}
