/*
 * Defines two keepalive states, suspend and active, as singleton instances with an integer value,
 * a label and a description, found by value, by label or by position in _All. extendWith can add
 * states at run time. It and lookupEnum(String) build the label map from _All the first time
 * either needs it.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class KeepaliveState extends DescrBase {
  static final long serialVersionUID = -4763238605719389509L;
  /**
   * Has to be declared before the constants, since their constructor passes it to the superclass.
   */
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;
//######################ENUMERATION_INTEGER_VALUES########################
  public static final int suspend_Val = 0;
  public static final int active_Val = 1;

  private KeepaliveState() {
    super();
  }

  private KeepaliveState(int value, String label, String descr) {
    super(_ValueMap, value, label, descr);
  }

  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);

    KeepaliveState[] tmp = new KeepaliveState[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;

    // Counting starts from the last entry, initially 1 for active, so one extra label with no
    // values becomes 2.
    int value = (_All[_All.length - 1])._value;
    for (int i = 0; i < labels.length; i++) {
      String label = labels[i];
      // An explicit value is used where given; otherwise the value is one above the previous
      // value.
      value = (i < values.length) ? values[i] : value + 1;
      KeepaliveState e = new KeepaliveState();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();
      if (i < descrs.length)
        e._descr = descrs[i];

      Object o = _ValueMap.get(new Integer(value));
      // Repeating the same value with the same label does nothing; the same value with another
      // label throws.
      if (o != null) {
        if (!((KeepaliveState)o)._label.equals(label))
          throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
      }
      else {
        // A label already bound to a different value is refused; entries added earlier in this
        // call are then left in the maps but not in _All.
        if (_LabelMap.get(label) != null)
          throw new Exception("label of enumeration " + e.toAsn1String() 
          + " already defined");
        _LabelMap.put(label, e);
        _ValueMap.put(new Integer(value), e);
        tmp[dst++] = e;
      }
    }
    _All = new KeepaliveState[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup(int value) {
    return (Base)_ValueMap.get(new Integer(value));
  }

  protected Base lookup(String label) {
    return lookupEnum(label);
  }

  public static KeepaliveState lookupEnum(String label) {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (KeepaliveState)_LabelMap.get(label);
  }

  public static KeepaliveState lookupEnum(int value) {
    return (KeepaliveState)_ValueMap.get(new Integer(value));
  }

  /**
   * Falls back to text like KeepaliveState(5) for an unknown value.
   */
  public static String lookupLabel(int value) {
    Object o = _ValueMap.get(new Integer(value));
    return (o == null) ? ("KeepaliveState(" + value + ")")
                       : (((KeepaliveState)o)._label);
  }

  /**
   * Returns null for null or out-of-range positions, e.g. 2 with only the two built-in states.
   */
  public static KeepaliveState lookupIndex(Integer index) {
    if (index != null) {
      int i = index.intValue();
      if (0 <= i && i < _All.length)
        return _All[i];
    }
    return null;
  }

  public static KeepaliveState[] getAll() {
    return _All;
  }
  
  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }

//########################ENUMERATION_CONSTANTS###########################
  public static final KeepaliveState suspend = new KeepaliveState(0, "suspend", "Suspend");
  public static final KeepaliveState active = new KeepaliveState(1, "active", "Active");

  /**
   * Placed after the constants so it is filled with them; suspend sits at position 0 and active at
   * position 1.
   */
  private static KeepaliveState[] _All = {
//#########################ENUMERATION_CONSTANTS#######################################
      suspend, active
//#########################ENUMERATION_CONSTANTS#######################################
  };
}
