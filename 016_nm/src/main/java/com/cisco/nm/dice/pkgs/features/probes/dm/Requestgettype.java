/*
 * Models the two request get types, ascii and binary, as singleton literals with an integer value,
 * a short label and a description. Lookups go by value through _ValueMap, by label through the
 * lazily built _LabelMap, and by position through _All. extendWith appends literals at run time
 * and replaces _All, which the column, field and set classes read through getAll.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class Requestgettype extends DescrBase {

  static final long serialVersionUID = -4763238605719389509L;

  /**
   * Declared before the literals, so it is already non-null when their constructors pass it to the
   * base class.
   */
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;

  private Requestgettype() {}

  private Requestgettype(int value, String label, String descr) {
    // Can't initialize _All here because the static members values
    // are initialized in order of definition. Thus, the static
    // members for the enumeration literals are not yet initialized
    // when this constructor is called by them.
    super(_ValueMap, value, label, descr);
  }

  /**
   * Each label yields one literal, and a value missing from values becomes the previous value plus
   * one. With binary (2) last, empty values and labels {"a","b"} give a=3 and b=4; values {10}
   * gives a=10 and b=11.
   */
  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
    if (_LabelMap == null) {
      _LabelMap = constructLabelMap(_All);
    }
    Requestgettype[] tmp = new Requestgettype[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;
    int value = _All[_All.length - 1]._value;
    for (int i = 0; i < labels.length; i++) {
      String label = labels[i];
      if (i < values.length) {
        value = values[i];
      } else {
        value++;
      }
      Requestgettype e = new Requestgettype();
      e._value = value;
      e._label = label;
      // Taken from the size of _ValueMap before this literal is added to it.
      e._index = _ValueMap.size();
      if (i < descrs.length) {
        e._descr = descrs[i];
      }
      Object o = _ValueMap.get(new Integer(value));
      // A known value with the same label is skipped silently; with a different label it throws.
      if (o != null) {
        if (!((Requestgettype)o)._label.equals(label)) {
           throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
        }
        continue;
      } else {
        if (_LabelMap.get(label) != null) {
          throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
        }
        _LabelMap.put(label, e);
        _ValueMap.put(new Integer(value), e);
        tmp[dst++] = e;
      }
    }
    // Keeps only the literals actually added, dropping the slots of skipped repeats.
    _All = new Requestgettype[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup(int value) {
    return (Base)_ValueMap.get(new Integer(value));
  }

  protected Base lookup(String label) {
    return lookupEnum(label);
  }

  public static Requestgettype lookupEnum(String label) {
    if (_LabelMap == null) {
      _LabelMap = constructLabelMap(_All);
    }
    return (Requestgettype)_LabelMap.get(label);
  }

  public static Requestgettype lookupEnum(int value) {
    return (Requestgettype)_ValueMap.get(new Integer(value));
  }

  public static String lookupLabel(int value) {
    Object o = _ValueMap.get(new Integer(value));
    return (o == null) ? "Requestgettype(" + value + ")" : ((Requestgettype)o)._label;
  }

  /**
   * The index is a position in _All, so ascii is 0 and binary is 1 until extended; null or out of
   * range gives null.
   */
  public static Requestgettype lookupIndex(Integer index) {
    if (index != null) {
      int i = index.intValue();
      if (0 <= i && i < _All.length) {
        return _All[i];
      }
    }
    return null;
  }

  public static Requestgettype[] getAll() {
    return _All;
  }

  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }

  public static final int ascii_Val = 1;
  public static final int binary_Val = 2;

  public static final Requestgettype ascii = new Requestgettype(ascii_Val, "ascii", "ASCII");
  public static final Requestgettype binary = new Requestgettype(binary_Val, "binary", "BINARY");

  private static Requestgettype[] _All = {
    ascii, binary
  };

}
