/*
 * Supplies a fixed set of typed constants, each an int value with a label and a description, found
 * by value, label or position through static lookups. The value map is declared before the
 * constants, which pass it to the base constructor. The label map is created from _All on the
 * first label lookup or extension. extendWith adds entries to both maps and swaps in a new _All,
 * so all later lookups and getAll see them.
 */
package com.cisco.nm.xms.xdi.ags.config;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class PollStatus
  extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;

  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;

  /**
   * CHANGE_DETECTED_Val is a compile-time constant, so it already reads as 1 even though it is
   * declared below.
   */
  public static final PollStatus CHANGE_DETECTED =
    new PollStatus(PollStatus.CHANGE_DETECTED_Val, "CHANGE_DETECTED", "CHANGE_DETECTED");
  public static final int CHANGE_DETECTED_Val = 1;

  public static final PollStatus NO_CHANGE_DETECTED =
    new PollStatus(PollStatus.NO_CHANGE_DETECTED_Val, "NO_CHANGE_DETECTED", "NO_CHANGE_DETECTED");
  public static final int NO_CHANGE_DETECTED_Val = 2;

  public static final PollStatus COULD_NOT_DETECT =
    new PollStatus(PollStatus.COULD_NOT_DETECT_Val, "COULD_NOT_DETECT", "COULD_NOT_DETECT");
  public static final int COULD_NOT_DETECT_Val = 3;

  public static final PollStatus NOT_SUPPORTED =
    new PollStatus(PollStatus.NOT_SUPPORTED_Val, "NOT_SUPPORTED", "NOT_SUPPORTED");
  public static final int NOT_SUPPORTED_Val = 4;


  /**
   * These four fix positions 0 to 3 for lookupIndex, and NOT_SUPPORTED's value of 4 seeds
   * numbering in extendWith.
   */
  private static PollStatus [] _All = new PollStatus [] {
    CHANGE_DETECTED,
    NO_CHANGE_DETECTED,
    COULD_NOT_DETECT,
    NOT_SUPPORTED,
  };

  private PollStatus(int value, String label, String descr)
  {
    super(_ValueMap, value, label, descr);
  }

  private PollStatus()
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
    PollStatus [] tmp =
      new PollStatus[ _All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);

    int off = _All.length;
    // With NOT_SUPPORTED at 4 and empty values, labels {"P","Q"} become 5 and 6.
    int derivedValue = _All[_All.length-1]._value;

    for (int i=0; i<labels.length; ++i) {
      final String label = labels[i];
      int value = i < values.length ? values[i] : derivedValue + 1;
      derivedValue = value;
      PollStatus b = new PollStatus();
      b._value = value;
      b._label = label;
      b._index = _ValueMap.size();
      if (i < descrs.length) b._descr = descrs[i];

      // An existing value with the same label, for example 2 with "NO_CHANGE_DETECTED", is skipped
      // and adds no entry; the same value under a different label throws.
      Object old = _ValueMap.get(new Integer(value));
      if (old != null) {
        // Only bad things here is if label != old.label
        if (!((PollStatus) old)._label.equals(label)) {
          throw new Exception(
            "inconsistent enumeration extension "+b.toAsn1String());
        }
      } else {
        // A new value whose label is already used by another constant throws rather than overwrite
        // it.
        if (_LabelMap.containsKey(label)) {
          throw new Exception(
            "label of enumeration "+b.toAsn1String()+" already defined");
        }
        _LabelMap.put(label, b);
        _ValueMap.put(new Integer(value), b);
        tmp[off++] = b;
      }
    }

    // The array is cut to off so that skipped duplicates leave no null slots.
    _All = new PollStatus[off];
    System.arraycopy(tmp, 0, _All, 0, off);
  }

  protected Base lookup(int value) {
    return (Base) _ValueMap.get(new Integer(value));
  }


  protected Base lookup(String label) {
    return lookupEnum(label);
  }

  public static PollStatus lookupEnum(String label)
  {
    if (_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);

    return (PollStatus) _LabelMap.get(label);
  }

  public static PollStatus lookupEnum(int value)
  {
    return (PollStatus) _ValueMap.get(new Integer(value));
  }

  /**
   * An unknown value such as 8 yields "PollStatus(8)" instead of null.
   */
  public static String lookupLabel(int value)
  {
    Object b = _ValueMap.get(new Integer(value));
    return b == null
             ? "PollStatus("+value+")"
             : ((PollStatus) b)._label;
  }

  public static PollStatus lookupIndex(Integer i)
  {
    if (i != null) {
      int index = i.intValue();
      if (0 <= index && index < _All.length) return _All[index];
    }

    return null;
  }

  /**
   * Returns the array itself; one fetched earlier keeps the old contents after extendWith assigns
   * a new array.
   */
  public static PollStatus[] getAll() { return _All; }

  public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }


}
