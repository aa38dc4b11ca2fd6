/*
 * Keeps a fixed set of typed constants, each an int value with a label and a description, with
 * static lookups by value, label or position. The value map exists before the constants are built
 * and is passed to the base constructor; the label map is derived from _All only when a label
 * lookup or extension first needs it. extendWith grows both maps and replaces _All with a longer
 * array.
 */
package com.cisco.nm.xms.xdi.ags.config;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class FileType
  extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;

  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;

  public static final FileType STARTUP =
    new FileType(FileType.STARTUP_Val, "STARTUP", "STARTUP");
  public static final int STARTUP_Val = 1;

  public static final FileType RUNNING =
    new FileType(FileType.RUNNING_Val, "RUNNING", "RUNNING");
  public static final int RUNNING_Val = 2;


  /**
   * With two entries, lookupIndex(0) gives STARTUP, lookupIndex(1) gives RUNNING, and any other
   * index gives null.
   */
  private static FileType [] _All = new FileType [] {
    STARTUP,
    RUNNING,
  };

  private FileType(int value, String label, String descr)
  {
    super(_ValueMap, value, label, descr);
  }

  private FileType()
  {
    super();
  }


  /**
   * values and descrs may be shorter than labels: missing values are numbered on from the previous
   * one, missing descriptions stay unset.
   */
  public static void extendWith
    (int[] values, String[] labels, String[] descrs) throws Exception
  {
    if (_LabelMap == null) {
      _LabelMap = Base.constructLabelMap(_All);
    }

    // Construct in temp array
    FileType [] tmp =
      new FileType[ _All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);

    int off = _All.length;
    int derivedValue = _All[_All.length-1]._value;

    for (int i=0; i<labels.length; ++i) {
      final String label = labels[i];
      int value = i < values.length ? values[i] : derivedValue + 1;
      derivedValue = value;
      FileType b = new FileType();
      b._value = value;
      b._label = label;
      b._index = _ValueMap.size();
      if (i < descrs.length) b._descr = descrs[i];

      Object old = _ValueMap.get(new Integer(value));
      if (old != null) {
        // Only bad things here is if label != old.label
        if (!((FileType) old)._label.equals(label)) {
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
        // Only new values take a slot, so tmp can end with unused trailing entries that the trim
        // below drops.
        tmp[off++] = b;
      }
    }

    _All = new FileType[off];
    System.arraycopy(tmp, 0, _All, 0, off);
  }

  protected Base lookup(int value) {
    return (Base) _ValueMap.get(new Integer(value));
  }


  protected Base lookup(String label) {
    return lookupEnum(label);
  }

  public static FileType lookupEnum(String label)
  {
    if (_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);

    return (FileType) _LabelMap.get(label);
  }

  public static FileType lookupEnum(int value)
  {
    return (FileType) _ValueMap.get(new Integer(value));
  }

  /**
   * Never returns null: an unknown value such as 9 yields "FileType(9)".
   */
  public static String lookupLabel(int value)
  {
    Object b = _ValueMap.get(new Integer(value));
    return b == null
             ? "FileType("+value+")"
             : ((FileType) b)._label;
  }

  public static FileType lookupIndex(Integer i)
  {
    if (i != null) {
      int index = i.intValue();
      if (0 <= index && index < _All.length) return _All[index];
    }

    return null;
  }

  /**
   * Returns the array itself; one fetched before extendWith keeps the old set, because extension
   * assigns a new array to _All.
   */
  public static FileType[] getAll() { return _All; }

  public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }


}
