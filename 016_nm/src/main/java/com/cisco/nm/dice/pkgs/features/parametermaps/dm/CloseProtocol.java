package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * This class represents CloseProtocol enumeration.
 * This class extends {@link com.cisco.nm.util.enum_.Base}
 * with a descriptive text for each label.
 * 
 * <p>The values of this enumeration are: {@code disabled(1),none(2),strict(3),na(4)}.
 */
public final class CloseProtocol extends DescrBase {
  static final long serialVersionUID = -4763238605719389509L;
  /**
   * Declared above the constants so it is already non-null when their constructors pass it to the
   * base class. Static fields initialize in textual order.
   */
  private static Map _ValueMap = new HashMap();

  /**
   * Built lazily from _All on the first label lookup or the first extension.
   */
  private static Map _LabelMap = null;

  /** {@code disabled}. */
  public static final int disabled_Val = 1;

  /** {@code none}. */
  public static final int none_Val = 2;

  /** {@code strict}. */
  public static final int strict_Val = 3;

  /** {@code na}. */
  public static final int na_Val = 4;


  /**
   * Used only by extendWith, which fills in the fields and registers the instance itself.
   */
  private CloseProtocol() {
  }

  private CloseProtocol(int value, String label, String descr) {
    super(_ValueMap, value, label, descr);
  }
  
  /**
   * Extend the enumeration with dynamically defined labels and values.
   * <p> Values already present with the same label are ignored.
   * <p> All values in the int[] parameter must be distinct.
   * <p> Labels beyond the length of the values parameter get consecutive values.
   * @param values additional values to be defined.
   * @param labels labels corresponding to the defined values.
   * @param descrs descriptions corresponding to the defined values.
   */
  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
    // The label map is built first so that new labels are checked against the predefined ones.
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    // Sized for the case where every label is new. It is trimmed to the real count at the end.
    CloseProtocol[] tmp = new CloseProtocol[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;
    // Labels beyond the end of values continue from the previous value. With values {10} and
    // labels {"a","b"}, "a" gets 10 and "b" gets 11. With no values they follow na, giving 5, 6
    // and so on.
    int value = _All[_All.length - 1]._value;
    for (int i = 0; i < labels.length; ++i) {
      String label = labels[i];
      if (i < values.length)
        value = values[i]; 
      else
        value+=1;
      CloseProtocol e = new CloseProtocol();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();
      if (i < descrs.length)
        e._descr = descrs[i];
      Object o = _ValueMap.get(new Integer(value));
      // A value that is already present is accepted only with the same label, and it is not
      // appended to _All again. A different label throws.
      if (o != null) {
        if (!((CloseProtocol)o)._label.equals(label)) {
          throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
        }
      }
      else {
        // A new value may not reuse a label that is already defined.
        if(_LabelMap.get(label)!= null) {
          throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
        }
        _LabelMap.put(label, e);
        _ValueMap.put(new Integer(value), e);
        tmp[dst++] = e;
      }
    }
    // Keeps only the entries that were actually appended.
    _All = new CloseProtocol[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }
  
  protected Base lookup(int value) {
    return (Base)_ValueMap.get(new Integer(value));
  }
  
  protected Base lookup(String label) {
    return lookupEnum(label);
  }
  
  /**
   * Find a enumeration by label. 
   * @param label String of the label.
   * @return enumeration by label. {@code null} if not found.
   */
  public static CloseProtocol lookupEnum(String label) {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (CloseProtocol)_LabelMap.get(label);
  }

  /**
   * Find a enumeration by value. 
   * @param value int of the value.
   * @return enumeration by value. {@code null} if not found.
   */
  public static CloseProtocol lookupEnum(int value) {
    return (CloseProtocol)_ValueMap.get(new Integer(value));
  }
  
  /**
   * Find a label by value.
   * @param value value.
   * @return String of a label. the label of the given value if found otherwise
   * {@code "EnumName(a value)"}.
   */
  public static String lookupLabel(int value) {
    Object o = _ValueMap.get(new Integer(value));
    // An unknown value is formatted as the type name and the number, for example
    // "CloseProtocol(7)".
    return (o == null) ? "CloseProtocol("+value+")" : ((CloseProtocol)o)._label;
  }  

  /** 
   * Find a enumeration by an index.
   * @param index {@code Integer} type.
   * @return enumeration of a given index. {@code null} if not found.
   */
  public static CloseProtocol lookupIndex(Integer index) {
    // The index is the position in _All, not the value: index 0 is disabled, whose value is 1. A
    // null or out-of-range index yields null.
    if (index != null) {
      int i = index.intValue();
      if (0 <= i && i < _All.length)
        return _All[i];
    }
    return null;
  }
  
  /** 
   * Obtain all enumerations.
   * @return all enumerations of this enumeration.
   */
  public static CloseProtocol[] getAll() {return _All; }

  /**
   * Convert all values into asn.1 syntax.
   * @return all values defined by asn.1 syntax.
   */
  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }

  /** {@code disabled}. */
  public static final CloseProtocol disabled = new CloseProtocol(disabled_Val, "disabled", "Disabled");
  
  /** {@code none}. */
  public static final CloseProtocol none = new CloseProtocol(none_Val, "none", "None");
  
  /** {@code strict}. */
  public static final CloseProtocol strict = new CloseProtocol(strict_Val, "strict", "Strict");
  
  /** {@code na}. */
  public static final CloseProtocol na = new CloseProtocol(na_Val, "na", "NotApplicable");

  /**
   * Must stay after the constants, or it would capture null references. Its order fixes each
   * constant's index.
   */
  private static CloseProtocol[] _All = {disabled, none, strict, na};
}
