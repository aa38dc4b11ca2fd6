/*
 * Defines the DDoS mode constants perHost and aggregate (values 0 and 1), which extendWith can
 * grow at run time. Each constant is found by value in _ValueMap, by label in _LabelMap, and by
 * position in _All.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Supported values of the ddos mode definition.
 */

public final
class Action_L3_L4_ddos_Mode extends DescrBase {
  static final long serialVersionUID=-4763238605719389509L;

  /**
   * Created before the constants below, since static fields initialize in text order and each
   * constant's constructor is handed this map.
   */
  private static Map _ValueMap=new HashMap();
  /**
   * Null until lookupEnum(String) or extendWith builds it from _All.
   */
  private static Map _LabelMap=null;

  private Action_L3_L4_ddos_Mode () {
  }

  private
  Action_L3_L4_ddos_Mode (int value,
                                     String label, String descr) {
    super(_ValueMap, value, label, descr);
  }

  public static void extendWith (int[] values, String[] labels, String[] descrs)
  throws Exception {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All); 
    Action_L3_L4_ddos_Mode[] tmp = new Action_L3_L4_ddos_Mode[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;
    // Missing values continue from the last one. With values {} and labels {x, y}, after aggregate
    // they get 2 and 3; values {7} would give x 7 and y 8.
    int value = _All[_All.length - 1]._value;
    for (int i = 0; i < labels.length; i++) {
      String label = labels[i];
      if (i < values.length)
        value = values[i];
      else
        value++;
      Action_L3_L4_ddos_Mode e = new Action_L3_L4_ddos_Mode();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();
      if (i < descrs.length) e._descr = descrs[i];
      Object o = _ValueMap.get(new Integer(value));
      // A known value is accepted only under its existing label and is then not added again; the
      // same value under another label throws.
      if (o != null) {
        if (!((Action_L3_L4_ddos_Mode) o)._label.equals(label)) 
          throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
      }
      else {
        // A new value whose label already belongs to another constant also throws.
        if (_LabelMap.get(label) != null)
          throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
        _LabelMap.put(label, e);
        _ValueMap.put(new Integer(value), e);
        tmp[dst++] = e;
      }
    }
    _All = new Action_L3_L4_ddos_Mode[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup (int value) {
    return (Base) _ValueMap.get(new Integer(value));
  }

  protected Base lookup (String label) {
    return lookupEnum(label);
  }

  public static
  Action_L3_L4_ddos_Mode lookupEnum (String label) {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (Action_L3_L4_ddos_Mode) _LabelMap.get(label);
  }

  public static
  Action_L3_L4_ddos_Mode lookupEnum (int value) {
    return (Action_L3_L4_ddos_Mode) _ValueMap.get(new Integer(value));
  }

  public static String lookupLabel (int value) {
    Object o = _ValueMap.get(new Integer(value));
    // Unknown values yield text such as Action_L3_L4_ddos_Mode(5) instead of null.
    return (o == null) ? "Action_L3_L4_ddos_Mode("+value+")"
                       : ((Action_L3_L4_ddos_Mode) o)._label;
  }

  public static Action_L3_L4_ddos_Mode lookupIndex (Integer index) {
    // Null or out-of-range indexes give null.
    if (index != null) {
      int i = index.intValue();
      if (0 <= i && i < _All.length)
         return _All[i];
    }
    return null;
  }

  public static Action_L3_L4_ddos_Mode[] getAll () {
    return _All;
  }

  public static String toAsn1Syntax () {
    return toAsn1Syntax(_All);
  }


  public static final Action_L3_L4_ddos_Mode perHost=new Action_L3_L4_ddos_Mode(0, "perHost", "perHost");
  public static final Action_L3_L4_ddos_Mode aggregate=new Action_L3_L4_ddos_Mode(1, "aggregate", "aggregate");

  /**
   * Declared after the constants so it holds them, in value order.
   */
  private static Action_L3_L4_ddos_Mode[] _All=new Action_L3_L4_ddos_Mode[] {
    perHost,
    aggregate
  };

  public static final int perHost_Val=0;
  public static final int aggregate_Val=1;
}
