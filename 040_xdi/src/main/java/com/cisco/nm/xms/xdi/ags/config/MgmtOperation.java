/*
 * Provides a fixed set of typed constants, each an int value with a label and a description, with
 * static lookups by value, label or position. The value map is set up before the constants so each
 * can pass it to the base constructor. The label map is built from _All on the first label lookup
 * or extension. extendWith appends constants to both maps and replaces _All, which changes what
 * getAll, lookupIndex and toAsn1Syntax return afterwards.
 */
package com.cisco.nm.xms.xdi.ags.config;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class MgmtOperation
  extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;

  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;

  /**
   * RUNNING2STARTUP_Val is a compile-time constant, so reading it here before its declaration
   * already yields 1.
   */
  public static final MgmtOperation RUNNING2STARTUP =
    new MgmtOperation(MgmtOperation.RUNNING2STARTUP_Val, "RUNNING2STARTUP", "RUNNING2STARTUP");
  public static final int RUNNING2STARTUP_Val = 1;

  public static final MgmtOperation STARTUP2RUNNING =
    new MgmtOperation(MgmtOperation.STARTUP2RUNNING_Val, "STARTUP2RUNNING", "STARTUP2RUNNING");
  public static final int STARTUP2RUNNING_Val = 2;

  public static final MgmtOperation RELOAD =
    new MgmtOperation(MgmtOperation.RELOAD_Val, "RELOAD", "RELOAD");
  public static final int RELOAD_Val = 3;


  private static MgmtOperation [] _All = new MgmtOperation [] {
    RUNNING2STARTUP,
    STARTUP2RUNNING,
    RELOAD,
  };

  private MgmtOperation(int value, String label, String descr)
  {
    super(_ValueMap, value, label, descr);
  }

  private MgmtOperation()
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
    MgmtOperation [] tmp =
      new MgmtOperation[ _All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);

    int off = _All.length;
    // After RELOAD at 3, values {7} with labels {"A","B"} give A=7 and B=8, and empty values with
    // labels {"A"} give A=4.
    int derivedValue = _All[_All.length-1]._value;

    for (int i=0; i<labels.length; ++i) {
      final String label = labels[i];
      int value = i < values.length ? values[i] : derivedValue + 1;
      derivedValue = value;
      MgmtOperation b = new MgmtOperation();
      b._value = value;
      b._label = label;
      // The index is the value map's size before this entry is added.
      b._index = _ValueMap.size();
      if (i < descrs.length) b._descr = descrs[i];

      Object old = _ValueMap.get(new Integer(value));
      if (old != null) {
        // Only bad things here is if label != old.label
        if (!((MgmtOperation) old)._label.equals(label)) {
          throw new Exception(
            "inconsistent enumeration extension "+b.toAsn1String());
        }
      } else {
        // A new value whose label is already bound to another constant throws, so labels stay
        // unique.
        if (_LabelMap.containsKey(label)) {
          throw new Exception(
            "label of enumeration "+b.toAsn1String()+" already defined");
        }
        _LabelMap.put(label, b);
        _ValueMap.put(new Integer(value), b);
        tmp[off++] = b;
      }
    }

    _All = new MgmtOperation[off];
    System.arraycopy(tmp, 0, _All, 0, off);
  }

  /**
   * Reads the value map only, returning null for unknown values without building the label map.
   */
  protected Base lookup(int value) {
    return (Base) _ValueMap.get(new Integer(value));
  }


  protected Base lookup(String label) {
    return lookupEnum(label);
  }

  public static MgmtOperation lookupEnum(String label)
  {
    if (_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);

    return (MgmtOperation) _LabelMap.get(label);
  }

  public static MgmtOperation lookupEnum(int value)
  {
    return (MgmtOperation) _ValueMap.get(new Integer(value));
  }

  public static String lookupLabel(int value)
  {
    Object b = _ValueMap.get(new Integer(value));
    return b == null
             ? "MgmtOperation("+value+")"
             : ((MgmtOperation) b)._label;
  }

  /**
   * Null or out-of-range input gives null; with three constants, index 3 gives null.
   */
  public static MgmtOperation lookupIndex(Integer i)
  {
    if (i != null) {
      int index = i.intValue();
      if (0 <= index && index < _All.length) return _All[index];
    }

    return null;
  }

  public static MgmtOperation[] getAll() { return _All; }

  public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }


}
