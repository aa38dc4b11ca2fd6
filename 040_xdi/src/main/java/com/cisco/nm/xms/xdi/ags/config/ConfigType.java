/*
 * Defines a fixed set of typed constants, each pairing an int value with a label and a
 * description, and finds them by value, label or position. The value map is created before any
 * constant and is handed to the base constructor, while the label map is built lazily from _All on
 * the first label lookup or extension. extendWith adds constants at runtime by updating both maps
 * and replacing _All, so later lookups see the larger set.
 */
package com.cisco.nm.xms.xdi.ags.config;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ConfigType
  extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;

  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;

  /**
   * PRIMARY_Val can be read before its declaration because it is a compile-time constant and is
   * inlined; PRIMARY and SECONDARY share one description, so only value and label tell them apart.
   */
  public static final ConfigType PRIMARY =
    new ConfigType(ConfigType.PRIMARY_Val, "PRIMARY", "Startup-Running");
  public static final int PRIMARY_Val = 1;

  public static final ConfigType VLAN =
    new ConfigType(ConfigType.VLAN_Val, "VLAN", "*-Vlan");
  public static final int VLAN_Val = 2;

  public static final ConfigType SECONDARY =
    new ConfigType(ConfigType.SECONDARY_Val, "SECONDARY", "Startup-Running");
  public static final int SECONDARY_Val = 3;


  /**
   * Position in this array is what lookupIndex returns by, and the last element's value seeds
   * automatic numbering in extendWith.
   */
  private static ConfigType [] _All = new ConfigType [] {
    PRIMARY,
    VLAN,
    SECONDARY,
  };

  private ConfigType(int value, String label, String descr)
  {
    super(_ValueMap, value, label, descr);
  }

  private ConfigType()
  {
    super();
  }


  public static void extendWith
    (int[] values, String[] labels, String[] descrs) throws Exception
  {
    if (_LabelMap == null) {
      _LabelMap = Base.constructLabelMap(_All);
    }

    // Construct in temp array
    ConfigType [] tmp =
      new ConfigType[ _All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);

    int off = _All.length;
    // Missing values count up from the previous one: with SECONDARY at 3, values {10} and labels
    // {"A","B"} give A=10 and B=11.
    int derivedValue = _All[_All.length-1]._value;

    for (int i=0; i<labels.length; ++i) {
      final String label = labels[i];
      int value = i < values.length ? values[i] : derivedValue + 1;
      derivedValue = value;
      ConfigType b = new ConfigType();
      b._value = value;
      b._label = label;
      b._index = _ValueMap.size();
      if (i < descrs.length) b._descr = descrs[i];

      // A value already present under the same label is skipped without a new entry; the same
      // value under another label throws.
      Object old = _ValueMap.get(new Integer(value));
      if (old != null) {
        // Only bad things here is if label != old.label
        if (!((ConfigType) old)._label.equals(label)) {
          throw new Exception(
            "inconsistent enumeration extension "+b.toAsn1String());
        }
      } else {
        if (_LabelMap.containsKey(label)) {
          throw new Exception(
            "label of enumeration "+b.toAsn1String()+" already defined");
        }
        _LabelMap.put(label, b);
        _ValueMap.put(new Integer(value), b);
        tmp[off++] = b;
      }
    }

    _All = new ConfigType[off];
    System.arraycopy(tmp, 0, _All, 0, off);
  }

  protected Base lookup(int value) {
    return (Base) _ValueMap.get(new Integer(value));
  }


  protected Base lookup(String label) {
    return lookupEnum(label);
  }

  public static ConfigType lookupEnum(String label)
  {
    if (_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);

    return (ConfigType) _LabelMap.get(label);
  }

  public static ConfigType lookupEnum(int value)
  {
    return (ConfigType) _ValueMap.get(new Integer(value));
  }

  public static String lookupLabel(int value)
  {
    Object b = _ValueMap.get(new Integer(value));
    return b == null
             ? "ConfigType("+value+")"
             : ((ConfigType) b)._label;
  }

  public static ConfigType lookupIndex(Integer i)
  {
    if (i != null) {
      int index = i.intValue();
      if (0 <= index && index < _All.length) return _All[index];
    }

    return null;
  }

  public static ConfigType[] getAll() { return _All; }

  public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }


}
