/*
 * Defines the MatchType enumeration with two built-in constants, match_all (0) and match_any (1),
 * on top of DescrBase. Constants are found by value through _ValueMap, by label through _LabelMap,
 * which is built lazily from _All, and by position through _All. extendWith appends new constants
 * at runtime and updates all three, so getAll and lookupIndex see the added entries afterwards.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * MatchType class
 * 
 * 
 */

public final class MatchType extends DescrBase {

  static final long serialVersionUID = -4763238605719389509L;

  // Must be initialized before the enumeration constants below register themselves
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;

  private MatchType() {
  }

  private MatchType(int val, String label, String descr) {
    super(_ValueMap, val, label, descr);
  }

  public static void extendWith(int[] values,
                                String[] labels,
                                String[] descrs) throws Exception {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);

    MatchType[] tmp = new MatchType[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;

    // Values for labels with no entry in values continue from the last constant; with _All
    // {match_all 0, match_any 1} and empty values, labels "a" and "b" get 2 and 3.
    int value = _All[_All.length - 1]._value;

    for (int i = 0; i < labels.length; ++i) {
      String label = labels[i];

      if (i < values.length)
        value = values[i];
      else
        value += 1;

      MatchType e = new MatchType();
      e._value = value;
      e._label = label;
      // The index is the current size of _ValueMap, which grows by one for each new constant added
      // below.
      e._index = _ValueMap.size();

      if (i < descrs.length)
        e._descr = descrs[i];

      Object o = _ValueMap.get(new Integer(value));
      // A value already present with the same label is skipped, so repeating an extension adds
      // nothing; the same value with a different label throws.
      if (o != null) {
        if (!((MatchType)o)._label.equals(label))
          throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
      } else {
        if (_LabelMap.get(label) != null)
          throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
        _LabelMap.put(label, e);
        _ValueMap.put(new Integer(value), e);
        tmp[dst++] = e;
      }
    }

    // _All is trimmed to the entries actually added, since skipped duplicates leave the end of tmp
    // empty.
    _All = new MatchType[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup(int val) {
    return (Base)_ValueMap.get(new Integer(val));
  }

  protected Base lookup(String label) {
    return lookupEnum(label);
  }

  public static MatchType lookupEnum(String label) {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (MatchType)_LabelMap.get(label);
  }

  public static MatchType lookupEnum(int val) {
    return (MatchType)_ValueMap.get(new Integer(val));
  }

  public static String lookupLabel(int val) {
    Object o = _ValueMap.get(new Integer(val));
    // Unknown values give a placeholder such as "MatchType(7)" instead of null.
    return (o == null) ? "MatchType(" + val + ")" : ((MatchType)o)._label;
  }

  public static MatchType lookupIndex(Integer indexObj) {
    if (indexObj != null) {
      int index = indexObj.intValue();
      // Index 1 gives match_any; a null, negative or too large index gives null.
      if (0 <= index && index < _All.length)
        return _All[index];
    }
    return null;
  }

  public static MatchType[] getAll() { return _All; }

  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }


  public static final int match_all_Val = 0;
  public static final int match_any_Val = 1;

  public static final MatchType match_all = new MatchType(match_all_Val, "match_all", "Match All");
  public static final MatchType match_any = new MatchType(match_any_Val, "match_any", "Match Any");

  /**
   * Declared after the constants, so both already exist when this array is built.
   */
  private static MatchType[] _All = { match_all, match_any };

}
