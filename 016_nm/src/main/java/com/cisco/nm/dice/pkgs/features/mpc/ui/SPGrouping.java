/*
 * Defines a two-member enumeration, Inheritance and Type, for choosing how service policies are
 * shown, each with a value, label and description. Every constructed member is handed _ValueMap
 * through the super constructor, while _LabelMap is built lazily from _All on the first label
 * lookup or extension. extendWith can append members at run time. lookupIndex and getAll index
 * into _All, which the column, field and set classes use.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration
 */
public final class SPGrouping extends DescrBase {
  static final long serialVersionUID = -4763238605719389509L;

  /*==== [ BEGIN class implementation ] ==========*/

  private static Map/*<Integer, SPGrouping>*/ _ValueMap = new HashMap();
  private static Map/*<String, SPGrouping>*/ _LabelMap = null;

  private SPGrouping() {
    super();
  }

  private SPGrouping(int value, String label, String descr) {
    super(_ValueMap, value, label, descr);
  }

  /**
   * Appends one member per label. Its value is values[i] when given, otherwise one more than the
   * previous value, starting from the last member of _All; for example, with _All ending at Type
   * (1) and no values, labels A and B get 2 and 3. A value already present with the same label is
   * skipped; a different label, or a new value whose label is taken, throws. After a throw,
   * earlier labels from this call stay in both maps while _All keeps its old contents.
   */
  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
    if (_LabelMap == null) {
      _LabelMap = constructLabelMap(_All);
    }

    SPGrouping[] tmp = new SPGrouping[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;

    int value = _All[_All.length - 1]._value;

    for (int i = 0; i < labels.length; ++i) {
      String label = labels[i];

      if (i < values.length) {
        value = values[i];
      } else {
        ++value;
      }

      SPGrouping e = new SPGrouping();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();

      if (i < descrs.length) {
        e._descr = descrs[i];
      }

      Object o = _ValueMap.get(new Integer(value));
      if (o != null) {
        if (!((SPGrouping) o)._label.equals(label)) {
          throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
        }
      } else {
        if (_LabelMap.get(label) != null) {
          throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
        } else {
          _LabelMap.put(label, e);
          _ValueMap.put(new Integer(value), e);
          tmp[dst++] = e;
        }
      }
    }

    // _All is trimmed to the members actually added, dropping the slots reserved for skipped
    // labels.
    _All = new SPGrouping[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup(int value) {
    return (Base) _ValueMap.get(new Integer(value));
  }

  protected Base lookup(String label) {
    return lookupEnum(label);
  }

  public static SPGrouping lookupEnum(String label) {
    if (_LabelMap == null) {
      _LabelMap = constructLabelMap(_All);
    }
    return (SPGrouping) _LabelMap.get(label);
  }

  public static SPGrouping lookupEnum(int value) {
    return (SPGrouping) _ValueMap.get(new Integer(value));
  }

  public static String lookupLabel(int value) {
    Object o = _ValueMap.get(new Integer(value));

    // Unknown values give the text SPGrouping(n) instead of null.
    return ((o == null) ? ("SPGrouping(" + value + ")") : ((SPGrouping) o)._label);
  }

  public static SPGrouping lookupIndex(Integer index) {
    if (index != null) {
      int i = index.intValue();

      // A null or out-of-range index gives null instead of throwing.
      if ((0 <= i) && (i < _All.length)) {
        return _All[i];
      }
    }

    return null;
  }

  public static SPGrouping[] getAll() {
    return _All;
  }

  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }

  /*==== [ END class implementation ] ==========*/

  public static final int Inheritance_Val = 0;
  public static final int Type_Val = 1;

  /**
   * These constants are created after _ValueMap is set, because static fields initialise in
   * textual order; moving them above it would pass a null map to the super constructor.
   */
  public static final SPGrouping Inheritance = new SPGrouping(Inheritance_Val, "Inheritance", "Show by Inheritance");
  public static final SPGrouping Type = new SPGrouping(Type_Val, "Type", "Show by Types");

  /**
   * _All is assigned last; its order is the order that lookupIndex, getAll and the UI label lists
   * follow.
   */
  private static SPGrouping[] _All = { Inheritance, Type };
}
