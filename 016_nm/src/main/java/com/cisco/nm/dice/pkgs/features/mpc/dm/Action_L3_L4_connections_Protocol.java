/*
 * Defines the connection-protocol constants tcp, udp and ip (values 0 to 2), which extendWith can
 * grow at run time. Each constant is reachable by value through _ValueMap, by label through
 * _LabelMap, and by position through _All; extendWith adds each new entry to all three.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Supported values of the connections protocol definition.
 */

public final
class Action_L3_L4_connections_Protocol extends DescrBase {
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

  private Action_L3_L4_connections_Protocol () {
  }

  private
  Action_L3_L4_connections_Protocol (int value,
                                     String label, String descr) {
    super(_ValueMap, value, label, descr);
  }

  public static void extendWith (int[] values, String[] labels, String[] descrs)
  throws Exception {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All); 
    Action_L3_L4_connections_Protocol[] tmp = new Action_L3_L4_connections_Protocol[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;
    // Missing values continue from the last one. With values {5} and labels {a, b}, a gets 5 and b
    // gets 6; with no values at all, after ip they get 3 and 4.
    int value = _All[_All.length - 1]._value;
    for (int i = 0; i < labels.length; i++) {
      String label = labels[i];
      if (i < values.length)
        value = values[i];
      else
        value++;
      Action_L3_L4_connections_Protocol e = new Action_L3_L4_connections_Protocol();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();
      if (i < descrs.length) e._descr = descrs[i];
      Object o = _ValueMap.get(new Integer(value));
      // A known value is accepted only under its existing label and is then not added again; the
      // same value under another label throws.
      if (o != null) {
        if (!((Action_L3_L4_connections_Protocol) o)._label.equals(label)) 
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
    // Trims away the slots left unused by skipped duplicates.
    _All = new Action_L3_L4_connections_Protocol[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup (int value) {
    return (Base) _ValueMap.get(new Integer(value));
  }

  protected Base lookup (String label) {
    return lookupEnum(label);
  }

  public static
  Action_L3_L4_connections_Protocol lookupEnum (String label) {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (Action_L3_L4_connections_Protocol) _LabelMap.get(label);
  }

  public static
  Action_L3_L4_connections_Protocol lookupEnum (int value) {
    return (Action_L3_L4_connections_Protocol) _ValueMap.get(new Integer(value));
  }

  public static String lookupLabel (int value) {
    Object o = _ValueMap.get(new Integer(value));
    // Unknown values yield text such as Action_L3_L4_connections_Protocol(7) instead of null.
    return (o == null) ? "Action_L3_L4_connections_Protocol("+value+")"
                       : ((Action_L3_L4_connections_Protocol) o)._label;
  }

  public static Action_L3_L4_connections_Protocol lookupIndex (Integer index) {
    // Null or out-of-range indexes give null.
    if (index != null) {
      int i = index.intValue();
      if (0 <= i && i < _All.length)
         return _All[i];
    }
    return null;
  }

  public static Action_L3_L4_connections_Protocol[] getAll () {
    return _All;
  }

  public static String toAsn1Syntax () {
    return toAsn1Syntax(_All);
  }


  public static final Action_L3_L4_connections_Protocol tcp=new Action_L3_L4_connections_Protocol(0, "tcp", "tcp");
  public static final Action_L3_L4_connections_Protocol udp=new Action_L3_L4_connections_Protocol(1, "udp", "udp");
  public static final Action_L3_L4_connections_Protocol ip=new Action_L3_L4_connections_Protocol(2, "ip", "ip");

  /**
   * Declared after the constants so it holds them, in value order.
   */
  private static Action_L3_L4_connections_Protocol[] _All=new Action_L3_L4_connections_Protocol[] {
    tcp,
    udp,
    ip
  };

  public static final int tcp_Val=0;
  public static final int udp_Val=1;
  public static final int ip_Val=2;
}
