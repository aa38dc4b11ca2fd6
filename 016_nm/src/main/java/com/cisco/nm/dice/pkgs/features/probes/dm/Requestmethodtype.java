/*
 * Models the request methods get, head, describe and options as singleton literals numbered 1 to
 * 4, each with a short label and a description. _ValueMap resolves values, _LabelMap resolves
 * labels once built on first need, and _All holds the literals in order for lookup by position.
 * extendWith adds literals at run time through both maps and a replacement _All, which the column,
 * field and set classes read through getAll.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class Requestmethodtype extends DescrBase {

  static final long serialVersionUID = -4763238605719389509L;

  /**
   * Declared above the literals so it exists when their constructors hand it to the base class.
   */
  private static Map _ValueMap = new HashMap();
  /**
   * Built from _All on first use, because at declaration time _All has not yet been assigned.
   */
  private static Map _LabelMap = null;

  private Requestmethodtype() {}

  private Requestmethodtype(int value, String label, String descr) {
    // Can't initialize _All here because the static members values
    // are initialized in order of definition. Thus, the static
    // members for the enumeration literals are not yet initialized
    // when this constructor is called by them.
    super(_ValueMap, value, label, descr);
  }

  /**
   * Labels decide how many literals are added; values and descrs may be shorter. With options (4)
   * last, empty values and labels {"trace"} give trace=5. A label that repeats an existing value
   * and label pair is skipped.
   */
  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
    if (_LabelMap == null) {
      _LabelMap = constructLabelMap(_All);
    }
    Requestmethodtype[] tmp = new Requestmethodtype[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;
    // Seeds auto-numbering from the last literal in _All, which is options (4) before any
    // extension.
    int value = _All[_All.length - 1]._value;
    for (int i = 0; i < labels.length; i++) {
      String label = labels[i];
      if (i < values.length) {
        value = values[i];
      } else {
        value++;
      }
      Requestmethodtype e = new Requestmethodtype();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();
      if (i < descrs.length) {
        e._descr = descrs[i];
      }
      Object o = _ValueMap.get(new Integer(value));
      // A value already present must carry the same label; it is then skipped, otherwise an
      // exception stops the extension.
      if (o != null) {
        if (!((Requestmethodtype)o)._label.equals(label)) {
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
    // Publishes a new, exactly sized array, leaving arrays obtained earlier from getAll unchanged.
    _All = new Requestmethodtype[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup(int value) {
    return (Base)_ValueMap.get(new Integer(value));
  }

  protected Base lookup(String label) {
    return lookupEnum(label);
  }

  public static Requestmethodtype lookupEnum(String label) {
    if (_LabelMap == null) {
      _LabelMap = constructLabelMap(_All);
    }
    return (Requestmethodtype)_LabelMap.get(label);
  }

  public static Requestmethodtype lookupEnum(int value) {
    return (Requestmethodtype)_ValueMap.get(new Integer(value));
  }

  /**
   * Never null: an unknown value such as 9 yields "Requestmethodtype(9)".
   */
  public static String lookupLabel(int value) {
    Object o = _ValueMap.get(new Integer(value));
    return (o == null) ? "Requestmethodtype(" + value + ")" : ((Requestmethodtype)o)._label;
  }

  public static Requestmethodtype lookupIndex(Integer index) {
    if (index != null) {
      int i = index.intValue();
      if (0 <= i && i < _All.length) {
        return _All[i];
      }
    }
    return null;
  }

  public static Requestmethodtype[] getAll() {
    return _All;
  }

  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }

  public static final int get_Val = 1;
  public static final int head_Val = 2;
  public static final int describe_Val = 3;
  public static final int options_Val = 4;

  public static final Requestmethodtype get = new Requestmethodtype(get_Val, "get", "Get");
  public static final Requestmethodtype head = new Requestmethodtype(head_Val, "head", "Head");
  public static final Requestmethodtype describe = new Requestmethodtype(describe_Val, "describe", "Describe");
  public static final Requestmethodtype options = new Requestmethodtype(options_Val, "options", "Options");

  private static Requestmethodtype[] _All = {
    get, head, describe, options
  };

}
