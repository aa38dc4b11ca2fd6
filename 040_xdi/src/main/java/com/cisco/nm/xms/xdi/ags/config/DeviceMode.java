/*
 * Holds a fixed set of typed constants, each an int value with a label and a description, looked
 * up by value, label or array position. The value map must be created before the constants, since
 * each constant passes it to the base constructor. The label map starts null and is built from
 * _All when a label is first looked up or an extension runs. extendWith appends entries to both
 * maps and swaps in a new _All, so every later lookup sees them.
 */
package com.cisco.nm.xms.xdi.ags.config;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class DeviceMode
  extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;

  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;

  public static final DeviceMode USER =
    new DeviceMode(DeviceMode.USER_Val, "USER", "USER");
  public static final int USER_Val = 1;

  public static final DeviceMode ENABLE =
    new DeviceMode(DeviceMode.ENABLE_Val, "ENABLE", "ENABLE");
  public static final int ENABLE_Val = 2;

  public static final DeviceMode CONFIG =
    new DeviceMode(DeviceMode.CONFIG_Val, "CONFIG", "CONFIG");
  public static final int CONFIG_Val = 3;

  public static final DeviceMode SYNTAXCHECK =
    new DeviceMode(DeviceMode.SYNTAXCHECK_Val, "SYNTAXCHECK", "SYNTAXCHECK");
  public static final int SYNTAXCHECK_Val = 4;


  /**
   * Array order gives each constant its position, so lookupIndex(0) is USER and lookupIndex(3) is
   * SYNTAXCHECK.
   */
  private static DeviceMode [] _All = new DeviceMode [] {
    USER,
    ENABLE,
    CONFIG,
    SYNTAXCHECK,
  };

  private DeviceMode(int value, String label, String descr)
  {
    super(_ValueMap, value, label, descr);
  }

  /**
   * Only extendWith uses this constructor, and it then sets value, label, index and description
   * directly on the new object.
   */
  private DeviceMode()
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
    DeviceMode [] tmp =
      new DeviceMode[ _All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);

    int off = _All.length;
    // Automatic numbering continues from the last entry: with SYNTAXCHECK at 4 and an empty values
    // array, labels {"X","Y"} become 5 and 6.
    int derivedValue = _All[_All.length-1]._value;

    for (int i=0; i<labels.length; ++i) {
      final String label = labels[i];
      int value = i < values.length ? values[i] : derivedValue + 1;
      derivedValue = value;
      DeviceMode b = new DeviceMode();
      b._value = value;
      b._label = label;
      // The index is the size of the value map before this entry is stored in it.
      b._index = _ValueMap.size();
      if (i < descrs.length) b._descr = descrs[i];

      Object old = _ValueMap.get(new Integer(value));
      if (old != null) {
        // Only bad things here is if label != old.label
        if (!((DeviceMode) old)._label.equals(label)) {
          throw new Exception(
            "inconsistent enumeration extension "+b.toAsn1String());
        }
      } else {
        // This uses get rather than containsKey, so a label counts as taken only when it maps to a
        // non-null entry; a new value whose label is taken throws.
        if (_LabelMap.get(label) != null) {
          throw new Exception(
            "label of enumeration "+b.toAsn1String()+" already defined");
        }
        _LabelMap.put(label, b);
        _ValueMap.put(new Integer(value), b);
        tmp[off++] = b;
      }
    }

    // Trimming to off leaves no null slots where duplicates were skipped.
    _All = new DeviceMode[off];
    System.arraycopy(tmp, 0, _All, 0, off);
  }

  protected Base lookup(int value) {
    return (Base) _ValueMap.get(new Integer(value));
  }


  protected Base lookup(String label) {
    return lookupEnum(label);
  }

  public static DeviceMode lookupEnum(String label)
  {
    if (_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);

    return (DeviceMode) _LabelMap.get(label);
  }

  public static DeviceMode lookupEnum(int value)
  {
    return (DeviceMode) _ValueMap.get(new Integer(value));
  }

  public static String lookupLabel(int value)
  {
    Object b = _ValueMap.get(new Integer(value));
    return b == null
             ? "DeviceMode("+value+")"
             : ((DeviceMode) b)._label;
  }

  public static DeviceMode lookupIndex(Integer i)
  {
    if (i != null) {
      int index = i.intValue();
      if (0 <= index && index < _All.length) return _All[index];
    }

    return null;
  }

  public static DeviceMode[] getAll() { return _All; }

  public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }


}
